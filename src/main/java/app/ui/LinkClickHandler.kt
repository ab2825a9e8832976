/*
 * Turns a tap offset into a link action. It looks up a string annotation at that offset, then
 * either passes the annotated text to onClick or opens the annotation's value as a URI.
 */
package app.ui

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString

class LinkClickHandler(
    private val annotatedText: AnnotatedString,
    private val onClick: ((String) -> Unit)?,
    private val uriHandler: UriHandler
) : Function1<Int, Unit> {

    override fun invoke(offset: Int) {
        // The first string annotation covering the tapped offset is treated as the tapped link.
        val annotation = annotatedText.getStringAnnotations(
            start = offset,
            end = offset
        ).firstOrNull()

        if (annotation != null) {
            if (onClick != null) {
                onClick(
                    annotatedText.subSequence(annotation.start, annotation.end).toString()
                )
            } else {
                uriHandler.openUri(annotation.item)
            }
        }
    }
}
