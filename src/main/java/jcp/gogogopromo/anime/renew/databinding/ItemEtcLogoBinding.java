/*
 * Declares the version row's two views, logo and text, plus the inflate and bind entry points for
 * R.layout.item_etc_logo. Each path goes through ViewDataBinding and casts the result to this
 * type. Overloads without a component use DataBindingUtil.getDefaultComponent(), and the subclass
 * provides setModel.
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
 * Binding for item_etc_logo, the version row: the logo and the text, with a SimpleViewModel
 * variable.
 */
public abstract class ItemEtcLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text;

  @Bindable
  protected SimpleViewModel mModel;

  /**
   * Views arrive already cast by the subclass, together with its count of observed fields.
   */
  protected ItemEtcLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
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
  public static ItemEtcLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent supplies only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEtcLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEtcLogoBinding>inflateInternal(inflater, R.layout.item_etc_logo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEtcLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEtcLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no parent layout params.
    return ViewDataBinding.<ItemEtcLogoBinding>inflateInternal(inflater, R.layout.item_etc_logo, null, false, component);
  }

  @NonNull
  public static ItemEtcLogoBinding bind(@NonNull View view) {
    // Wraps an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEtcLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from item_etc_logo.
    return (ItemEtcLogoBinding)bind(component, view, R.layout.item_etc_logo);
  }
}
