/*
 * Builds a one-receiver property reference from owner class, name and JVM signature with flags 0,
 * passes it to Reflection.property1 and returns the reference.
 */
package app.theme

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection

object PropertyReferenceFactory {
    @JvmStatic
    fun newPropertyReference(owner: Class<*>, name: String, signature: String): PropertyReference1Impl {
        val reference = PropertyReference1Impl(owner, name, signature, 0)
        Reflection.property1(reference)
        return reference
    }
}
