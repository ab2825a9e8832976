package dialog

import android.os.Bundle

object BundleUtils {
    // The class loader has to be set before the bundle is unparcelled by the key lookup.
    fun containsBundleKey(bundle: Bundle, paramName: String, clazz: Class<*>, key: String): Boolean {
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }
}
