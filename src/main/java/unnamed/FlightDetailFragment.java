/*
 * The fragment's arguments carry either a database node path or a serialized Flight, set by the
 * matching factory, and that key decides the route. With a node, onCreateView starts a one-time
 * database read whose callback places the content child. With a Flight, onViewCreated places the
 * child at once and pushes both views below the screen. Each resume waits 200 ms, then slides the
 * views in, or snaps the content into place if that already happened. The binding is null outside
 * the view's lifetime, and async callbacks check it; EventBus posts tell others when the detail
 * screen opens and closes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.R;
import com.selradex.isg.response.Flight;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows one Flight, given as an argument or read from its database node, hosts
 * FlightDetailContentFragment in contentView, slides both views in after resume and offers a
 * screenshot share.
 */
public class FlightDetailFragment extends BaseFragment{
  /**
   * When this key is present, both onCreateView and onViewCreated take the database route.
   */
  public static final String ARG_FLIGHT_NODE = "BUNDLE_FLIGHT_NODE";
  public static final String BUNDLE_FLIGHT_KEY = "BUNDLE_FLIGHT";
  /**
   * Set on the first slide, so later resumes snap contentView to 0 instead of animating again.
   */
  public boolean animationStarted = false;

  /**
   * Null before onCreateView and after onDestroyView; posted and async callbacks test it before
   * touching views.
   */
  public FragmentFlightBinding binding = null;
  /**
   * Assigned when the options menu is created; the share event toggles it.
   */
  public MenuItem shareItem;

  public static FlightDetailFragment newInstance(String flightNode) {
    Bundle args = new Bundle();
    args.putString(ARG_FLIGHT_NODE, flightNode);
    FlightDetailFragment fragment = new FlightDetailFragment();
    fragment.setArguments(args);

    return fragment;
  }

  public static FlightDetailFragment newInstance(Flight flight) {
    Bundle arguments = new Bundle();
    arguments.putSerializable(BUNDLE_FLIGHT_KEY, flight);
    FlightDetailFragment fragment = new FlightDetailFragment();
    fragment.setArguments(arguments);
    return fragment;
  }


  /**
   * The read fires once, so later changes at the node do not update the screen. For example, node
   * "a##b" is read from "flights/a/b".
   */
  private void loadFlight() {
    String flightNode = getArguments().getString(ARG_FLIGHT_NODE);
    // The node key encodes path separators as "##"
    getFirebase().child("flights/"+flightNode.replace("##","/")).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        // Nothing to place once the view is gone.
        if (binding == null) {
          return;
        }
        Flight flight = dataSnapshot.getValue(Flight.class);

        // A missing node gives a null Flight, and no child is placed.
        if(flight!=null){

            getChildFragmentManager().beginTransaction()
                    .replace(binding.contentView.getId(), FlightDetailContentFragment.newInstance(flight))
                    .commit();
            // Runs the replace now, rather than on a later frame, so the child exists when this
            // callback returns.
            getChildFragmentManager().executePendingTransactions();
          }
      }

