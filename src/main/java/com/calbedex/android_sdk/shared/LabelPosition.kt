/*
 * Enumerates label positions with lowercase string values and a case-insensitive parser.
 */
package com.calbedex.android_sdk.shared

enum class LabelPosition(val value: String) {
    IN("in"),
    OUT("out")
    ;

    object LabelPositionParser {
        /**
         * "OUT" yields OUT, while null or unrecognized input such as "top" yields null.
         */
        @JvmStatic
        fun parse(value: String?): LabelPosition? = when (value?.lowercase()) {
            "in" -> IN
            "out" -> OUT
            else -> null
        }
    }
}
