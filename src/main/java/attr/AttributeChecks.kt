/*
 * Throws IllegalArgumentException when the TypedArray holds no value at the given attribute index.
 */
package attr

import android.content.res.TypedArray

object AttributeChecks {
    fun checkAttribute(typedArray: TypedArray, index: Int) {
        if (!typedArray.hasValue(index)) throw IllegalArgumentException("Attribute not defined in set.")
    }
}
