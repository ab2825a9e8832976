/*
 * Holds one named placeholder value for a localized text and turns its raw string into display
 * text according to its type. TIER values are resolved through TierLevel, DATE and DATETIME values
 * are read as epoch milliseconds and formatted with createDateFormat, COPY values are looked up
 * with getTranslation, and TEXT values are returned as they are. If parsing a TIER, DATE or
 * DATETIME value fails, the error is logged through Timber and the raw value is returned instead.
 */
package hu.jalbenex.core.data.network.model.loyalty

import android.content.Context
import app.di.createDateFormat
import app.di.getTranslation
import hu.jalbenex.core.domain.model.TierLevel
import java.util.Date
import com.squareup.moshi.JsonClass
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class TextResourceParameter(
    val key: String,
    val value: String,
    val type: TextResourceParameterType = TextResourceParameterType.TEXT,
    val highlighted: Boolean = false,
) {
    /**
     * Example: a DATE parameter with value "0" gives the epoch instant formatted by
     * createDateFormat, while value "abc" fails toLong and returns "abc" unchanged.
     */
    fun getParameterValue(context: Context): String {
        return when (type) {
            TextResourceParameterType.TIER -> {
                try {
                    TierLevel.valueOf(value).getName(context)
                } catch (ex: Exception) {
                    Timber.e(ex, "Unable to parse TIER type textresource.")
                    value
                }
            }
            TextResourceParameterType.DATE -> {
                try {
                    Date(value.toLong()).let {
                        createDateFormat(context, 2132017909).format(it)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Unable to parse DATE type textresource.")
                    value
                }
            }
            TextResourceParameterType.DATETIME -> {
                try {
                    Date(value.toLong()).let {
                        createDateFormat(context, 2132017852).format(it)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Unable to parse DATETIME type textresource.")
                    value
                }
            }
            TextResourceParameterType.TEXT -> value
            TextResourceParameterType.COPY -> getTranslation(context, value, false)
        }
    }
}
