/*
 * Declares the typed binding for the fragment_mylist layout. It exposes the inflated views as
 * final fields and holds the bindable BasePackPagedViewModel. Callers obtain an instance through
 * inflate or bind and then hand it a model with setModel. The concrete subclass then pushes the
 * model's adapter and loading visibility into the views.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.base.BasePackPagedViewModel;

public abstract class FragmentMylistBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is non-null for the lifetime of the
   * binding.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button mylistButton;

  @NonNull
  public final TextView nodata;

  @NonNull
  public final Button onairButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarWrap;

  /**
   * This is the bound model, and it stays null until setModel is called. Subclasses write it in
   * setModel and read it while binding, so getModel returns whatever was last set, including null.
   */
  @Bindable
  protected BasePackPagedViewModel mModel;

  /**
   * Subclasses pass the views they resolved from the layout. _localFieldCount sizes the base
   * class's table of observed fields, such as LiveData that the layout watches.
   */
  protected FragmentMylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, ImageView logo, Button mylistButton, TextView nodata, Button onairButton,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, AppBarLayout toolbarWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.logo = logo;
    this.mylistButton = mylistButton;
    this.nodata = nodata;
    this.onairButton = onairButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views update on
   * the next binding pass rather than immediately.
   */
  public abstract void setModel(@Nullable BasePackPagedViewModel model);

  @Nullable
  public BasePackPagedViewModel getModel() {
    return mModel;
  }

  /**
   * This overload delegates with the default binding component. The same layout can also be
   * inflated without a parent through the two-argument overload.
   */
  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mylist and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentMylistBinding>inflateInternal(inflater, R.layout.fragment_mylist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMylistBinding>inflateInternal(inflater, R.layout.fragment_mylist, null, false, component);
  }

  /**
   * Binds a view tree that has already been inflated from fragment_mylist instead of inflating a
   * new one.
   */
  public static FragmentMylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_mylist; otherwise the returned
    // binding is not of this type.
    return (FragmentMylistBinding)bind(component, view, R.layout.fragment_mylist);
  }
}
