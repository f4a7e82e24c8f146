package unnamed;

/** A row of a Section. */
public interface Row {}
