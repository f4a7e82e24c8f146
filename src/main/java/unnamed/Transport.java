package unnamed;

/** The field slots that a FieldBinding addresses by ordinal. */
public enum Transport {}
