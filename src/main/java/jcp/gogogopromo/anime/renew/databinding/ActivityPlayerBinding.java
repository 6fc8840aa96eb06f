/*
 * Declares typed, non-null references to the views of activity_player on top of the data binding
 * base class: the player view, a progress bar, a toolbar, and an overlay made of an ad container
 * and its wrapper, four block views and a close button inside a FrameLayout. The class is
 * abstract, and its static inflate and bind methods hand R.layout.activity_player to
 * ViewDataBinding, which builds the concrete subclass and passes the resolved views into the
 * protected constructor. Overloads that take no component argument fill in DataBindingUtil's
 * default component, and no bindable variables are declared.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import jcp.gogogopromo.anime.renew.R;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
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
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already resolved and the constructor only stores them. The caller decides
   * which bound view fills each parameter, so several same-typed View parameters must be passed in
   * exactly this order.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, View block1, View block2, View block3, View block4,
      Button closeButton, FrameLayout closeWrap, PlayerView playerView, ProgressBar progress,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.closeButton = closeButton;
    this.closeWrap = closeWrap;
    this.playerView = playerView;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, so a component set through
    // DataBindingUtil.setDefaultComponent still applies to callers that name none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_player, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is also added to root. The cast in the return
    // type requires the runtime to map this layout ID to a subclass of this class.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_player, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding to build for the view; a view inflated from
    // another layout is not valid input here.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
