/*
 * Runnable that styles a story item's name label from the widget config and the story. It sets the
 * line limit, ellipsis, alignment, visibility, colour, size, text and font. Alignment and font
 * come from the item's own story, while the shown name comes from the story passed in.
 */
package ui.callbacks

import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.view.StoryItem
import com.calbedex.android_sdk.ui.view.WidgetLayout
import app.model.Story
import app.util.AttributeUtils
import widget.WidgetConfigResolver
import widget.getStoryTextColor
import widget.getStoryTextFont
import widget.getStoryTextPosition

internal class StoryTextBinder(
    private val storyItem: StoryItem,
    private val widgetLayout: WidgetLayout,
    private val config: WidgetConfigResolver,
    private val story: Story
) : Runnable {

    override fun run() {

        storyItem.tvName.apply {
            // A fixed layout whose text is not inline allows one line. Every other combination
            // allows four lines, cut with an ellipsis.
            maxLines = if (widgetLayout == WidgetLayout.FIXED && config.getStoryTextPosition() != StoryTextPosition.INLINE) {
                1
            } else {
                4
            }
            ellipsize = TextUtils.TruncateAt.END

            // Left and right map to start and end. A null story or any other value centres the
            // text.
            val textAlign = when (storyItem.story?.getItemTextAlign()) {
                TextAlign.LEFT -> View.TEXT_ALIGNMENT_TEXT_START
                TextAlign.RIGHT ->
                    View.TEXT_ALIGNMENT_TEXT_END

                else -> View.TEXT_ALIGNMENT_CENTER
            }
            textAlignment = textAlign
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL


            visibility =
                if (config.getStoryTextIsVisible()) View.VISIBLE else View.GONE

            setTextColor(config.getStoryTextColor())

            textSize = config.getStoryTextSize().toFloat()

            text = story.data.name

            typeface = Typeface.create(
                this@StoryTextBinder.storyItem.story?.getStoryTextFont() ?: "", Typeface.NORMAL
            )

        }
    }
}
