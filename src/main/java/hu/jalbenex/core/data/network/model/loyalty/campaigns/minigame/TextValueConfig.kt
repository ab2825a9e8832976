package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import android.content.Context
import app.di.formatString
import app.di.getTranslation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextValueConfig(
    val textReference: String,
    val copyKey: String? = null,
    val value: String? = null,
) {
    // Prefers the copy key (formatted with the value when both are set), then the raw value.
    fun resolveValue(context: Context): String {
        return when {
            copyKey != null && value != null -> formatString(copyKey, context, value)
            copyKey != null -> getTranslation(context, copyKey, false)
            else -> value.orEmpty()
        }
    }
}
