// Stand-in for Cloud Firestore's document reference (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Map;

public final class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** Hands the listener the document as it stands; the registration is already over. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Map<String, Object> data;
        synchronized (store.documents) {
            data = store.documents.get(path);
        }
        listener.onEvent(new DocumentSnapshot(data), null);
        return () -> { };
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
