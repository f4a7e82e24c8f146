/*
 * Inflates or wraps the fragment_bkm_payment layout and resolves twelve child views below its
 * ScrollView root, each by id and in a fixed order, into final fields. inflate always builds the
 * view detached and, when attachToParent is true, adds it to parent itself before delegating to
 * bind. The constructor is private, so bind, reached directly or through inflate, is the only way
 * to build an instance, and every instance has all twelve views non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_bkm_payment layout that its screen uses, each found by its id.
 */
public final class FragmentBkmPaymentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is not looked up by id but is the view passed to
   * bind.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final FrameLayout flAddBkm;

  @NonNull
  public final Button btnAddBkmCard;

  @NonNull
  public final Button btnPayWithBkm;

  @NonNull
  public final LinearLayout llWantBill;

  @NonNull
  public final CheckBox cbBill;

  @NonNull
  public final LinearLayout llBkm;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final Button btnChangeCard;

  @NonNull
  public final Button btnDeleteCard;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private FragmentBkmPaymentBinding(@NonNull ScrollView rootView, @NonNull EditText etPhone, @NonNull LinearLayout llOtp, @NonNull EditText etOtp, @NonNull FrameLayout flAddBkm, @NonNull Button btnAddBkmCard, @NonNull Button btnPayWithBkm, @NonNull LinearLayout llWantBill, @NonNull CheckBox cbBill, @NonNull LinearLayout llBkm, @NonNull TextView tvCardNumber, @NonNull Button btnChangeCard, @NonNull Button btnDeleteCard) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.llOtp = llOtp;
    this.etOtp = etOtp;
    this.flAddBkm = flAddBkm;
    this.btnAddBkmCard = btnAddBkmCard;
    this.btnPayWithBkm = btnPayWithBkm;
    this.llWantBill = llWantBill;
    this.cbBill = cbBill;
    this.llBkm = llBkm;
    this.tvCardNumber = tvCardNumber;
    this.btnChangeCard = btnChangeCard;
    this.btnDeleteCard = btnDeleteCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBkmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps one path through bind for both cases;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_bkm_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static FragmentBkmPaymentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; when a lookup returns null, the labelled break
    // leaves the block with id still naming that view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names the
      // earliest in this sequence, for example etPhone before llOtp.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.llOtp;
      LinearLayout llOtp = ViewBindings.findChildViewById(rootView, id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.flAddBkm;
      FrameLayout flAddBkm = ViewBindings.findChildViewById(rootView, id);
      if (flAddBkm == null) {
        break missingId;
      }

      id = R.id.btnAddBkmCard;
      Button btnAddBkmCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBkmCard == null) {
        break missingId;
      }

      id = R.id.btnPayWithBkm;
      Button btnPayWithBkm = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWithBkm == null) {
        break missingId;
      }

      id = R.id.llWantBill;
      LinearLayout llWantBill = ViewBindings.findChildViewById(rootView, id);
      if (llWantBill == null) {
        break missingId;
      }

      id = R.id.cbBill;
      CheckBox cbBill = ViewBindings.findChildViewById(rootView, id);
      if (cbBill == null) {
        break missingId;
      }

      id = R.id.llBkm;
      LinearLayout llBkm = ViewBindings.findChildViewById(rootView, id);
      if (llBkm == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.btnChangeCard;
      Button btnChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCard == null) {
        break missingId;
      }

      id = R.id.btnDeleteCard;
      Button btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; a layout with another root type throws
      // ClassCastException here even when every child was found.
      return new FragmentBkmPaymentBinding((ScrollView) rootView, etPhone, llOtp, etOtp, flAddBkm, btnAddBkmCard, btnPayWithBkm, llWantBill, cbBill, llBkm, tvCardNumber, btnChangeCard, btnDeleteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without etOtp fails with "Missing required view with ID: " followed by
    // that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
