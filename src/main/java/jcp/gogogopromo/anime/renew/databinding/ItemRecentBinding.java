/*
 * Declares the view fields and entry points for the item_recent layout, bound to a
 * RecentViewModel. The static inflate and bind methods obtain the concrete binding through
 * ViewDataBinding with the item_recent layout id, using DataBindingUtil's default component unless
 * one is passed. setModel is left to a subclass, which does the actual binding of the model to
 * these views.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.recent.RecentViewModel;

public abstract class ItemRecentBinding extends ViewDataBinding {
  @Bindable
  protected RecentViewModel mModel;

  public final ImageView arrow;

  public final TextView episodeTitle;

  public final ConstraintLayout episodeWrap;

  public final ImageView packThumb;

  public final TextView packTitle;

  public final ConstraintLayout packWrap;

  public final RelativeLayout thumbWrap;

  /**
   * The seven views arrive already located in the inflated layout; this constructor only stores
   * them in final fields, and _localFieldCount is handed to ViewDataBinding.
   */
  protected ItemRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView episodeTitle, ConstraintLayout episodeWrap, ImageView packThumb,
      TextView packTitle, ConstraintLayout packWrap, RelativeLayout thumbWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.episodeTitle = episodeTitle;
    this.episodeWrap = episodeWrap;
    this.packThumb = packThumb;
    this.packTitle = packTitle;
    this.packWrap = packWrap;
    this.thumbWrap = thumbWrap;
  }

  public abstract void setModel(@Nullable RecentViewModel model);

  @Nullable
  public RecentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so it behaves like the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item is added to root; with a null root the view
    // is returned detached.
    return ViewDataBinding.<ItemRecentBinding>inflateInternal(inflater, R.layout.item_recent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated item is never attached and gets no parent layout params.
    return ViewDataBinding.<ItemRecentBinding>inflateInternal(inflater, R.layout.item_recent, null, false, component);
  }

  @NonNull
  public static ItemRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by resolving the binding class registered for item_recent and
    // casting the result to this type.
    return (ItemRecentBinding)bind(component, view, R.layout.item_recent);
  }
}
