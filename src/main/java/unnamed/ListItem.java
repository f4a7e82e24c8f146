package unnamed;

/** One item of an ItemList. */
public interface ListItem {}
