/*
 * Binds exo_player_control_view without exposing any child views. inflate adds the layout's
 * content into the given parent, and that parent becomes the binding's root.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import jcp.gogogopromo.anime.renew.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ExoPlayerControlViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull
      ViewGroup parent) {
    // The annotations are not enforced at runtime, so a null parent fails here with the message
    // "parent" instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why parent itself is
    // passed to bind.
    inflater.inflate(R.layout.exo_player_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ExoPlayerControlViewBinding(rootView);
  }
}
