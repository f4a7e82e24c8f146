package unnamed;

/**
 * Constants describing the int type.
 */
public final class IntConstants {

    public static final int MIN_VALUE = Integer.MIN_VALUE;
    public static final int MAX_VALUE = Integer.MAX_VALUE;
    /**
     * 4 bytes times 8 bits gives 32, matching Integer.BYTES and Integer.SIZE.
     */
    public static final int SIZE_BYTES = 4;
    public static final int SIZE_BITS = 32;

    @i95
    public static final IntConstants INSTANCE = new IntConstants();

    @ed7(version = "1.3")
    public static void sizeBytesAnnotations() {}

    @ed7(version = "1.3")
    public static void sizeBitsAnnotations() {}
}
