package unnamed;

public abstract class StatusProvider extends ServiceComponents.Binding {
    @NotNull
    public abstract ObservableValue<StatusModel.State> getStatusFlow();
}