      @Override
      public void onCancelled(FirebaseError firebaseError) {

      }
    });
  }

  private void setupChildFragment() {
    Flight flight = (Flight) getArguments().getSerializable(BUNDLE_FLIGHT_KEY);

    getChildFragmentManager()
            .beginTransaction()
            .replace(binding.contentView.getId(), FlightDetailContentFragment.newInstance(flight))
            .commit();

    getChildFragmentManager().executePendingTransactions();

    // Both views start pushed below the visible area and slide in later
    int height = getResources().getDisplayMetrics().heightPixels - (int) ViewUtils.dpToPx(getContext(), 80.0F);
    binding.infoImage.setTranslationY(height);
    binding.contentView.setTranslationY(height);
  }

  @Override
  public View getContentView() {
    return binding.getRoot();
  }

  @Override
  public int getLayoutResId() {
    return 0;
  }

  @Override
  public int getTitleResId() {
    return R.string.flight_detail;
  }

  /**
   * The screenshot goes to the cache folder and reaches the receiving app through the
   * FileProvider, with read permission granted for the content URI.
   */
  @RequiresApi(Build.VERSION_CODES.KITKAT)
  public void shareScreenshot() {
    // Captures the fragment's whole current view.
    Bitmap bitmap = ViewUtils.captureView(getView());
    // A fixed file name, so each share overwrites the previous screenshot.
    File file = new File(getContext().getCacheDir(), "isg_share_screenshot.png");

    try (FileOutputStream fos = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
      // The authority must match a provider declared as the package name plus ".fileprovider".
      Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
      final Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType("image/png");
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void startSlideAnimation() {
    if (!animationStarted) {
      animationStarted = true;
      binding.infoImage.post(new Runnable() {
        @Override
        public void run() {
          // The view can be gone by the time this runs.
          if (binding == null) {
            return;
          }
          // Read inside post, after layout, so the measured height is available.
          final int height = binding.infoImage.getHeight();
          // Content drops by a further image height, so it rises as the image moves up and off.
          binding.contentView.setTranslationY(binding.contentView.getTranslationY() + height);

          // For example, with height 300 and dpToPx giving 270, the image ends at -570, above its
          // start.
          ObjectAnimator infoAnim = ObjectAnimator.ofFloat(binding.infoImage, View.TRANSLATION_Y, -height - ViewUtils.dpToPx(getContext(), 90.0F)).setDuration(1000);
          ObjectAnimator contentAnim = ObjectAnimator.ofFloat(binding.contentView, View.TRANSLATION_Y, 0f).setDuration(1000);
          infoAnim.setInterpolator(new AccelerateDecelerateInterpolator());
          contentAnim.setInterpolator(new AccelerateDecelerateInterpolator());
          infoAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
              if (binding != null && binding.infoImage != null) {
                // Once it has slid away, the image stops taking space in the layout.
                binding.infoImage.setVisibility(View.GONE);
              }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
          });
          infoAnim.start();
          contentAnim.start();
        }
      });
    } else {
      // On later resumes, the content jumps to its final place without animating.
      binding.contentView.setTranslationY(0);
    }

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_flight_detail, menu);
    shareItem = menu.findItem(R.id.flight_detail_share);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Must run before loadFlight, because the callback places the child fragment into
    // binding.contentView.
    binding = FragmentFlightBinding.inflate(inflater,container,false);
    // Without this, onCreateOptionsMenu would not be called and shareItem would stay unset.
    setHasOptionsMenu(true);
    if (getArguments().containsKey(ARG_FLIGHT_NODE)) {
      loadFlight();
    }
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Pairs with the false posted in onViewCreated to mark that the detail screen has closed.
    EventBus.getDefault().post(new DetailScreenEvent(true));
    getMainActivity().resetToolbar();
    super.onDestroyView();
    // Cleared after super, so pending callbacks that run later see null and return early.
    binding =null;
  }

  @Subscribe
  public void onEvent(ShareVisibilityEvent event) {
    // The share item's visibility follows the posted flag.
    shareItem.setVisible(event.visible);
  }

  @RequiresApi(Build.VERSION_CODES.KITKAT)
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.flight_detail_share) {
      shareScreenshot();
    }

    // Returns true for every item, so all menu selections are handled here.
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();

    // The 200 ms delay lets layout settle; the check skips the slide if the fragment is gone by
    // then.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (!isDestroyed()) {
          startSlideAnimation();
        }
      }
    }, 200);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs binding, which onCreateView sets before this runs.
    // A flight read by its node is placed when it arrives.
    if (!getArguments().containsKey(ARG_FLIGHT_NODE)) {
      setupChildFragment();
    }
    // Announces that the detail screen is showing, on both routes.
    EventBus.getDefault().post(new DetailScreenEvent(false));
  }



}
