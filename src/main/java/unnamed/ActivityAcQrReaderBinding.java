/*
 * Gives typed access to the layout's coordinator root, toolbar and code scanner view. inflate
 * builds the tree and hands it to bind, which finds the toolbar and then the scanner by id and
 * fails on the first one absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.budiyev.android.codescanner.CodeScannerView;

import com.selradex.isg.R;

/**
 * Holds the views of the activity_ac_qr_reader layout that its screen uses, each found by its id.
 */
public final class ActivityAcQrReaderBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Private: only bind creates instances, after both views are found.
   */
  private ActivityAcQrReaderBinding(@NonNull CoordinatorLayout rootLayout, @NonNull Toolbar toolbar, @NonNull CodeScannerView scannerView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAcQrReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated alone and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcQrReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, then added only on request; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ac_qr_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the first view that the layout lacks.
   */
  @NonNull
  public static ActivityAcQrReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // id is updated before every lookup, so after a break it names the view that was not found.
      id = R.id.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // Casts the root, so the layout's root must be a CoordinatorLayout.
      return new ActivityAcQrReaderBinding((CoordinatorLayout) rootView, toolbar, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
