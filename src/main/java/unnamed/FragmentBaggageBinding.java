/*
 * Inflates or wraps the fragment_baggage layout and looks up its three child views by id once, so
 * callers use typed fields. bind throws a NullPointerException naming the first missing view.
 * inflate adds the view to the parent itself when asked and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selradex.isg.R;

/**
 * Holds the views of the fragment_baggage layout: the baggage query: the bag tag field, the search button and the code reader button.
 */
public final class FragmentBaggageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText ticketInput;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button qrButton;

  public FragmentBaggageBinding(@NonNull LinearLayout rootView, @NonNull EditText ticketInput, @NonNull Button searchButton, @NonNull Button qrButton) {
    this.rootView = rootView;
    this.ticketInput = ticketInput;
    this.searchButton = searchButton;
    this.qrButton = qrButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaggageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out of this block leaves it on the missing view
    // for the error message.
    missingId: {
      id = R.id.ticketInput;
      EditText ticketInput = ViewBindings.findChildViewById(rootView, id);
      if (ticketInput == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.qrButton;
      Button qrButton = ViewBindings.findChildViewById(rootView, id);
      if (qrButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentBaggageBinding((LinearLayout) rootView, ticketInput, searchButton, qrButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
