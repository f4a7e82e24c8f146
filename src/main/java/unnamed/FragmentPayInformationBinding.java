/*
 * Binds the fragment_pay_information layout to a LinearLayout root and five children: the amount
 * text, two LinearLayout sections and two Buttons. inflate builds the tree and calls bind. bind
 * looks up tvAmount, llAmount, llPayment, btnBkmPayment and btnCreditCard in turn, and reports the
 * first absent id. The constructor is private, so every instance has passed these lookups.
 */
package unnamed;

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

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_pay_information layout that its screen uses, each found by its id.
 */
public final class FragmentPayInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * llAmount and llPayment share the LinearLayout type and are passed in this order to the
   * constructor.
   */
  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llPayment;

  /**
   * The two payment buttons are both Buttons, so their order in the constructor call decides which
   * field gets which view.
   */
  @NonNull
  public final Button btnBkmPayment;

  @NonNull
  public final Button btnCreditCard;

  /**
   * Private, so bind is the only way to build an instance, and all five fields are found views.
   */
  private FragmentPayInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull LinearLayout llAmount, @NonNull LinearLayout llPayment, @NonNull Button btnBkmPayment, @NonNull Button btnCreditCard) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.llAmount = llAmount;
    this.llPayment = llPayment;
    this.btnBkmPayment = btnBkmPayment;
    this.btnCreditCard = btnCreditCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which runs for attachToParent true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static FragmentPayInformationBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the message below names the view that failed.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.llPayment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.btnBkmPayment;
      Button btnBkmPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnBkmPayment == null) {
        break missingId;
      }

      id = R.id.btnCreditCard;
      Button btnCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCreditCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all five
      // views were found.
      return new FragmentPayInformationBinding((LinearLayout) rootView, tvAmount, llAmount, llPayment, btnBkmPayment, btnCreditCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
