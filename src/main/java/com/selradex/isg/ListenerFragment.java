/*
 * Base fragment that ties Firebase query listeners and EventBus registration to its view's
 * lifetime. Subclasses build the view in createContentView and can queue listeners there with
 * addListener. onViewCreated attaches every queued listener and registers with EventBus, and
 * onDestroyView reverses both. The paused and destroyed flags track the lifecycle, onResume sets
 * the activity title from getTitleResId, and navigation replaces the fragment in
 * R.id.login_container.
 */
package com.selradex.isg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.firebase.client.ChildEventListener;
import com.firebase.client.Firebase;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;

import unnamed.ListenerEntry;
import unnamed.ViewUtils;

public abstract class ListenerFragment extends Fragment {

    public boolean destroyed;

    public boolean paused;

    public HashSet<ListenerEntry> listeners;

    /**
     * Only queues the pair, so call it after onCreateView has created the set and before
     * onViewCreated attaches it, for instance from createContentView.
     */
    public void addListener(Query query, Object listener) {
        listeners.add(new ListenerEntry(query, listener));
    }

    /**
     * The back-stack entry lets Back restore the replaced fragment; pushFragment builds the same
     * transaction.
     */
    public void showFragment(ListenerFragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.login_container, fragment).addToBackStack(null).commit();
    }

    public Firebase getFirebase() {
        return MainApplication.getFirebase();
    }

    public boolean isPaused() {
        return paused;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public class Event {

    }

    public void pushFragment(ListenerFragment fragment) {
        showFragmentWithBackStack(fragment, true);
    }

    /**
     * The two branches differ only in the addToBackStack(null) call.
     */
    public void showFragmentWithBackStack(ListenerFragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getFragmentManager().beginTransaction().replace(R.id.login_container, fragment).addToBackStack(null).commit();
        } else {
            // Without a back-stack entry, Back does not return to the fragment this one replaced.
            getFragmentManager().beginTransaction().replace(R.id.login_container, fragment).commit();
        }
    }

    public void setActivityTitle(String screenTitle) {
        getActivity().setTitle(screenTitle);
    }

    public void applyTitleFromResource() {
        int titleResId = getTitleResId();
        // Zero is never a valid resource ID, so a subclass returns 0 to keep the current title.
        if (titleResId != 0) {
            setActivityTitle(getString(titleResId));
        }
    }

    public abstract int getTitleResId();

    public abstract View createContentView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewUtils.prepare(getActivity());

        // Reset for each new view: paused stays true until onResume, and a fresh set drops entries
        // from an earlier view.
        destroyed = false;
        paused = true;
        listeners = new HashSet<>();
        return createContentView();
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        EventBus.getDefault().unregister(this);
        // Detach every Firebase listener registered through addListener
        for (ListenerEntry pair : listeners) {
            Query query = pair.query;
            Object listener = pair.listener;
            // Firebase removes each listener kind through its own method, hence the type dispatch;
            // the auth branch needs the stored query to be a Firebase reference for the cast.
            if (listener instanceof ValueEventListener) {
                query.removeEventListener((ValueEventListener) listener);
            } else if (listener instanceof ChildEventListener) {
                query.removeEventListener((ChildEventListener) listener);
            } else if (listener instanceof Firebase.AuthStateListener) {
                ((Firebase) query).removeAuthStateListener((Firebase.AuthStateListener) listener);
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        paused = false;
        applyTitleFromResource();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration lasts only while the view exists, matching the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Attach every Firebase listener registered through addListener
        for (ListenerEntry pair : listeners) {
            Query query = pair.query;
            Object listener = pair.listener;
            // An entry of any other type is neither attached here nor detached later.
            if (listener instanceof ValueEventListener) {
                query.addValueEventListener((ValueEventListener) listener);
            } else if (listener instanceof ChildEventListener) {
                query.addChildEventListener((ChildEventListener) listener);
            } else if (listener instanceof Firebase.AuthStateListener) {
                ((Firebase) query).addAuthStateListener((Firebase.AuthStateListener) listener);
            }
        }
    }

    @Subscribe
    public void onEvent(Event ev) {
    }
}
