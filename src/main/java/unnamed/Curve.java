package unnamed;

/** Scale curve of a Measurements range. */
public interface Curve {}
