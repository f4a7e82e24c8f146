package unnamed;

import com.google.gson.Gson;

public abstract class CloudObjectState {
    @sa5
    public final String className;
    @sa5
    public com.google.firebase.firestore.e documentReference;
    @sa5
    public final String instanceId;
    @sa5
    public ListenerHandle listenerRegistration;
    @sa5
    public Function1<? super Throwable, Unit> onError;
    @sa5
    public Function1<? super String, Unit> onSuccess;
    @NotNull
    public String path;

    /**
     * Bit 0 of i2 marks the count as omitted, so it defaults to 1. A non-null obj is rejected.
     */
    public static void retryWithSub$default(CloudObjectState cloudObjectState, int i, int i2, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: retryWithSub");
        }
        if ((i2 & 1) != 0) {
            i = 1;
        }
        cloudObjectState.retryWithSub(i);
    }

    /**
     * Snapshot callback for attempt i. Errors on attempts 1 to 3 sleep i*100 ms (100, 200, 300) on
     * the callback thread, then re-register with i+1. Only an error on attempt 4 or later reaches
     * onError.
     */
    public static final void retryWithSub$lambda$1(int i, CloudObjectState this$0, com.google.firebase.firestore.f snapshot, com.google.firebase.firestore.h error) {
        Object data;
        CloudLogger logger = CloudLogger.INSTANCE;
        // Every callback is logged, whether it carries an error or data.
        String message = error == null ? null : error.getMessage();
        logger.log("RioCloudObjectState.subscribe addSnapshotListener error: " + message);
        logger.log("RioCloudObjectState.subscribe addSnapshotListener value: " + new Gson().toJson(snapshot == null ? null : snapshot.q()));
        if (error != null) {
            if (i > 3) {
                Function1<? super Throwable, Unit> function12 = this$0.onError;
                if (function12 == null) {
                    return;
                }
                function12.invoke(error);
                return;
            }
            try {
                // If the sleep is interrupted, the checked exception escapes the callback
                // unchecked.
                Thread.sleep(i * 100);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
            this$0.retryWithSub(i + 1);
            return;
        }
        Function1<? super String, Unit> function13 = this$0.onSuccess;
        if (function13 == null) {
            return;
        }
        if (snapshot != null) {
            data = snapshot.q();
        } else {
            data = null;
        }
        // A null snapshot is serialized by Gson as the string "null".
        function13.invoke(new Gson().toJson(data));
    }

    /**
     * Bit 0 and bit 1 of i mark the success and error callbacks as omitted, making them null.
     */
    public static void subscribe$default(CloudObjectState cloudObjectState, Function1 function1, Function1 function12, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribe");
        }
        if ((i & 1) != 0) {
            function1 = null;
        }
        if ((i & 2) != 0) {
            function12 = null;
        }
        cloudObjectState.subscribe(function1, function12);
    }

    public CloudObjectState(CloudObjectInstance instance, DefaultConstructorMarker marker) {
        this(instance);
    }

    public CloudObjectState(CloudObjectInstance instance) {
        this.path = "";
        this.className = instance.getClassName();
        this.instanceId = instance.getInstanceId();
        // Project p, class c and instance x give "/projects/p/classes/c/instances/x/".
        this.path = "/projects/" + CloudProject.INSTANCE.getProjectId() + "/classes/" + this.className + "/instances/" + this.instanceId + "/";
        // The runtime subclass is already known inside the base constructor. User and role states
        // append their id segment; other subclasses keep the trailing-slash path.
        if (this instanceof CloudUserState) {
            this.path += "userState/" + UserSession.INSTANCE.getUserId();
        } else if (this instanceof CloudRoleState) {
            this.path += "roleState/" + UserSession.INSTANCE.getRoleId();
        }
    }

    public final void retryWithSub(final int i) {
        CloudLogger logger = CloudLogger.INSTANCE;
        logger.log("RioCloudObjectState.retryWithSub retryCount: " + i);
        CloudDocumentStore documents = CloudDocumentStore.INSTANCE;
        // Each attempt re-fetches the document and registers a fresh listener, overwriting the
        // stored registration.
        this.documentReference = documents.getDocument(this.path);
        logger.log("RioCloudObjectState.subscribe document " + this.documentReference);
        com.google.firebase.firestore.e document = this.documentReference;
        ListenerHandle registration = null;
        if (document != null) {
            registration = document.j((snapshot, error) -> CloudObjectState.retryWithSub$lambda$1(i, this, snapshot, error));
        }
        this.listenerRegistration = registration;
    }

    public final void subscribe(@sa5 Function1<? super String, Unit> function1, @sa5 Function1<? super Throwable, Unit> function12) {
        // Callbacks are stored before the first attempt so the listener sees them.
        this.onSuccess = function1;
        this.onError = function12;
        retryWithSub(1);
    }

    public final void unsubscribe() {
        // Nothing happens before subscribe or when no document was returned.
        ListenerHandle registration = this.listenerRegistration;
        if (registration != null) {
            registration.remove();
        }
    }

    @sa5
    public final String getInstanceId() {
        return this.instanceId;
    }

    @sa5
    public final String getClassName() {
        return this.className;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
