/*
 * Declares the views and PackViewModel variable of the item_pack_grid layout, along with static
 * factories that inflate or bind that layout through ViewDataBinding; a concrete subclass supplies
 * setModel and the view updates.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.pack.PackViewModel;

public abstract class ItemPackGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout episodeWrap;

  @NonNull
  public final TextView packReleased;

  @NonNull
  public final TextView packStatus;

  @NonNull
  public final TextView packTitle;

  @Bindable
  protected PackViewModel mModel;

  /**
   * Takes the views already pulled from the inflated layout, and passes the number of observed
   * local fields on to ViewDataBinding.
   */
  protected ItemPackGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout episodeWrap, TextView packReleased, TextView packStatus,
      TextView packTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeWrap = episodeWrap;
    this.packReleased = packReleased;
    this.packStatus = packStatus;
    this.packTitle = packTitle;
  }

  public abstract void setModel(@Nullable PackViewModel model);

  @Nullable
  public PackViewModel getModel() {
    return mModel;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the new view is added
   * to root.
   */
  @NonNull
  public static ItemPackGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pack_grid, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPackGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackGridBinding>inflateInternal(inflater, R.layout.item_pack_grid, root, attachToRoot, component);
  }

  /**
   * No parent and no attach, so the caller must add the view itself, and no container layout
   * parameters apply at inflation.
   */
  @NonNull
  public static ItemPackGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pack_grid, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPackGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPackGridBinding>inflateInternal(inflater, R.layout.item_pack_grid, null, false, component);
  }

  /**
   * Wraps an already inflated item_pack_grid view using the default component.
   */
  public static ItemPackGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPackGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (ItemPackGridBinding)bind(component, view, R.layout.item_pack_grid);
  }
}
