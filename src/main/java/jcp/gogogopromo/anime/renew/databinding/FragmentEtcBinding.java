/*
 * Holds typed references to the views of the fragment_etc layout and to its model variable. It
 * also offers static inflate and bind entry points that all lead to the data binding library's
 * inflateInternal or bind with R.layout.fragment_etc. A concrete subclass supplies setModel and
 * the binding logic, while the constructor only stores the views it is given. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.etc.EtcViewModel;

/**
 * Binding for fragment_etc with one layout variable, model, of type EtcViewModel.
 */
public abstract class FragmentEtcBinding extends ViewDataBinding {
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
  public final TextView buttonsTitle;

  @NonNull
  public final ConstraintLayout buttonsWrap;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final Button importButton;

  @NonNull
  public final RecyclerView list;

  /**
   * Written by the subclass's setModel. getModel returns it as is, so it is null until a model has
   * been set.
   */
  @Bindable
  protected EtcViewModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast from the subclass's bindings array.
   */
  protected FragmentEtcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3, View block4,
      TextView buttonsTitle, ConstraintLayout buttonsWrap, Button exportButton, Button importButton,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.buttonsTitle = buttonsTitle;
    this.buttonsWrap = buttonsWrap;
    this.exportButton = exportButton;
    this.importButton = importButton;
    this.list = list;
  }

  public abstract void setModel(@Nullable EtcViewModel model);

  @Nullable
  public EtcViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentEtcBinding>inflateInternal(inflater, R.layout.fragment_etc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree has no parent and no parent layout
    // parameters.
    return ViewDataBinding.<FragmentEtcBinding>inflateInternal(inflater, R.layout.fragment_etc, null, false, component);
  }

  @NonNull
  public static FragmentEtcBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_etc tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from fragment_etc.
    return (FragmentEtcBinding)bind(component, view, R.layout.fragment_etc);
  }
}
