package app.di

import android.content.Context
import android.util.TypedValue

object ThemeAttributeResolver {
    fun resolveAttributeResourceId(context: Context, attributeId: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attributeId, value, true)
        return value.resourceId
    }

    // The colour resource the attribute points to: its caller hands it to highlightText's colorRes.
    fun resolveColor(context: Context, attributeId: Int): Int = resolveAttributeResourceId(context, attributeId)
}
