/*
 * Maps the widget enums to stored values and back: WidgetType by its ordinal and
 * WidgetExperienceType by its name, with null passing through.
 */
package app.converter

import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType

// Room type converter for the widget enums
class EnumConverter {
    fun fromWidgetType(type: WidgetType?): Int? = type?.ordinal

    /**
     * An ordinal outside the enum's range gives null instead of throwing.
     */
    fun toWidgetType(value: Int?): WidgetType? = value?.let { WidgetType.values().getOrNull(it) }

    fun fromExperienceType(type: WidgetExperienceType?): String? = type?.name

    fun toExperienceType(value: String?): WidgetExperienceType? =
        WidgetExperienceType.values().firstOrNull { it.name == value }
}
