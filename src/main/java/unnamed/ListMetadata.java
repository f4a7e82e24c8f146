package unnamed;

/** Metadata of an ItemList. */
public interface ListMetadata {}
