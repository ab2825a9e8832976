/*
 * Text that shrinks its own font until the laid-out text no longer overflows, and stays invisible
 * until then. Each layout goes to ExistingTextElement. On overflow it scales the font size down in
 * fontSizeState, which recomposes and lays the text out again; otherwise it sets readyToDraw.
 * AutoSizeText draws the content only once that flag is true. For example, text measuring 200 px
 * tall in a 100 px box gets a scale of 0.5, so 16 sp becomes 8 sp on the next pass.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun TextContent(
    text: String,
    modifier: Modifier = Modifier,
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
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle
) {
    // Holds the working style. It starts as the given style and keeps any shrunk size across
    // recompositions.
    val fontSizeState = remember { mutableStateOf(style) }
    val readyToDraw = remember { mutableStateOf(false) }
    val textStyleState = fontSizeState.value

    // El texto no se dibuja hasta que el tamaño de fuente ya no provoca desbordamiento.
    val drawContent = remember { AutoSizeText(readyToDraw) }
    val contentModifier = modifier.drawWithContent(drawContent)

    // Rebuilt when onTextLayout changes, so the caller still receives every layout result after
    // the size check.
    val textLayout = remember(onTextLayout) { ExistingTextElement(onTextLayout, fontSizeState, readyToDraw) }

    Text(
        text = text,
        modifier = contentModifier,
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
        minLines = minLines,
        onTextLayout = textLayout,
        style = textStyleState,
    )
}
