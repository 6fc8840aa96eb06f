/*
 * Base type for the link row's binding: holds the row's four views and the model variable, and
 * offers static entry points that inflate item_link or wrap an already inflated view. setModel is
 * left to a subclass. Each plain entry point passes the default component to its deprecated twin,
 * which goes through ViewDataBinding's inflate or bind with R.layout.item_link.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.link.LinkViewModel;

/**
 * Binding for item_link, one video link row, with a LinkViewModel variable.
 */
public abstract class ItemLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView linkRecommended;

  @NonNull
  public final TextView linkTitle;

  @NonNull
  public final ConstraintLayout packWrap;

  @Bindable
  protected LinkViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already found in the inflated tree.
   */
  protected ItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView linkRecommended, TextView linkTitle, ConstraintLayout packWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.linkRecommended = linkRecommended;
    this.linkTitle = linkTitle;
    this.packWrap = packWrap;
  }

  public abstract void setModel(@Nullable LinkViewModel model);

  @Nullable
  public LinkViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the row's layout params; with attachToRoot true the row is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.item_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the layout params on the row's root element are
    // not applied until the row is added to a parent.
    return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.item_link, null, false, component);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View view) {
    // Does not inflate: it wraps a view that was already inflated from item_link.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from item_link.
    return (ItemLinkBinding)bind(component, view, R.layout.item_link);
  }
}
