/*
 * Looks up an optional extension registry class by name once, when this class loads, and prefers
 * it over plain ExtensionRegistryLite when it exists. Its static factories are called by
 * reflection; if the class is absent or the call throws, each method falls back to
 * ExtensionRegistryLite's own factory.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistryLoader {
  public static final String REGISTRY_CLASS_NAME =
      "androidx.datastore.preferences.protobuf.ExtensionRegistry";
  public static final Class<?> REGISTRY_CLASS = loadRegistryClass();

  public static ExtensionRegistryLite newExtensionRegistry() {
    if (REGISTRY_CLASS != null) {
      try {
        return invokeRegistryMethod("newInstance");
      } catch (Exception ignored) {
      }
    }
    return ExtensionRegistryLite.newInstance();
  }

  public static ExtensionRegistryLite getEmptyExtensionRegistry() {
    if (REGISTRY_CLASS != null) {
      try {
        return invokeRegistryMethod("getEmptyRegistry");
      } catch (Exception ignored) {
      }
    }
    return ExtensionRegistryLite.getEmptyRegistry();
  }

  public static final ExtensionRegistryLite invokeRegistryMethod(String methodName) throws Exception {
    // Call only when REGISTRY_CLASS is non-null; the named method must be static and take no
    // arguments, since invoke gets a null target.
    return (ExtensionRegistryLite) REGISTRY_CLASS.getDeclaredMethod(methodName).invoke(null);
  }

  public static boolean isExtensionRegistry(ExtensionRegistryLite registry) {
    return REGISTRY_CLASS != null && REGISTRY_CLASS.isAssignableFrom(registry.getClass());
  }

  public static Class<?> loadRegistryClass() {
    try {
      return Class.forName(REGISTRY_CLASS_NAME);
    } catch (ClassNotFoundException e) {
      // ExtensionRegistry class does not exist.
      return null;
    }
  }
}
