package unnamed;

/** Marks generated code (FieldBinding). */
public @interface Generated {}
