/*
 * Binding subclass that must expose its current status as a StateFlow of StatusModel.State.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import org.jetbrains.annotations.NotNull;

public abstract class StatusProvider extends ServiceComponents.Binding {
    @NotNull
    public abstract StateFlow<StatusModel.State> getStatusFlow();
}
