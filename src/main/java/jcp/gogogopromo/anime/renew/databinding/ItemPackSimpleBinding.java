/*
 * Declares the view fields and the inflate and bind entry points for the item_pack_simple layout,
 * with the current PackViewModel held in mModel. setModel is abstract, so the concrete subclass
 * does the actual binding. Every inflate and bind path goes through ViewDataBinding with the
 * item_pack_simple layout id, and uses DataBindingUtil's default component when none is passed.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.pack.PackViewModel;

public abstract class ItemPackSimpleBinding extends ViewDataBinding {
  @Bindable
  protected PackViewModel mModel;

  public final ConstraintLayout episodeWrap;

  public final TextView packReleased;

  public final TextView packStatus;

  public final ImageView packThumb;

  public final TextView packTitle;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks; the views arrive
   * already located in the inflated layout and are only stored here.
   */
  protected ItemPackSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout episodeWrap, TextView packReleased, TextView packStatus, ImageView packThumb,
      TextView packTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeWrap = episodeWrap;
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
  public static ItemPackSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component, so it behaves like the deprecated overload called
    // with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPackSimpleBinding>inflateInternal(inflater, R.layout.item_pack_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPackSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPackSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the inflated root is never attached and gets no parent layout params.
    return ViewDataBinding.<ItemPackSimpleBinding>inflateInternal(inflater, R.layout.item_pack_simple, null, false, component);
  }

  @NonNull
  public static ItemPackSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPackSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by resolving the binding class registered for
    // item_pack_simple and casting the result to this type.
    return (ItemPackSimpleBinding)bind(component, view, R.layout.item_pack_simple);
  }
}
