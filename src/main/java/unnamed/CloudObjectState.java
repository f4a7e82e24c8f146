/*
 * Subscribes to one Firestore document for an object instance and passes each change to stored
 * callbacks as a JSON string. The constructor builds the document path from the project, class and
 * instance ids, adding a user-state or role-state suffix for those two subclasses. subscribe
 * stores the callbacks and starts attempt 1 through retryWithSub, which registers a snapshot
 * listener that routes every callback to onSnapshot. On an error, onSnapshot re-registers with the
 * next attempt number, and unsubscribe removes whichever registration was stored most recently.
 */
package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.selradex.isg.network.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CloudObjectState {
    @Nullable
    public final String className;
    @Nullable
    public DocumentReference documentReference;
    @Nullable
    public final String instanceId;
    @Nullable
    public ListenerRegistration listenerRegistration;
    @Nullable
    public Function1<? super Throwable, Unit> onError;
    @Nullable
    public Function1<? super String, Unit> onSuccess;
    /**
     * Starts empty and is set in the constructor, for example /projects/p/classes/c/instances/i/
     * for a plain instance, with userState/<userId> or roleState/<roleId> appended for the two
     * subclasses.
     */
    @NotNull
    public String path;

    /**
     * Bit 0 of mask marks the attempt as omitted, so it defaults to 1. A non-null marker is
     * rejected.
     */
    public static void retryWithSub$default(CloudObjectState cloudObjectState, int attempt, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: retryWithSub");
        }
        if ((mask & 1) != 0) {
            attempt = 1;
        }
        cloudObjectState.retryWithSub(attempt);
    }

    /**
     * Snapshot callback for the given attempt. Errors on attempts 1 to 3 sleep attempt*100 ms (100,
     * 200, 300) on the callback thread, then re-register with attempt+1. Only an error on attempt 4
     * or later reaches onError.
     */
    public static final void onSnapshot(int attempt, CloudObjectState state, DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        Object data;
        Logger logger = Logger.INSTANCE;
        // With no error the log shows the text null.
        String message = error == null ? null : error.getMessage();
        logger.log("RioCloudObjectState.subscribe addSnapshotListener error: " + message);
        // Logged on every callback, errors included; a null snapshot or null data is logged as
        // null.
        logger.log("RioCloudObjectState.subscribe addSnapshotListener value: " + new Gson().toJson(snapshot == null ? null : snapshot.getData()));
        if (error != null) {
            if (attempt > 3) {
                Function1<? super Throwable, Unit> onError = state.onError;
                if (onError == null) {
                    return;
                }
                onError.invoke(error);
                return;
            }
            try {
                Thread.sleep(attempt * 100);
            } catch (InterruptedException e) {
                // An interrupt during the wait propagates unchecked out of the listener callback,
                // and no further attempt is made.
                throw sneakyThrow(e);
            }
            // For example, an error on attempt 3 waits 300 ms and registers attempt 4, so the next
            // error on that registration goes to onError.
            state.retryWithSub(attempt + 1);
            return;
        }
        Function1<? super String, Unit> onSuccess = state.onSuccess;
        if (onSuccess == null) {
            return;
        }
        if (snapshot != null) {
            data = snapshot.getData();
        } else {
            data = null;
        }
        // A null snapshot or null data is passed to onSuccess as the JSON text null.
        onSuccess.invoke(new Gson().toJson(data));
    }

    /**
     * Bit 0 and bit 1 of mask mark the success and error callbacks as omitted, making them null.
     */
    public static void subscribe$default(CloudObjectState cloudObjectState, Function1 onSuccess, Function1 onError, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribe");
        }
        if ((mask & 1) != 0) {
            onSuccess = null;
        }
        if ((mask & 2) != 0) {
            onError = null;
        }
        cloudObjectState.subscribe(onSuccess, onError);
    }

    /**
     * The marker is ignored and construction is delegated.
     */
    public CloudObjectState(CloudObjectInstance instance, DefaultConstructorMarker marker) {
        this(instance);
    }

    public CloudObjectState(CloudObjectInstance instance) {
        this.path = "";
        this.className = instance.getClassName();
        this.instanceId = instance.getInstanceId();
        // A null class name or instance id becomes the text null in the path.
        this.path = "/projects/" + CloudProject.INSTANCE.getProjectId() + "/classes/" + this.className + "/instances/" + this.instanceId + "/";
        // Only the runtime type is checked here, so the subclass fields are not read before they
        // are initialized.
        if (this instanceof CloudUserState) {
            this.path += "userState/" + UserSession.INSTANCE.getUserId();
        } else if (this instanceof CloudRoleState) {
            this.path += "roleState/" + UserSession.INSTANCE.getRoleId();
        }
    }

    /**
     * Looks the document up again on every attempt; if getDocument returns null, no listener is
     * added and listenerRegistration is set to null, so no callbacks will arrive.
     */
    public final void retryWithSub(final int attempt) {
        Logger logger = Logger.INSTANCE;
        logger.log("RioCloudObjectState.retryWithSub retryCount: " + attempt);
        CloudDocumentStore documents = CloudDocumentStore.INSTANCE;
        this.documentReference = documents.getDocument(this.path);
        logger.log("RioCloudObjectState.subscribe document " + this.documentReference);
        DocumentReference document = this.documentReference;
        ListenerRegistration registration = null;
        if (document != null) {
            // The lambda captures this attempt number, so each registration reports errors with
            // the number it was created with.
            registration = document.addSnapshotListener((snapshot, error) -> onSnapshot(attempt, this, snapshot, error));
        }
        this.listenerRegistration = registration;
    }

    public final void subscribe(@Nullable Function1<? super String, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onError) {
        // The callbacks are stored before the first registration because onSnapshot reads them
        // from these fields.
        this.onSuccess = onSuccess;
        this.onError = onError;
        retryWithSub(1);
    }

    public final void unsubscribe() {
        // Does nothing if no registration exists, for example before subscribe or when the
        // document lookup returned null.
        ListenerRegistration registration = this.listenerRegistration;
        if (registration != null) {
            registration.remove();
        }
    }

    @Nullable
    public final String getInstanceId() {
        return this.instanceId;
    }

    @Nullable
    public final String getClassName() {
        return this.className;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as an unchecked type, so the original exception
        // propagates unchanged; the return type lets callers write throw.
        throw (T) thrown;
    }
}
