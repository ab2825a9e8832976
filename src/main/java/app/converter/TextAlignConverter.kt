/*
 * Stores TextAlign as its value string. Reading lowercases the string and gives null when nothing
 * matches.
 */
package app.converter

import com.calbedex.android_sdk.shared.TextAlign

class TextAlignConverter {
    fun fromTextAlign(align: TextAlign?): String? = align?.value

    fun toTextAlign(value: String?): TextAlign? = TextAlign.values().firstOrNull { it.value == value?.lowercase() }
}
