/*
 * Builds a function that copies a throwable by reflection so its stack trace can be recovered,
 * with CopyableThrowable instances using their own createCopy instead. createConstructor rejects
 * classes that declare instance fields beyond Throwable's, then scores each public constructor by
 * its parameter shape and keeps the best one. Each candidate is wrapped so that a copy which
 * throws or changes the message yields null.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import kotlinx.coroutines.CopyableThrowable

/**
 * Counts the instance fields of Throwable and its superclasses, or gives -1 if reflection fails,
 * so it cannot match a subclass whose own count fell back to 0.
 */
private val throwableFieldCount = Throwable::class.java.safeFieldCount(-1)

private val platformFactory = try {
    if (PlatformDetector.isAndroid) AndroidPlatformFactory else JvmPlatformFactory
} catch (e: Throwable) { AndroidPlatformFactory }

internal fun <T : Throwable> createConstructorFor(
    javaClass: Class<T>
): (Throwable) -> Throwable? = run { createConstructor(javaClass) }

private fun <T : Throwable> createConstructor(
    javaClass: Class<T>
): (Throwable) -> Throwable? {
    // Classes with instance fields beyond those of Throwable are not copied reflectively
    if (throwableFieldCount != javaClass.safeFieldCount(0)) return NullCauseFunction

    // Scores are (String, Throwable)=3, (String)=2, (Throwable)=1, no-arg=0, and any other shape
    // -1 with a null function; e.g. a class with no-arg and (String) constructors gets the
    // (String) copier.
    return javaClass.constructors
        .map { ctor ->
            @Suppress("UNCHECKED_CAST")
            when (ctor.parameterTypes.size) {
                // No parameters: x().apply { initCause(cause) }
                0 -> wrapWithCauseCheck { e: Throwable ->
                    (ctor as Constructor<T>).newInstance().apply { initCause(e) }
                } to 0
                // One parameter: x(message).apply { initCause(cause) } or x(cause)
                1 -> when (ctor.parameterTypes[0]) {
                    String::class.java -> wrapWithCauseCheck { e: Throwable ->
                        (ctor as Constructor<T>).newInstance(e.message).apply { initCause(e) }
                    } to 2
                    Throwable::class.java -> wrapWithCauseCheck { e: Throwable ->
                        (ctor as Constructor<T>).newInstance(e)
                    } to 1
                    else -> null to -1
                }
                // Two parameters: x(message, cause)
                2 -> when {
                    ctor.parameterTypes[0] == String::class.java &&
                            ctor.parameterTypes[1] == Throwable::class.java -> wrapWithCauseCheck { e: Throwable ->
                        (ctor as Constructor<T>).newInstance(e.message, e)
                    } to 3
                    else -> null to -1
                }
                else -> null to -1
            }
        }
        // Keep the first constructor with the highest priority
        .fold(null as Pair<((Throwable) -> Throwable?)?, Int>?) { acc, pair ->
            when {
                // The strict > keeps the earlier constructor on ties; a -1 entry wins only when
                // every constructor is unsupported, and then first is null and NullCauseFunction
                // is returned, as it also is for an empty constructor list.
                acc == null || pair.second > acc.second -> pair
                else -> acc
            }
        }?.first
        ?: NullCauseFunction
}

private fun Class<*>.countInstanceFields(
    fieldCount: Int = 0
): Int {
    var accumulatedFieldCount = fieldCount
    var clazz: Class<*>? = this // Starting class

    do { // for each superclass
        // Counts the non-static fields declared at each level up to Object, so inherited fields
        // are included.
        accumulatedFieldCount += clazz!!.declaredFields.count {
            !Modifier.isStatic(it.modifiers)
        }
        clazz = clazz.superclass
    } while (clazz != null)

    return accumulatedFieldCount
}

private fun Class<*>.safeFieldCount(
    fieldCount: Int
): Int = runCatching { countInstanceFields() }.getOrDefault(fieldCount)

private fun wrapWithCauseCheck(
    function: (Throwable) -> Throwable?
): (Throwable) -> Throwable? = wrap@{ e ->
    try {
        function(e).takeIf {
            // Accepts the copy only if its message equals the original's or the original's
            // toString(); e.g. for an original whose message is null, a (String) copy also has a
            // null message and is accepted.
            e.message == it?.message || it?.message == e.toString()
        }
    } catch (e: Throwable) {
        null
    }
}

internal fun <T : Throwable> T.recoverStackTrace(): T? = when (this) {
    is CopyableThrowable<*> -> runCatching {
        @Suppress("UNCHECKED_CAST")
        (this as CopyableThrowable<T>).createCopy()
    }.getOrNull()
    else -> {
        @Suppress("UNCHECKED_CAST")
        platformFactory.constructorFor(javaClass)(this) as T?
    }
}
