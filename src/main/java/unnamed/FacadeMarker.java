package unnamed;

/** Class marker carried by the SortOptionsKt facade. */
public @interface FacadeMarker {}
