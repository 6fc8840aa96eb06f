/*
 * View binding for the migration dialog layout. It inflates the layout, looks up seven child views
 * by id once, and exposes them as final fields; getRoot returns the layout's LinearLayout. Both
 * inflate overloads end in bind, which either returns a fully populated binding or throws.
 */
package jcp.gogogopromo.anime.renew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jcp.gogogopromo.anime.renew.R;

/**
 * The type Item migration dialog binding.
 */
public final class ItemMigrationDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button exportButton;

  @NonNull
  public final Button recoveryCodeButton;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Text;

  @NonNull
  public final TextView step3Text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button urlButton;

  private ItemMigrationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button exportButton,
      @NonNull Button recoveryCodeButton, @NonNull TextView step1Text, @NonNull TextView step2Text,
      @NonNull TextView step3Text, @NonNull TextView title, @NonNull Button urlButton) {
    this.rootView = rootView;
    this.exportButton = exportButton;
    this.recoveryCodeButton = recoveryCodeButton;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.title = title;
    this.urlButton = urlButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate item migration dialog binding.
   *
   * @param inflater the inflater
   * @return the item migration dialog binding
   */
  @NonNull
  public static ItemMigrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate item migration dialog binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent attach to parent
   * @return the item migration dialog binding
   */
  @NonNull
  public static ItemMigrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that layout parameters are resolved, but never attaches here.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_migration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind item migration dialog binding.
   *
   * @param rootView the root view
   * @return the item migration dialog binding
   */
  @NonNull
  public static ItemMigrationDialogBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup. When a view is missing, the break leaves id at
    // that view's id, and it is turned into a resource name for the exception. Only the first
    // missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.export_button;
      Button exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.recovery_code_button;
      Button recoveryCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCodeButton == null) {
        break missingId;
      }

      id = R.id.step1_text;
      TextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step2_text;
      TextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step3_text;
      TextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url_button;
      Button urlButton = ViewBindings.findChildViewById(rootView, id);
      if (urlButton == null) {
        break missingId;
      }

      return new ItemMigrationDialogBinding((LinearLayout) rootView, exportButton,
          recoveryCodeButton, step1Text, step2Text, step3Text, title, urlButton);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
