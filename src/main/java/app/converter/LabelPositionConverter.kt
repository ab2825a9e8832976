/*
 * Converts LabelPosition to its value string for storage, and parses it back through
 * LabelPositionParser.
 */
package app.converter

import com.calbedex.android_sdk.shared.LabelPosition

class LabelPositionConverter {
    fun fromLabelPosition(position: LabelPosition?): String? = position?.value

    fun toLabelPosition(value: String?): LabelPosition? = LabelPosition.LabelPositionParser.parse(value)
}
