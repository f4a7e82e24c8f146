package unnamed;

/** One item of a SelectionState. */
public interface Item {}
