/*
 * Wraps class loading, method lookup and invocation so that failures come back as null instead of
 * exceptions. Every method returns null at once when FensaTix.isReported holds for this class.
 * Expected reflection failures return null silently, and any other Throwable goes to
 * FensaTix.reportCrash before null is returned.
 */
package app.reflect

import app.fensatix.FensaTix
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

object ReflectionHelper {

    const val NONE = 0

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (FensaTix.isReported(ReflectionHelper::class.java)) {
            return null
        }

        return try {
            // Class.forName also initialises the class, which runs its static initialisers.
            Class.forName(className)
        } catch (cnf: ClassNotFoundException) {
            null
        } catch (throwable: Throwable) {
            FensaTix.reportCrash(throwable, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (FensaTix.isReported(ReflectionHelper::class.java)) {
            return null
        }

        return try {
            // getDeclaredMethod finds methods of any visibility declared on clazz itself, but not
            // inherited ones.
            clazz.getDeclaredMethod(methodName, *parameterTypes)
        } catch (noMethod: NoSuchMethodException) {
            null
        } catch (throwable: Throwable) {
            FensaTix.reportCrash(throwable, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findPublicMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>?): Method? {
        if (FensaTix.isReported(ReflectionHelper::class.java)) {
            return null
        }

        return try {
            // getMethod finds only public methods, including inherited ones.
            clazz.getMethod(methodName, *parameterTypes)
        } catch (noMethod: NoSuchMethodException) {
            null
        } catch (throwable: Throwable) {
            FensaTix.reportCrash(throwable, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, caller: Any?, method: Method, vararg args: Any): Any? {
        if (FensaTix.isReported(ReflectionHelper::class.java)) {
            return null
        }

        return try {
            // a null caller invokes the method statically
            val result: Any? = if (caller != null) clazz.cast(caller) else null
            // ReflectiveOperationException includes InvocationTargetException, so an exception
            // thrown by the invoked method also gives an unreported null. A void method also
            // yields null.
            method.invoke(result, *args)
        } catch (reflectionOperationException: ReflectiveOperationException) {
            null
        } catch (throwable: Throwable) {
            FensaTix.reportCrash(throwable, ReflectionHelper::class.java)
            null
        }
    }
}
