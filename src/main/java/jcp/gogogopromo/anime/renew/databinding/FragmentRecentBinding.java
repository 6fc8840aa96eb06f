/*
 * Holds typed references to the fragment_recent views, including the swipe-refresh container, and
 * to its RecentPagedViewModel variable. It offers static inflate and bind entry points that
 * resolve to the data binding library with R.layout.fragment_recent. The concrete subclass
 * provides setModel and the binding logic, and the constructor only stores the views it receives.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.recent.RecentPagedViewModel;

/**
 * Binding for fragment_recent with one layout variable, model, of type RecentPagedViewModel.
 */
public abstract class FragmentRecentBinding extends ViewDataBinding {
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
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Assigned by the subclass's setModel. getModel returns it unchanged, so it is null before any
   * model is set.
   */
  @Bindable
  protected RecentPagedViewModel mModel;

  /**
   * _localFieldCount is the count of observable fields the subclass tracks. The views come in the
   * subclass's chosen slot order and are stored as given.
   */
  protected FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3, View block4,
      RecyclerView list, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.list = list;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setModel(@Nullable RecentPagedViewModel model);

  @Nullable
  public RecentPagedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every inflate overload ends in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater, R.layout.fragment_recent, null, false, component);
  }

  @NonNull
  public static FragmentRecentBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_recent tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from fragment_recent.
    return (FragmentRecentBinding)bind(component, view, R.layout.fragment_recent);
  }
}
