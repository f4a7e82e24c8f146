/*
 * Holds typed references to the views of the fragment_about_us layout. inflate builds the view
 * tree without attaching it during inflation, adds it to the parent afterwards if asked, and
 * passes the root to bind. bind looks up nine child views by id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that resource. When all
 * nine are found, it wraps them and the root in an instance whose fields never change and whose
 * getRoot returns the root LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

public final class AboutUsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before any field is set.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAboutUsFacebook;

  @NonNull
  public final ImageView ivAboutUsTwitter;

  @NonNull
  public final LinearLayout lyCookiePolicy;

  @NonNull
  public final LinearLayout lyMobilTerms;

  @NonNull
  public final AppCompatTextView tvAboutUsCentralPhone;

  @NonNull
  public final AppCompatTextView tvAboutUsDescription;

  @NonNull
  public final AppCompatTextView tvAboutUsIsgWeb;

  @NonNull
  public final AppCompatTextView tvAboutUsRating;

  @NonNull
  public final AppCompatTextView tvAboutUsRetterLink;

  /**
   * Stores the given views as they are, with no lookups or null checks; bind is the path that
   * confirms every view exists before calling this.
   */
  public AboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAboutUsFacebook,
      @NonNull ImageView ivAboutUsTwitter, @NonNull LinearLayout lyCookiePolicy,
      @NonNull LinearLayout lyMobilTerms, @NonNull AppCompatTextView tvAboutUsCentralPhone,
      @NonNull AppCompatTextView tvAboutUsDescription, @NonNull AppCompatTextView tvAboutUsIsgWeb,
      @NonNull AppCompatTextView tvAboutUsRating,
      @NonNull AppCompatTextView tvAboutUsRetterLink) {
    this.rootView = rootView;
    this.ivAboutUsFacebook = ivAboutUsFacebook;
    this.ivAboutUsTwitter = ivAboutUsTwitter;
    this.lyCookiePolicy = lyCookiePolicy;
    this.lyMobilTerms = lyMobilTerms;
    this.tvAboutUsCentralPhone = tvAboutUsCentralPhone;
    this.tvAboutUsDescription = tvAboutUsDescription;
    this.tvAboutUsIsgWeb = tvAboutUsIsgWeb;
    this.tvAboutUsRating = tvAboutUsRating;
    this.tvAboutUsRetterLink = tvAboutUsRetterLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching, so inflate returns the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block is left only by the return on success or by a break at the first null lookup; no
    // further lookups run after a miss.
    missingId: {
      id = R.id.iv_about_us_facebook;
      ImageView ivAboutUsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsFacebook == null) {
        break missingId;
      }

      id = R.id.iv_about_us_twitter;
      ImageView ivAboutUsTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutUsTwitter == null) {
        break missingId;
      }

      id = R.id.ly_cookie_policy;
      LinearLayout lyCookiePolicy = ViewBindings.findChildViewById(rootView, id);
      if (lyCookiePolicy == null) {
        break missingId;
      }

      id = R.id.ly_mobil_terms;
      LinearLayout lyMobilTerms = ViewBindings.findChildViewById(rootView, id);
      if (lyMobilTerms == null) {
        break missingId;
      }

      id = R.id.tv_about_us_central_phone;
      AppCompatTextView tvAboutUsCentralPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsCentralPhone == null) {
        break missingId;
      }

      id = R.id.tv_about_us_description;
      AppCompatTextView tvAboutUsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsDescription == null) {
        break missingId;
      }

      id = R.id.tv_about_us_isg_web;
      AppCompatTextView tvAboutUsIsgWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsIsgWeb == null) {
        break missingId;
      }

      id = R.id.tv_about_us_rating;
      AppCompatTextView tvAboutUsRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsRating == null) {
        break missingId;
      }

      id = R.id.tv_about_us_retter_link;
      AppCompatTextView tvAboutUsRetterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUsRetterLink == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new AboutUsBinding((LinearLayout) rootView, ivAboutUsFacebook, ivAboutUsTwitter,
          lyCookiePolicy, lyMobilTerms, tvAboutUsCentralPhone, tvAboutUsDescription, tvAboutUsIsgWeb,
          tvAboutUsRating, tvAboutUsRetterLink);
    }
    // getResourceName gives the form package:id/entry, so a failed second lookup reports the
    // iv_about_us_twitter entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
