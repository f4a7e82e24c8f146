/*
 * Holds typed references to the eight views of the fragment_login_info layout: two checkboxes,
 * four edit fields and two text views. inflate builds the tree without attaching it during
 * inflation, optionally adds it to the parent, then calls bind. bind finds each view by id in a
 * fixed order and throws a NullPointerException naming the first missing id. Otherwise it returns
 * an instance whose fields never change and whose getRoot returns the root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

public final class LoginInfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkAcceptTerm;

  @NonNull
  public final AppCompatCheckBox chkCommercialConfirmation;

  /**
   * The four edit-field members hold the views found under the et_login_info ids, stored under
   * shorter field names.
   */
  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final AppCompatEditText firstNameEdit;

  @NonNull
  public final AppCompatEditText lastNameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  /**
   * Found under the rbt_accept_term id and typed as a text view, not a checkbox.
   */
  @NonNull
  public final AppCompatTextView acceptTermLabel;

  @NonNull
  public final AppCompatTextView commercialConfirmationLabel;

  /**
   * The et and rbt parameters land in fields with different names, and four parameters share one
   * type, so passing arguments out of order would swap views without any error.
   */
  public LoginInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chkAcceptTerm,
      @NonNull AppCompatCheckBox chkCommercialConfirmation,
      @NonNull AppCompatEditText etLoginInfoEmail,
      @NonNull AppCompatEditText etLoginInfoFirstName,
      @NonNull AppCompatEditText etLoginInfoLastName, @NonNull AppCompatEditText etLoginInfoPhone,
      @NonNull AppCompatTextView rbtAcceptTerm,
      @NonNull AppCompatTextView rbtCommercialConfirmation) {
    this.rootView = rootView;
    this.chkAcceptTerm = chkAcceptTerm;
    this.chkCommercialConfirmation = chkCommercialConfirmation;
    this.emailEdit = etLoginInfoEmail;
    this.firstNameEdit = etLoginInfoFirstName;
    this.lastNameEdit = etLoginInfoLastName;
    this.phoneEdit = etLoginInfoPhone;
    this.acceptTermLabel = rbtAcceptTerm;
    this.commercialConfirmationLabel = rbtCommercialConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_info, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block is left only by the return on success or by a break at the first null lookup,
    // which leaves id set to that view's id.
    missingId: {
      id = R.id.chk_accept_term;
      AppCompatCheckBox chkAcceptTerm = ViewBindings.findChildViewById(rootView, id);
      if (chkAcceptTerm == null) {
        break missingId;
      }

      id = R.id.chk_commercial_confirmation;
      AppCompatCheckBox chkCommercialConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (chkCommercialConfirmation == null) {
        break missingId;
      }

      id = R.id.et_login_info_email;
      AppCompatEditText etLoginInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInfoEmail == null) {
        break missingId;
      }

      id = R.id.et_login_info_first_name;
      AppCompatEditText etLoginInfoFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInfoFirstName == null) {
        break missingId;
      }

      id = R.id.et_login_info_last_name;
      AppCompatEditText etLoginInfoLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInfoLastName == null) {
        break missingId;
      }

      id = R.id.et_login_info_phone;
      AppCompatEditText etLoginInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginInfoPhone == null) {
        break missingId;
      }

      id = R.id.rbt_accept_term;
      AppCompatTextView rbtAcceptTerm = ViewBindings.findChildViewById(rootView, id);
      if (rbtAcceptTerm == null) {
        break missingId;
      }

      id = R.id.rbt_commercial_confirmation;
      AppCompatTextView rbtCommercialConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (rbtCommercialConfirmation == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new LoginInfoBinding((LinearLayout) rootView, chkAcceptTerm, chkCommercialConfirmation,
          etLoginInfoEmail, etLoginInfoFirstName, etLoginInfoLastName, etLoginInfoPhone,
          rbtAcceptTerm, rbtCommercialConfirmation);
    }
    // getResourceName gives the form package:id/entry; for example, a failed et_login_info_phone
    // lookup is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
