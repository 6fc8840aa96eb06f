/*
 * Declares the binding type for the fragment_link layout: public final references to each view,
 * the @Bindable model field, and static inflate and bind entry points. Each inflate overload that
 * takes no component passes DataBindingUtil's default component and calls the overload that does.
 * The two component overloads and bind(view, component) all resolve against
 * R.layout.fragment_link. Subclasses must implement setModel so that a new model reaches the
 * views.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.link.LinkListViewModel;

/**
 * Layout presenting the list of Links.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLinkBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final ConstraintLayout adWrap;

  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final View block4;

  @NonNull
  public final TextView caution;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView packTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarWrap;

  @NonNull
  public final TextView warning;

  @NonNull
  public final TextView warning2;

  @Bindable
  protected LinkListViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register; the view
   * arguments are stored as they are given.
   */
  protected FragmentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3,
      View block4, TextView caution, RecyclerView list, TextView packTitle, ProgressBar progress,
      Toolbar toolbar, AppBarLayout toolbarWrap, TextView warning, TextView warning2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.caution = caution;
    this.list = list;
    this.packTitle = packTitle;
    this.progress = progress;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
    this.warning = warning;
    this.warning2 = warning2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable LinkListViewModel model);

  @Nullable
  public LinkListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's meaning: the parent supplies layout params
    // and, if attachToRoot is true, receives the new view.
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link, null, false, component);
  }

  public static FragmentLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout's binding class is FragmentLinkBinding, which holds for
    // R.layout.fragment_link.
    return (FragmentLinkBinding)bind(component, view, R.layout.fragment_link);
  }
}
