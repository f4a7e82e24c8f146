package unnamed;

/** Declares element types non-null unless marked (ForwardingBlockingQueue). */
public @interface ElementTypesAreNonnullByDefault {}
