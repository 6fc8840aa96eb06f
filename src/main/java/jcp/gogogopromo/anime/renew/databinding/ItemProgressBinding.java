/*
 * Holds a typed reference to the msg TextView in the item_progress layout, whose root is a
 * LinearLayout. inflate always inflates without attaching and then adds the root to the parent
 * itself when asked. bind finds msg among the root's children and fails at once if it is absent.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jcp.gogogopromo.anime.renew.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msg;

  private ItemProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView msg) {
    this.rootView = rootView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent for layout params, and it returns
    // the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    TextView msg = ViewBindings.findChildViewById(rootView, R.id.msg);
    // A missing msg view is reported by its resource name, so the failure happens at bind time
    // rather than later through a null field.
    if (msg == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the bound view to be the layout's LinearLayout root.
    return new ItemProgressBinding((LinearLayout) rootView, msg);
  }
}
