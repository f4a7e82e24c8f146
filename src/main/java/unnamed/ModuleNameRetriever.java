/*
 * Finds the module name of a continuation's class by chaining three reflective calls: getModule,
 * getDescriptor and name. initMethods looks up those methods once and stores them in the static
 * cachedMethods, or stores the EMPTY sentinel when any lookup throws. getModuleName reuses that
 * cache and returns null as soon as a step yields null or the sentinel is cached. Throwables from
 * the lookup or from an invoke are rethrown unwrapped.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Looks up the name of the module that declares a continuation's class, using reflection. */
@SourceDebugExtension("SMAP\nDebugMetadata.kt\nKotlin\n*S Kotlin\n*F\n"
        + "+ 1 DebugMetadata.kt\nkotlin/coroutines/jvm/internal/ModuleNameRetriever\n"
        + "+ 2 fake.kt\n"
        + "kotlin/jvm/internal/FakeKt\n"
        + "*L\n"
        + "1#1,134:1\n"
        + "1#2:135\n"
        + "*E\n")
public final class ModuleNameRetriever {
    @NonNull
    public static final ModuleNameRetriever INSTANCE;
    @NonNull
    public static final ModuleMethods EMPTY;
    /**
     * Null until initMethods first runs. After that, every getModuleName call reuses it, whichever
     * continuation it receives.
     */
    @Nullable
    public static ModuleMethods cachedMethods;

    static {
        INSTANCE = new ModuleNameRetriever();
        // getModuleName compares against EMPTY by identity. A failed lookup must store this exact
        // instance, because a fresh all-null ModuleMethods would not match.
        EMPTY = new ModuleMethods(null, null, null);
    }

    public final ModuleMethods initMethods(Continuation continuation) {
        ModuleMethods methods;
        try {
            // Where Class has no getModule method, this throws and the catch stores EMPTY. Every
            // later call then returns null without retrying.
            Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
            // Both types are loaded by name through the continuation's class loader, so this code
            // names neither of them at compile time.
            Method getDescriptorMethod = continuation.getClass().getClassLoader().loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor");
            Method nameMethod = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name");
            methods = new ModuleMethods(getModuleMethod, getDescriptorMethod, nameMethod);
        } catch (Exception e) {
            methods = EMPTY;
        }

        // The result is cached as well as returned, so methods found through the first
        // continuation serve all later ones.
        return cachedMethods = methods;
    }

    @Nullable
    public final String getModuleName(@NonNull Continuation continuation) {
        try {
            ModuleMethods cached = cachedMethods;
            if (cached == null) {
                cached = this.initMethods(continuation);
            }

            ModuleMethods methods = cached;
            // Once the sentinel is cached, this branch returns null on every call without invoking
            // anything.
            if (methods == EMPTY) {
                return null;
            } else {
                Method getModuleMethod = methods.getModuleMethod;
                Object module;
                if (getModuleMethod != null) {
                    // getModule is an instance method of Class, so it is invoked on the
                    // continuation's class object rather than on the continuation.
                    module = getModuleMethod.invoke(continuation.getClass());
                } else {
                    module = null;
                }

                if (module == null) {
                    return null;
                } else {
                    Method getDescriptorMethod = methods.getDescriptorMethod;
                    Object descriptor;
                    if (getDescriptorMethod != null) {
                        descriptor = getDescriptorMethod.invoke(module);
                    } else {
                        descriptor = null;
                    }

                    if (descriptor == null) {
                        return null;
                    } else {
                        Method nameMethod = methods.nameMethod;
                        Object nameValue;
                        if (nameMethod != null) {
                            nameValue = nameMethod.invoke(descriptor);
                        } else {
                            nameValue = null;
                        }

                        // A non-String result, including null, yields null instead of a
                        // ClassCastException.
                        return nameValue instanceof String ? (String)nameValue : null;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from the chain, including one raised inside initMethods or an invoke,
            // reaches the caller as itself rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Holds the three reflected methods. Any of them may be null, and getModuleName treats a null
     * method as ending the chain with a null result.
     */
    public static final class ModuleMethods {
        @Nullable
        @JvmField
        public final Method getModuleMethod;
        @Nullable
        @JvmField
        public final Method getDescriptorMethod;
        @Nullable
        @JvmField
        public final Method nameMethod;

        public ModuleMethods(@Nullable Method getModuleMethod, @Nullable Method getDescriptorMethod, @Nullable Method nameMethod) {
            this.getModuleMethod = getModuleMethod;
            this.getDescriptorMethod = getDescriptorMethod;
            this.nameMethod = nameMethod;
        }
    }
}
