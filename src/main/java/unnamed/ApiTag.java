package unnamed;

/** API marker that MarkerInterface carries. */
public @interface ApiTag {}
