package unnamed;

/** How a Section looks. */
public interface Appearance {}
