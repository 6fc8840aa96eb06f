/*
 * Declares the two views of one menu row, text and arrow, plus the inflate and bind entry points
 * for R.layout.item_etc. Every path goes through ViewDataBinding and casts the result to this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the subclass
 * supplies setModel.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.etc.SimpleViewModel;

/**
 * Binding for item_etc, one menu row: its text and arrow, with a SimpleViewModel variable.
 */
public abstract class ItemEtcBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView text;

  @Bindable
  protected SimpleViewModel mModel;

  /**
   * Views arrive already cast by the subclass, together with its count of observed fields.
   */
  protected ItemEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.text = text;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable SimpleViewModel model);

  @Nullable
  public SimpleViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent supplies only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEtcBinding>inflateInternal(inflater, R.layout.item_etc, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no parent layout params.
    return ViewDataBinding.<ItemEtcBinding>inflateInternal(inflater, R.layout.item_etc, null, false, component);
  }

  @NonNull
  public static ItemEtcBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from item_etc.
    return (ItemEtcBinding)bind(component, view, R.layout.item_etc);
  }
}
