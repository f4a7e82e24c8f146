package unnamed;

public final class ExtensionRegistryHelper {
    public static void registerDefaults(ExtensionRegistryLite registry) {
    }
}
