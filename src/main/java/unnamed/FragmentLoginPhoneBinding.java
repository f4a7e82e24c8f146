/*
 * Binds the fragment_login_phone layout, a LinearLayout root, to six typed children. These are two
 * EditTexts, a country Spinner, two TextViews and an SVGImageView from the AndroidSVG library.
 * inflate builds the tree and hands it to bind, which looks the ids up alphabetically and throws
 * naming the first one missing. Fields and constructor arguments follow the same alphabetical
 * order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caverock.androidsvg.SVGImageView;
import com.selradex.isg.R;

/**
 * Holds the views of the fragment_login_phone layout: country, number, captcha image and code,
 * and the privacy notice link.
 */
public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * codeInput and phoneInput are both EditTexts, so mixing them up in the constructor call
   * compiles but binds each field to the other input.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView kvkkText;

  @NonNull
  public final EditText phoneInput;

  /**
   * An SVGImageView rather than an ImageView, so it exposes that library's SVG-loading methods.
   */
  @NonNull
  public final SVGImageView svgImage;

  /**
   * Public and free of checks, so the non-null guarantee only holds for instances that come from
   * bind.
   */
  public FragmentLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
      @NonNull TextView countryCodeText, @NonNull Spinner countrySpinner,
      @NonNull TextView kvkkText, @NonNull EditText phoneInput, @NonNull SVGImageView svgImage) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.countryCodeText = countryCodeText;
    this.countrySpinner = countrySpinner;
    this.kvkkText = kvkkText;
    this.phoneInput = phoneInput;
    this.svgImage = svgImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to here. With attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it is the id whose view was not found.
    int id;
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.country_code_text;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.kvkk_text;
      TextView kvkkText = ViewBindings.findChildViewById(rootView, id);
      if (kvkkText == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.svg_image;
      SVGImageView svgImage = ViewBindings.findChildViewById(rootView, id);
      if (svgImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root class throws ClassCastException here.
      return new FragmentLoginPhoneBinding((LinearLayout) rootView, codeInput, countryCodeText,
          countrySpinner, kvkkText, phoneInput, svgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
