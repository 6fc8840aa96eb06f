/*
 * Binding for the item_dropdown layout, which exposes one TextView and declares no model variable.
 * Static inflate and bind methods create or attach it through the data binding library. The
 * overloads without a component use the default component; the deprecated ones take an explicit
 * component.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;

public abstract class ItemDropdownBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAutoComplete;

  protected ItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAutoComplete) {
    // _localFieldCount is passed to ViewDataBinding and fixes how many observable fields the
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.textAutoComplete = textAutoComplete;
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library builds for the inflated views.
    return ViewDataBinding.<ItemDropdownBinding>inflateInternal(inflater, R.layout.item_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ItemDropdownBinding>inflateInternal(inflater, R.layout.item_dropdown, null, false, component);
  }

  @NonNull
  public static ItemDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing view from item_dropdown instead of inflating a new one.
    return (ItemDropdownBinding)bind(component, view, R.layout.item_dropdown);
  }
}
