package unnamed;

/** The owner a SetResultOnSuccessListener was made for. */
public interface ListenerOwner {}
