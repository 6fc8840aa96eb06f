/*
 * Declares the typed binding for the fragment_onair layout and exposes its views, including four
 * block overlays, the tab strip, the pager and the ad container. It also holds the bindable
 * OnairViewModel. Instances come from inflate or bind, and a model supplied through setModel
 * drives the visibility of the blocks and the loading indicator in the concrete subclass.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.onair.OnairViewModel;

/**
 * The ad, tab and pager views are exposed only as fields. Nothing in this binding writes to them,
 * so callers configure them directly.
 */
public abstract class FragmentOnairBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final ConstraintLayout adWrap;

  /**
   * block1 to block4 all have their visibility driven by one shared LiveData in the concrete
   * binding.
   */
  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final View block4;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Button mylistButton;

  @NonNull
  public final Button onairButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarWrap;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This is the bound model, and it is null until setModel is called; getModel returns the last
   * value set.
   */
  @Bindable
  protected OnairViewModel mModel;

  /**
   * Subclasses supply views that are already resolved. _localFieldCount sizes the table of
   * observed LiveData fields in the base class.
   */
  protected FragmentOnairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3, View block4,
      ImageView logo, Button mylistButton, Button onairButton, TabLayout tabs, Toolbar toolbar,
      AppBarLayout toolbarWrap, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.logo = logo;
    this.mylistButton = mylistButton;
    this.onairButton = onairButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind instead of updating the
   * views synchronously.
   */
  public abstract void setModel(@Nullable OnairViewModel model);

  @Nullable
  public OnairViewModel getModel() {
    return mModel;
  }

  /**
   * This overload delegates with the default binding component.
   */
  @NonNull
  public static FragmentOnairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_onair and attaches the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentOnairBinding>inflateInternal(inflater, R.layout.fragment_onair, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnairBinding>inflateInternal(inflater, R.layout.fragment_onair, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from fragment_onair.
   */
  public static FragmentOnairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_onair.
    return (FragmentOnairBinding)bind(component, view, R.layout.fragment_onair);
  }
}
