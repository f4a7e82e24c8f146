/*
 * Adds nothing: registerDefaults leaves the given protobuf extension registry as it was.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistryHelper {
    public static void registerDefaults(ExtensionRegistryLite registry) {
    }
}
