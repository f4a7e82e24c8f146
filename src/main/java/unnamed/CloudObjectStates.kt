package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/** A backend object's instance: its class and id, as CloudObjectState subscribes to its state. */
interface CloudObjectInstance {
    val className: String?
    val instanceId: String?
}

/** The backend project the client talks to (RioClient sets it). */
object CloudProject {
    var projectId: String? = null
}

/** The state kept for the signed-in user under an instance. */
abstract class CloudUserState(instance: CloudObjectInstance) : CloudObjectState(instance)

/** The state kept for the user's role under an instance. */
abstract class CloudRoleState(instance: CloudObjectInstance) : CloudObjectState(instance)

/** The realtime documents that hold the objects' states. */
object CloudDocumentStore {
    fun getDocument(path: String): DocumentReference? = FirebaseFirestore.getInstance().document(path)
}
