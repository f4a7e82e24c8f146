package unnamed;

/** Meta-annotation that UsageMarker carries. */
public @interface MetaMarker {}
