package unnamed

/** Whether the code runs on Android's VM, where the exception constructors are kept in a weak map. */
internal object PlatformDetector {
    val isAndroid: Boolean = System.getProperty("java.vm.name")?.contains("Dalvik") == true
}

/** The exception copy constructors found by createConstructorFor, kept per class. */
internal interface CtorCache {
    fun constructorFor(javaClass: Class<out Throwable>): (Throwable) -> Throwable?
}

internal object AndroidPlatformFactory : CtorCache {
    private val cache = java.util.WeakHashMap<Class<out Throwable>, (Throwable) -> Throwable?>()

    override fun constructorFor(javaClass: Class<out Throwable>) =
        synchronized(cache) { cache.getOrPut(javaClass) { createConstructorFor(javaClass) } }
}

internal object JvmPlatformFactory : CtorCache {
    private val cache = object : ClassValue<(Throwable) -> Throwable?>() {
        @Suppress("UNCHECKED_CAST")
        override fun computeValue(type: Class<*>) = createConstructorFor(type as Class<Throwable>)
    }

    override fun constructorFor(javaClass: Class<out Throwable>): (Throwable) -> Throwable? = cache.get(javaClass)
}
