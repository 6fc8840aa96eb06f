/*
 * Holds typed views for fragment_episode together with one data-binding variable, an
 * EpisodePagedViewModel. The fields cover a collapsing app bar with a toolbar, and a header of
 * TextViews and an ImageView for title, type, genre, plot summary, release, status and thumbnail.
 * They also cover a my-list button, a jump button with its label, an episode control row, a
 * RecyclerView list, and an ad overlay with four block views. The class is abstract: the runtime
 * constructs the concrete subclass from R.layout.fragment_episode through the static inflate and
 * bind methods. setModel is left to that subclass, while getModel simply reads the mModel field.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.episode.EpisodePagedViewModel;

public abstract class FragmentEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ad;

  @NonNull
  public final ConstraintLayout adWrap;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View block1;

  @NonNull
  public final View block2;

  @NonNull
  public final View block3;

  @NonNull
  public final View block4;

  @NonNull
  public final LinearLayout episodeCtrlWrap;

  @NonNull
  public final LinearLayout jumpButton;

  @NonNull
  public final TextView jumpButtonText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button mylist;

  @NonNull
  public final TextView packAtype;

  @NonNull
  public final TextView packGenre;

  @NonNull
  public final TextView packPlotSummary;

  @NonNull
  public final TextView packReleased;

  @NonNull
  public final TextView packStatus;

  @NonNull
  public final ImageView packThumb;

  @NonNull
  public final TextView packTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarWrap;

  @Bindable
  protected EpisodePagedViewModel mModel;

  /**
   * The views are stored in parameter order. Many parameters share the types TextView, View or
   * LinearLayout, so a swapped argument would still compile and would put the wrong view in a
   * field.
   */
  protected FragmentEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ad, ConstraintLayout adWrap, AppBarLayout appbar, View block1, View block2,
      View block3, View block4, LinearLayout episodeCtrlWrap, LinearLayout jumpButton,
      TextView jumpButtonText, RecyclerView list, Button mylist, TextView packAtype,
      TextView packGenre, TextView packPlotSummary, TextView packReleased, TextView packStatus,
      ImageView packThumb, TextView packTitle, Toolbar toolbar,
      CollapsingToolbarLayout toolbarWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ad = ad;
    this.adWrap = adWrap;
    this.appbar = appbar;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.episodeCtrlWrap = episodeCtrlWrap;
    this.jumpButton = jumpButton;
    this.jumpButtonText = jumpButtonText;
    this.list = list;
    this.mylist = mylist;
    this.packAtype = packAtype;
    this.packGenre = packGenre;
    this.packPlotSummary = packPlotSummary;
    this.packReleased = packReleased;
    this.packStatus = packStatus;
    this.packThumb = packThumb;
    this.packTitle = packTitle;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
  }

  /**
   * The concrete binding decides how a new model is stored and when layout expressions are
   * re-evaluated; null is an accepted argument.
   */
  public abstract void setModel(@Nullable EpisodePagedViewModel model);

  @Nullable
  public EpisodePagedViewModel getModel() {
    // Reads the field without triggering any binding, so it returns null until a model has been
    // set.
    return mModel;
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_episode, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root immediately; the result is cast
    // to this class.
    return ViewDataBinding.<FragmentEpisodeBinding>inflateInternal(inflater, R.layout.fragment_episode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_episode, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<FragmentEpisodeBinding>inflateInternal(inflater, R.layout.fragment_episode, null, false, component);
  }

  public static FragmentEpisodeBinding bind(@NonNull View view) {
    // Binds an existing fragment_episode root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding; a view from another layout cannot be bound to this class.
    return (FragmentEpisodeBinding)bind(component, view, R.layout.fragment_episode);
  }
}
