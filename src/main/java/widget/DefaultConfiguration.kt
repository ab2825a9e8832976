/*
 * Gathers fallback values for a stories widget's look into one immutable data class with a default
 * for each field, so a bare constructor call yields a complete set. WidgetConfigResolver builds
 * one instance and mostly reads from it only when its app overrides and remote configuration give
 * nothing. It converts sizes such as spacing, border widths and image height from dp to pixels.
 */
package widget

import android.graphics.Color
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.theme.TitleAlign

/**
 * Colours are packed ARGB ints from android.graphics.Color, and Color.parseColor runs each time an
 * instance is built. Sizes carry no unit here: the resolver treats widgetHorizontalSpacing 10 as
 * 10 dp and turns it into pixels. gridColumnCount 1 applies when the widget data gives no column
 * count.
 */
data class DefaultConfiguration(
    val widgetBackgroundColor: Int = Color.WHITE,
    val widgetBorderWidth: Int = 0,
    val widgetBorderColor: Int = 0,
    val widgetBorderRadius: Float = 0f,
    val widgetTitleVisible: Boolean = false,
    val widgetTitle: String = "",
    val widgetTitleFont: String? = null,
    val widgetTitleSize: Int = 16,
    val widgetTitleColor: Int = Color.BLACK,
    val widgetTitleAlign: TitleAlign = TitleAlign.CENTER,
    val widgetTitleBorderWidth: Int = 0,
    val widgetTitleBorderColor: Int = 0,
    val widgetHorizontalSpacing: Int = 10,
    val widgetVerticalSpacing: Int = 5,
    val storyImageHeight: Int = 150,
    val storyImageWidth: Int = 150,
    val storyImageBorderRadius: Float = 50f,
    val storyImageBorderSize: Int = 1,
    val storyImageBorderColor: Int = Color.GRAY,
    val itemBorderPadding: Int = 0,
    val storyTextPosition: StoryTextPosition = StoryTextPosition.UNDEFINED,
    val storyTextIsVisible: Boolean = true,
    val storyTextFont: String? = null,
    val storyTextSize: Int = 12,
    val storyTextColor: Int = Color.BLACK,
    val itemTextAlign: TextAlign = TextAlign.CENTER,
    val progressBarColor: Int = Color.RED,
    val itemsGap: Int = 5,
    val itemMarkAsSeen: Boolean = false,
    val itemSeenOpacity: Int = 20,
    val itemSeenBorderColor: Int = Color.GRAY,
    val itemSeenBorderWidth: Int = 0,
    val itemLiveLabelPosition: LabelPosition = LabelPosition.OUT,
    val itemLiveLabel: String = "LIVE",
    val itemLiveBackground: Int = 0,
    val itemLiveColor: Int = 0,
    val itemLiveLabelSize: Int = 12,
    val itemLiveBorderWidth: Int = 1,
    val itemLiveBorderColor: Int = Color.parseColor("#E86464"),
    val itemNewLabelPosition: LabelPosition = LabelPosition.IN,
    val itemNewLabelShow: Boolean = false,
    val itemNewLabel: String = "NEW",
    val itemNewBackground: Int = Color.YELLOW,
    val itemNewColor: Int = Color.WHITE,
    val itemNewLabelSize: Int = 12,
    val gridColumnCount: Int = 1,
    val widgetType: com.calbedex.android_sdk.shared.WidgetType = com.calbedex.android_sdk.shared.WidgetType.CAROUSEL,
)
