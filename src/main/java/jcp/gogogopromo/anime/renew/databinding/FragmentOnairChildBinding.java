/*
 * Declares the typed binding for the fragment_onair_child layout, which exposes a single
 * RecyclerView and a bindable OnairChildListViewModel. Callers get it through inflate or bind and
 * then supply the model with setModel, and the concrete subclass applies that model to the views.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.onair.child.OnairChildListViewModel;

public abstract class FragmentOnairChildBinding extends ViewDataBinding {
  /**
   * This is the layout's only exposed view. It is assigned once in the constructor and never null.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * This stays null until setModel is called. getModel returns the last value set.
   */
  @Bindable
  protected OnairChildListViewModel mModel;

  /**
   * _localFieldCount sizes the base class's table for any fields the layout observes.
   */
  protected FragmentOnairChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  /**
   * Implementations are expected to record the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable OnairChildListViewModel model);

  @Nullable
  public OnairChildListViewModel getModel() {
    return mModel;
  }

  /**
   * This overload delegates with the default binding component.
   */
  @NonNull
  public static FragmentOnairChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnairChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_onair_child and attaches the result to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentOnairChildBinding>inflateInternal(inflater, R.layout.fragment_onair_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnairChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnairChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnairChildBinding>inflateInternal(inflater, R.layout.fragment_onair_child, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_onair_child.
   */
  public static FragmentOnairChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnairChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view came from R.layout.fragment_onair_child.
    return (FragmentOnairChildBinding)bind(component, view, R.layout.fragment_onair_child);
  }
}
