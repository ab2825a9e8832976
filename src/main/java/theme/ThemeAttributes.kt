@file:JvmName("ThemeAttributes")

package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes

/** The resource id the theme attribute [attr] points to (0 when unset). */
fun resolveAttributeResourceId(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/** The resource id the theme attribute [attr] points to (0 when unset). */
@JvmName("resolveAttributeResourceIdOf")
fun Context.resolveAttributeResourceId(@AttrRes attr: Int): Int = resolveAttributeResourceId(this, attr)

/** The colour resource the theme attribute [attr] points to: its callers hand it to highlightText's colorRes. */
@ColorRes
fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int = resolveAttributeResourceId(context, attr)

@ColorRes
fun Context.getThemeColor(@AttrRes attr: Int): Int = resolveColorAttr(this, attr)
