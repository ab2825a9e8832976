package hu.jalbenex.core.data.network.model.loyalty

import android.content.Context
import androidx.compose.runtime.Composable
import app.di.getTranslation
import compose.TextHighlighter
import com.squareup.moshi.JsonClass
import platform.LocalContext
import text.AnnotatedText

@JsonClass(generateAdapter = true)
data class TextResources(
    val key: String,
    val highlightedKey: String?,
    val parameters: List<TextResourceParameter>?,
) {
    fun getParameterizedString(context: Context): String {
        val baseText = context.getTranslation(key, false)
        return parameters?.fold(baseText) { currentText, parameter ->
            currentText.replace("{${parameter.key}}", parameter.getParameterValue(context))
        } ?: baseText
    }

    @Composable
    fun getParameterizedString(): AnnotatedText {
        val context = LocalContext.current
        val baseAnnotatedText =
            AnnotatedText.Builder().apply {
                append(getParameterizedString(context))
            }.build()

        val highlightedParametersText =
            parameters?.fold(baseAnnotatedText) { currentText, parameter ->
                if (parameter.highlighted) {
                    TextHighlighter.highlightMatches(
                        annotatedText = currentText,
                        query = parameter.getParameterValue(context),
                        matchCase = false,
                        matchWholeWord = false,
                    )
                } else {
                    currentText
                }
            } ?: baseAnnotatedText

        return this.highlightedKey?.let { highlightedKey ->
            TextHighlighter.highlightMatches(
                annotatedText = highlightedParametersText,
                query = context.getTranslation(highlightedKey, false),
                matchCase = false,
                matchWholeWord = false,
            )
        } ?: highlightedParametersText
    }
}
