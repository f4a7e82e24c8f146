/*
 * Exposes the int range and size constants as static fields (4 bytes, 32 bits), along with a
 * singleton instance and two empty methods that only carry the SinceKotlin annotation.
 */
package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

/**
 * Constants describing the int type.
 */
public final class IntConstants {

    public static final int MIN_VALUE = Integer.MIN_VALUE;
    public static final int MAX_VALUE = Integer.MAX_VALUE;
    public static final int SIZE_BYTES = 4;
    public static final int SIZE_BITS = 32;

    @NotNull
    public static final IntConstants INSTANCE = new IntConstants();

    @SinceKotlin(version = "1.3")
    public static void sizeBytesAnnotations() {}

    @SinceKotlin(version = "1.3")
    public static void sizeBitsAnnotations() {}
}
