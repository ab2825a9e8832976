/*
 * Reads text from view attributes and resolves string resources through getTranslationByResId
 * rather than a plain resource lookup. Both helpers are member extensions of the object, so
 * callers must have AttributeUtils in scope to use them.
 */
package app.ext

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import app.di.getTranslationByResId
import timber.log.Timber

object AttributeUtils {

    /**
     * A resource id of 0 means the attribute holds no reference. In that case, or in the layout
     * editor, the raw string is returned.
     */
    fun TypedArray.getResourceString(index: Int, view: View): String? = this@getResourceString.getResourceId(index, 0).let {
            if (!view.isInEditMode && it != 0) {
                getTranslationByResId(it, view.context, false)
            } else getString(index)
        }

    fun AttributeSet.readTextAttribute(context: Context, withPlaceholder: Boolean = false, function: (String) -> Unit) {
        // Only android.R.attr.text is requested, so index 0 is that attribute. The callback runs
        // only for a resource reference, errors are logged, and recycle always runs.
        val typedArray = context.obtainStyledAttributes(this, intArrayOf(android.R.attr.text), 0, 0)
        try {
            typedArray.getResourceId(typedArray.getIndex(0), 0).let {
                if (it != 0) {
                    function(getTranslationByResId(it, context, withPlaceholder))
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            typedArray.recycle()
        }
    }
}
