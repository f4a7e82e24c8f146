package unnamed;

/** Declares the types of a class non-null unless marked otherwise (EmulatedSupport). */
public @interface NonnullByDefault {}
