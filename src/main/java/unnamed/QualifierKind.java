package unnamed;

/** The kind of qualifier that TypeUseQualifier is. */
public final class QualifierKind {}
