/*
 * Binds the invoice_info layout. inflate creates the views and passes the root to bind. bind looks
 * up each required child by id and builds an instance that holds them. The root must be a
 * ScrollView, and every listed id must be found, or bind throws instead of returning. Once built,
 * the instance only holds references and does not read or change the views itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the invoice_info layout that its screen uses, each found by its id.
 */
public final class InvoiceInfoBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, which bind casts to ScrollView, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Each field from here on is non-null after construction, because bind calls the constructor
   * only after every lookup has found its view.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSurname;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDistrict;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etTaxNumber;

  @NonNull
  public final EditText etTaxOffice;

  @NonNull
  public final LinearLayout llKvkk;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final Spinner spDistrict;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvCorporate;

  @NonNull
  public final TextView tvKvkkLabel;

  @NonNull
  public final TextView tvKvkkCheckbox;

  /**
   * The constructor is private, so bind is the only way to build an instance; it stores the views
   * it is given without checking them again.
   */
  private InvoiceInfoBinding(@NonNull ScrollView rootView, @NonNull Button btnClose, @NonNull Button btnSubmit, @NonNull CheckBox cbAgreement, @NonNull EditText etName, @NonNull EditText etSurname, @NonNull EditText etAddress, @NonNull EditText etDistrict, @NonNull EditText etCity, @NonNull EditText etMail, @NonNull EditText etPhone, @NonNull EditText etCompanyName, @NonNull EditText etTaxNumber, @NonNull EditText etTaxOffice, @NonNull LinearLayout llKvkk, @NonNull LinearLayout llTax, @NonNull Spinner spCity, @NonNull Spinner spDistrict, @NonNull TextView tvPersonal, @NonNull TextView tvCorporate, @NonNull TextView tvKvkkLabel, @NonNull TextView tvKvkkCheckbox) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.cbAgreement = cbAgreement;
    this.etName = etName;
    this.etSurname = etSurname;
    this.etAddress = etAddress;
    this.etDistrict = etDistrict;
    this.etCity = etCity;
    this.etMail = etMail;
    this.etPhone = etPhone;
    this.etCompanyName = etCompanyName;
    this.etTaxNumber = etTaxNumber;
    this.etTaxOffice = etTaxOffice;
    this.llKvkk = llKvkk;
    this.llTax = llTax;
    this.spCity = spCity;
    this.spDistrict = spDistrict;
    this.tvPersonal = tvPersonal;
    this.tvCorporate = tvCorporate;
    this.tvKvkkLabel = tvKvkkLabel;
    this.tvKvkkCheckbox = tvKvkkCheckbox;
  }

  /**
   * The return type is ScrollView rather than View, narrowing the ViewBinding return type so
   * callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * It inflates with attachToRoot false and then adds the root itself, so the layout's params
   * still come from parent when one is given. With attachToParent true, parent must not be null,
   * or the addView call throws a NullPointerException.
   */
  @NonNull
  public static InvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated views, so a layout file without one of the ids fails here
    // rather than at first use.
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static InvoiceInfoBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it still identifies the
    // view that was not found.
    int id;
    // In this labeled block each lookup breaks out on null, and only a run where all twenty-one
    // views are found reaches the return.
    missingId: {
      id = R.id.btnClose;
      // Lookups run in this fixed order and the first miss ends the search. With both etMail and
      // spCity absent, only etMail is reported.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etSurname;
      EditText etSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      EditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etMail;
      EditText etMail = ViewBindings.findChildViewById(rootView, id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etTaxNumber;
      EditText etTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNumber == null) {
        break missingId;
      }

      id = R.id.etTaxOffice;
      EditText etTaxOffice = ViewBindings.findChildViewById(rootView, id);
      if (etTaxOffice == null) {
        break missingId;
      }

      id = R.id.llKvkk;
      LinearLayout llKvkk = ViewBindings.findChildViewById(rootView, id);
      if (llKvkk == null) {
        break missingId;
      }

      id = R.id.llTax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.spCity;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spDistrict;
      Spinner spDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spDistrict == null) {
        break missingId;
      }

      id = R.id.tvPersonal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tvCorporate;
      TextView tvCorporate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporate == null) {
        break missingId;
      }

      id = R.id.tvKvkkLabel;
      TextView tvKvkkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKvkkLabel == null) {
        break missingId;
      }

      id = R.id.tvKvkkCheckbox;
      TextView tvKvkkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tvKvkkCheckbox == null) {
        break missingId;
      }

      // This cast is why the root field and getRoot can be typed ScrollView.
      return new InvoiceInfoBinding((ScrollView) rootView, btnClose, btnSubmit, cbAgreement, etName, etSurname, etAddress, etDistrict, etCity, etMail, etPhone, etCompanyName, etTaxNumber, etTaxOffice, llKvkk, llTax, spCity, spDistrict, tvPersonal, tvCorporate, tvKvkkLabel, tvKvkkCheckbox);
    }
    // getResourceName turns the numeric id into its full name, with package, type and entry, so
    // the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of inflate, so a caller of either method sees the same
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
