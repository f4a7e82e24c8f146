package unnamed;

/**
 * Carries only class-level annotations and declares no members.
 */
@NonnullByDefault
@GwtCompatible(emulated = true)
public class EmulatedSupport {}
