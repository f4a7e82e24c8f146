package unnamed;

/** Marks the constructor of ConnectionFailureHandler. */
public @interface Marked {}
