package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.selradex.isg.ListenerFragment;
import com.selradex.isg.MainActivity;

/**
 * Base of the app's screens. A subclass builds its binding in onCreateView before calling super,
 * which returns getContentView (or the inflated layout id when it is not 0).
 * Database listeners added through addValueListener and the event bus registration live as long
 * as the view, through ListenerFragment.
 */
public class BaseFragment extends ListenerFragment {

    /** True from onViewCreated to onDestroyView: the registered listeners are attached. */
    private boolean attached;

    public int getLayoutResId() {
        return 0;
    }

    public View getContentView() {
        return null;
    }

    public int getMenuResId() {
        return 0;
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public View createContentView() {
        View view = getContentView();
        if (view == null && getLayoutResId() != 0) {
            view = getLayoutInflater().inflate(getLayoutResId(), null, false);
        }
        return view;
    }

    /**
     * Listens until the view is destroyed; a listener added once the view is created is attached
     * at once.
     */
    public void addValueListener(Query query, ValueEventListener listener) {
        addListener(query, listener);
        if (attached) {
            query.addValueEventListener(listener);
        }
    }

    /** The view is destroyed, or the screen is not resumed. */
    public boolean isInactive() {
        return isDestroyed() || isPaused();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    public void openFragment(Fragment fragment) {
        getMainActivity().openFragment(fragment);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attached = true;
        if (getMenuResId() != 0) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getMenuResId() != 0) {
            inflater.inflate(getMenuResId(), menu);
        }
    }

    @Override
    public void onDestroyView() {
        attached = false;
        super.onDestroyView();
    }
}
