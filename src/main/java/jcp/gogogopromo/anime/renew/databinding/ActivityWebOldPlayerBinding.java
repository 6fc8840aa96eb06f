/*
 * Provides a typed holder for activity_web_old_player. It covers a WebView, a progress bar inside
 * its own ConstraintLayout wrapper, and the same overlay set as the player screen: an ad container
 * and its wrapper, four block views, and a close button in a FrameLayout. Being abstract, it is
 * never built directly; inflate and bind hand R.layout.activity_web_old_player to the data binding
 * runtime, which creates the subclass and feeds the resolved views into the protected constructor.
 * Overloads without a component use DataBindingUtil's default component.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;

public abstract class ActivityWebOldPlayerBinding extends ViewDataBinding {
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
  public final Button closeButton;

  @NonNull
  public final FrameLayout closeWrap;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressWrap;

  @NonNull
  public final WebView wb;

  /**
   * The constructor only assigns values. Every field is final and marked non-null, so the caller
   * must supply a view for each one, and no field changes after construction.
   */
  protected ActivityWebOldPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3, View block4,
      Button closeButton, FrameLayout closeWrap, ProgressBar progress,
      ConstraintLayout progressWrap, WebView wb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.closeButton = closeButton;
    this.closeWrap = closeWrap;
    this.progress = progress;
    this.progressWrap = progressWrap;
    this.wb = wb;
  }

  @NonNull
  public static ActivityWebOldPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_old_player, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebOldPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies the layout params for the inflated root, and attachToRoot
    // decides whether the tree is also added to it.
    return ViewDataBinding.<ActivityWebOldPlayerBinding>inflateInternal(inflater, R.layout.activity_web_old_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebOldPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_old_player, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWebOldPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root receives no layout params from a container and has to be added
    // by the caller.
    return ViewDataBinding.<ActivityWebOldPlayerBinding>inflateInternal(inflater, R.layout.activity_web_old_player, null, false, component);
  }

  public static ActivityWebOldPlayerBinding bind(@NonNull View view) {
    // Binds an already inflated root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWebOldPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_web_old_player layout, because the cast relies on
    // the runtime mapping that layout ID to a subclass of this class.
    return (ActivityWebOldPlayerBinding)bind(component, view, R.layout.activity_web_old_player);
  }
}
