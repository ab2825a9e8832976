/*
 * Stores TitleAlign as its value string.
 */
package app.converter

import com.calbedex.android_sdk.ui.theme.TitleAlign

class TitleAlignConverter {
    fun fromTitleAlign(align: TitleAlign?): String? = align?.value

    /**
     * Only "left" and "right", in any case, map to their own values. Null and any other string
     * become CENTER.
     */
    fun toTitleAlign(value: String?): TitleAlign = when (value?.lowercase()) {
        "left" -> TitleAlign.LEFT
        "right" -> TitleAlign.RIGHT
        else -> TitleAlign.CENTER
    }
}
