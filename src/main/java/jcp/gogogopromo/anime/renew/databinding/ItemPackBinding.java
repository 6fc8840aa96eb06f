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
import jcp.gogogopromo.anime.renew.ui.pack.PackViewModel;

/**
 * Holds the five views and the model for R.layout.item_pack; setModel is implemented by
 * ItemPackBindingImpl.
 */
public abstract class ItemPackBinding extends ViewDataBinding {
  @NonNull
  public final TextView packDub;

  @NonNull
  public final TextView packReleased;

  @NonNull
  public final TextView packStatus;

  @NonNull
  public final ImageView packThumb;

  @NonNull
  public final TextView packTitle;

  /**
   * setModel notifies property ID 1 after storing this field.
   */
  @Bindable
  protected PackViewModel mModel;

  protected ItemPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView packDub, TextView packReleased, TextView packStatus, ImageView packThumb,
      TextView packTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packDub = packDub;
    this.packReleased = packReleased;
    this.packStatus = packStatus;
    this.packThumb = packThumb;
    this.packTitle = packTitle;
  }

  public abstract void setModel(@Nullable PackViewModel model);

  @Nullable
  public PackViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate item pack binding.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot attach to root
   * @param component the component
   * @return the item pack binding
   */
  @NonNull
  @Deprecated
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.item_pack selects which binding class is created.
    return ViewDataBinding.<ItemPackBinding>inflateInternal(inflater, R.layout.item_pack, root, attachToRoot, component);
  }

  /**
   * Inflate item pack binding.
   *
   * @param inflater the inflater
   * @return the item pack binding
   */
  @NonNull
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflate item pack binding.
   *
   * @param inflater the inflater
   * @param component the component
   * @return the item pack binding
   */
  @NonNull
  @Deprecated
  public static ItemPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPackBinding>inflateInternal(inflater, R.layout.item_pack, null, false, component);
  }

  /**
   * Bind item pack binding.
   *
   * @param view the view
   * @return the item pack binding
   */
  @NonNull
  public static ItemPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind item pack binding.
   *
   * @param view the view
   * @param component the component
   * @return the item pack binding
   */
  @NonNull
  @Deprecated
  public static ItemPackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class for the given view.
    return (ItemPackBinding)bind(component, view, R.layout.item_pack);
  }
}
