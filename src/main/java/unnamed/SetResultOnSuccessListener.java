/*
 * Completes a task when a string lookup succeeds: the received id goes into a ResultBuilder value,
 * and the built result is handed to the completion source.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetResultOnSuccessListener implements OnSuccessListener<String> {
    private final TaskCompletionSource completionSource;

    public SetResultOnSuccessListener(ListenerOwner owner, TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(String installationId) {
        // The completion source receives the built object, not the raw string.
        this.completionSource.setResult(new ResultBuilder().setValue(installationId).build());
    }
}
