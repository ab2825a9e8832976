// Stand-in for Facebook SDK's com.facebook.internal.instrument.crashshield.CrashShieldHandler: objects that crashed
// once are skipped afterwards.
package fbguard

import java.util.Collections
import java.util.WeakHashMap
import timber.log.Timber

object CrashGuard {
    private val crashingObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    @JvmStatic
    fun handleThrowable(e: Throwable, o: Any) {
        crashingObjects.add(o)
        Timber.e(e)
    }
}
