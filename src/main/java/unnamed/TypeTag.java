package unnamed;

/** Type marker that MarkerInterface carries. */
public @interface TypeTag {}
