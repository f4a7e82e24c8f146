package unnamed;

/** Marks a public API class (DataEncoder). */
public @interface PublicApi {}
