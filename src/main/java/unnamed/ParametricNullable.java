package unnamed;

/** Marks a type-variable result that may be null (ForwardingBlockingQueue). */
public @interface ParametricNullable {}
