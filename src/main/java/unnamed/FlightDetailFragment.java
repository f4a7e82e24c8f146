package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.client.DataSnapshot;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.response.Flight;

public class FlightDetailFragment extends BaseFragment{
  public static final String ARG_FLIGHT_NODE = "BUNDLE_FLIGHT_NODE";

  public FragmentFlightBinding binding = null;

  /**
   * The key is read back in loadFlight; a fragment made any other way has no arguments to read.
   */
  public static FlightDetailFragment newInstance(String flightNode) {
    Bundle args = new Bundle();
    args.putString(ARG_FLIGHT_NODE, flightNode);
    FlightDetailFragment fragment = new FlightDetailFragment();
    fragment.setArguments(args);

    return fragment;
  }


  private void loadFlight() {
    String flightNode = getArguments().getString(ARG_FLIGHT_NODE);
    // The node key encodes path separators as "##"
    getDatabaseReference().child("flights/"+flightNode.replace("##","/")).addListenerForSingleValueEvent(new ValueEventListener() {
      @Override
      public void onDataChange(DataSnapshot dataSnapshot) {
        Flight flight = dataSnapshot.getValue(Flight.class);

        // A missing node gives null, and then no child fragment is added.
        if(flight!=null){

            getChildFragmentManager().w()
                    .C(binding.container.getId(), FlightDetailFragment2.newInstance(flight))
                    .q();
            getChildFragmentManager().r0();
          }
      }

      @Override
      public void onCancelled(FirebaseError firebaseError) {

      }
    });
  }

  @Override
  public View getContentView() {
    return binding.getRoot();
  }

  @Override
  public int getLayoutId() {
    return 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Must run before loadFlight, because the callback places the child fragment into
    // binding.container.
    binding = FragmentFlightBinding.inflate(inflater,container,false);
    loadFlight();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is dropped with the view; getContentView needs a fresh inflate after this.
    binding =null;
  }



}
