/*
 * Inflates or wraps the fragment_credit_card layout and resolves ten child views below its
 * ScrollView root into final fields. They cover the invoice section and checkbox, the card number,
 * month and year as both text fields and spinners, the holder name, the CVV and the pay button.
 * bind checks each in a fixed order and builds the instance through the private constructor only
 * when all are present. inflate adds the detached view to parent itself before calling bind.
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_credit_card layout that its screen uses, each found by its id.
 */
public final class FragmentCreditCardBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view given to bind, cast to ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout invoiceInfo;

  @NonNull
  public final CheckBox cbInvoice;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final EditText etCvv;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private FragmentCreditCardBinding(@NonNull ScrollView rootView, @NonNull LinearLayout invoiceInfo, @NonNull CheckBox cbInvoice, @NonNull EditText etCardNumber, @NonNull EditText etMonth, @NonNull Spinner spinnerMonth, @NonNull EditText etYear, @NonNull Spinner spinnerYear, @NonNull Button btnPay, @NonNull EditText etCardHolderName, @NonNull EditText etCvv) {
    this.rootView = rootView;
    this.invoiceInfo = invoiceInfo;
    this.cbInvoice = cbInvoice;
    this.etCardNumber = etCardNumber;
    this.etMonth = etMonth;
    this.spinnerMonth = spinnerMonth;
    this.etYear = etYear;
    this.spinnerYear = spinnerYear;
    this.btnPay = btnPay;
    this.etCardHolderName = etCardHolderName;
    this.etCvv = etCvv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the view is inflated detached and
    // then added with addView.
    View root = inflater.inflate(R.layout.fragment_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static FragmentCreditCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.invoiceInfo;
      LinearLayout invoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceInfo == null) {
        break missingId;
      }

      id = R.id.cbInvoice;
      CheckBox cbInvoice = ViewBindings.findChildViewById(rootView, id);
      if (cbInvoice == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etMonth;
      EditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.spinnerMonth;
      // The month and year each exist as both an EditText and a Spinner, and both must be present
      // for bind to succeed.
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.etYear;
      EditText etYear = ViewBindings.findChildViewById(rootView, id);
      if (etYear == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.etCardHolderName;
      EditText etCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etCardHolderName == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      // A root other than ScrollView makes this cast throw ClassCastException even after all ten
      // lookups pass.
      return new FragmentCreditCardBinding((ScrollView) rootView, invoiceInfo, cbInvoice, etCardNumber, etMonth, spinnerMonth, etYear, spinnerYear, btnPay, etCardHolderName, etCvv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package-qualified name for the message; the
    // exception is thrown instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
