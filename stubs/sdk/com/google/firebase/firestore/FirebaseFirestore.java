// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): documents by
// path in this process, with no server behind them; a listener gets the document's snapshot.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }
}
