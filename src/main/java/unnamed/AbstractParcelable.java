package unnamed;

public abstract class AbstractParcelable implements ParcelableData {
    @Override
    public final int describeContents() {
        return 0;
    }
}
