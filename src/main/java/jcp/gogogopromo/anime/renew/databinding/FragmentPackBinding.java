/*
 * Holds typed references to the fragment_pack list, toolbar and toolbar wrapper, and to a
 * BasePackPagedViewModel model variable. It offers static inflate and bind entry points that
 * resolve to the data binding library with R.layout.fragment_pack. Binding logic and setModel are
 * left to the concrete subclass, and the constructor only stores the given views.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel;

/**
 * Binding for fragment_pack with one layout variable, model, of type BasePackPagedViewModel (the
 * released, genre or upcoming list).
 */
public abstract class FragmentPackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarWrap;

  /**
   * Typed as the base view model, so any subclass of BasePackPagedViewModel can be bound. It is
   * null until setModel runs.
   */
  @Bindable
  protected BasePackPagedViewModel mModel;

  /**
   * _localFieldCount is the number of observed fields the subclass will register with the base
   * class.
   */
  protected FragmentPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Toolbar toolbar, AppBarLayout toolbarWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
  }

  public abstract void setModel(@Nullable BasePackPagedViewModel model);

  @Nullable
  public BasePackPagedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<FragmentPackBinding>inflateInternal(inflater, R.layout.fragment_pack, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentPackBinding>inflateInternal(inflater, R.layout.fragment_pack, null, false, component);
  }

  @NonNull
  public static FragmentPackBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated from fragment_pack.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPackBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from fragment_pack.
    return (FragmentPackBinding)bind(component, view, R.layout.fragment_pack);
  }
}
