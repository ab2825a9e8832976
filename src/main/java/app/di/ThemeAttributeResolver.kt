package app.di

import android.content.Context
import android.util.TypedValue

object ThemeAttributeResolver {
    fun resolveAttributeResourceId(context: Context, attributeId: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attributeId, value, true)
        return value.resourceId
    }

    fun resolveColor(context: Context, attributeId: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attributeId, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
