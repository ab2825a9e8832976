/*
 * Builds a display string from a translation key by replacing each "{key}" placeholder with the
 * formatted value of its parameter, either as plain text or, in Compose, as an AnnotatedString.
 * The Compose variant first builds the plain result. It then highlights the values of parameters
 * flagged highlighted, and finally the translation of highlightedKey, finding each one by matching
 * its text.
 */
package hu.jalbenex.core.data.network.model.loyalty

import android.content.Context
import androidx.compose.runtime.Composable
import app.di.getTranslation
import compose.TextHighlighter
import com.squareup.moshi.JsonClass
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

@JsonClass(generateAdapter = true)
data class TextResources(
    val key: String,
    val highlightedKey: String?,
    val parameters: List<TextResourceParameter>?,
) {
    /**
     * Parameters are applied in list order, and replace substitutes every occurrence. Example:
     * "Reach {tier} by {date}" with a TIER and a DATE parameter gets both formatted values. When
     * parameters is null, the plain translation is returned.
     */
    fun getParameterizedString(context: Context): String {
        val baseText = getTranslation(context, key, false)
        return parameters?.fold(baseText) { currentText, parameter ->
            currentText.replace("{${parameter.key}}", parameter.getParameterValue(context))
        } ?: baseText
    }

    @Composable
    fun getParameterizedString(): AnnotatedString {
        val context = LocalContext.current
        val baseAnnotatedText =
            AnnotatedString.Builder().apply {
                append(getParameterizedString(context))
            }.toAnnotatedString()

        val highlightedParametersText =
            parameters?.fold(baseAnnotatedText) { currentText, parameter ->
                if (parameter.highlighted) {
                    TextHighlighter.highlightMatches(
                        text = currentText,
                        highlightedText = parameter.getParameterValue(context),
                        ignoreCase = false,
                        reverseSearch = false,
                    )
                } else {
                    currentText
                }
            } ?: baseAnnotatedText

        return this.highlightedKey?.let { highlightedKey ->
            TextHighlighter.highlightMatches(
                text = highlightedParametersText,
                highlightedText = getTranslation(context, highlightedKey, false),
                ignoreCase = false,
                reverseSearch = false,
            )
        } ?: highlightedParametersText
    }
}
