/*
 * Binding for the item_episode layout: it exposes the episodeTitle TextView and holds an
 * EpisodeViewModel. Static inflate and bind methods create or attach it through the data binding
 * library, which supplies the subclass that implements setModel. The overloads without a component
 * use the default component; the deprecated ones take an explicit component.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jcp.gogogopromo.anime.renew.R;
import jcp.gogogopromo.anime.renew.ui.episode.EpisodeViewModel;

public abstract class ItemEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView episodeTitle;

  /**
   * Written by the subclass's setModel; getModel returns the last value set, possibly null.
   */
  @Bindable
  protected EpisodeViewModel mModel;

  protected ItemEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView episodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeTitle = episodeTitle;
  }

  /**
   * The subclass stores the model in mModel and schedules the views to be rebound.
   */
  public abstract void setModel(@Nullable EpisodeViewModel model);

  @Nullable
  public EpisodeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which generated binding the library builds for the inflated views.
    return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root to a parent.
    return ViewDataBinding.<ItemEpisodeBinding>inflateInternal(inflater, R.layout.item_episode, null, false, component);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an existing view from item_episode instead of inflating a new one.
    return (ItemEpisodeBinding)bind(component, view, R.layout.item_episode);
  }
}
