/*
 * Renders text whose web links are coloured, underlined and tappable. LinkifiedText finds URL
 * spans in the plain string, copies each into the AnnotatedString as a style plus a "URL"
 * annotation, and builds a LinkClickHandler for it. ClickableLinkText shows the text and saves
 * every TextLayoutResult in remembered state through TextStateUpdater. Its pointer-input block
 * maps taps to offsets through that state and then calls the handler, so taps resolve only once a
 * layout has arrived.
 */
package app.ui

import android.os.Build
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.theme.LocalAppColors

/**
 * Made Link text clickable
 */
@Composable
fun ClickableLinkText(
    annotatedText: AnnotatedString,
    modifier: Modifier,
    color: Color,
    fontSize: TextUnit,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
    onClick: (Int) -> Unit
) {
    // Holds the most recent layout and survives recomposition. It starts as null, so taps made
    // before the first layout pass do nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Keyed on onClick, so the tap detector restarts when a different handler is passed. Without
    // the key, the running coroutine would keep calling the old handler.
    val pressIndicator = modifier.pointerInput(onClick) {
        linkPointerInput(this, layoutResult, onClick)
    }
    // Rebuilt only when onTextLayout changes, so the same updater keeps writing into layoutResult
    // and forwarding each layout to the caller.
    val onLayout = remember(onTextLayout) {
        TextStateUpdater(layoutResult, onTextLayout)
    }
    // These arguments are passed by position after the text, so their order must follow Text's own
    // parameter order.
    Text(
        annotatedText,
        pressIndicator, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
        onTextLayout = onLayout,
        style = style
    )
}

/**
 * Only text, color, textAlign and style have no defaults. When onClick is null, a tap opens the
 * link's URL through the platform UriHandler; otherwise onClick receives the tapped link text.
 */
@Composable
fun LinkifiedText(
    text: String,
    modifier: Modifier = Modifier,
    linkColor: Color = LocalAppColors.current.link,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign?,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle,
    onClick: ((String) -> Unit)? = null // for custom function
) {
    val uriHandler = LocalUriHandler.current
    // The whole text is appended first, so offsets found in the spannable built from the same
    // string map one-to-one onto the annotated string.
    val annotatedString = buildAnnotatedString {
        append(text)

        // From Android Q on the links are detected through addLinkify with a URLSpan mapper,
        // below it through the platform Linkify with web URLs only.
        val spannableString = TrackedSpannableString(text)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ComposeViewUtils.addLinkify(spannableString, UrlSpanMapper())
        } else {
            Linkify.addLinks(spannableString, Linkify.WEB_URLS)
        }

        // Only the URLSpan records of the spannable are turned into LinkInfo entries.
        val urls: ArrayList<LinkInfo> = arrayListOf()
        spannableString.spans

            .filter { record -> record.span is URLSpan }
            .mapTo(ArrayList(spannableString.spans.count())) {
                val span: URLSpan = it.span as URLSpan
                LinkInfo(span.url, it.start, it.end)
            }

            .also(urls::addAll)

        // Each link range is marked twice, once with a visual style and once with a "URL"
        // annotation holding the URL. LinkClickHandler reads only the annotation.
        urls.forEach { linkInfo: LinkInfo ->
            addStyle(
                style = SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                ),
                start = linkInfo.start,
                end = linkInfo.end
            )
            addStringAnnotation(
                tag = "URL",
                annotation = linkInfo.url,
                start = linkInfo.start,
                end = linkInfo.end
            )
        }
    }

    // Recreated when the text, the callback or the UriHandler changes, so a tap always resolves
    // against the current annotated string.
    val onTapHandler = remember(annotatedString, onClick, uriHandler) {
        LinkClickHandler(
            annotatedText = annotatedString,
            onClick = onClick,
            uriHandler = uriHandler
        )
    }

    // The handler is passed as onClick, which ClickableLinkText calls with the character offset of
    // each tap.
    ClickableLinkText(
        annotatedText = annotatedString,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
        onClick = onTapHandler
    )
}
