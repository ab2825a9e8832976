package widget

import android.view.View
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CyteZoWidgetScrollNavigationBehaviour
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.shared.WidgetType
import story.DynamicData
import story.StoryHeightOption

// Widget settings the app gives the SDK; each one set here wins over the widget's remote configuration.
data class WidgetOverrides(
    val widgetBorderWidth: Int? = null,
    val widgetTitleVisible: Boolean? = null,
    val widgetTitleBorderWidth: Int? = null,
    val widgetHorizontalSpacing: Int? = null,
    val widgetVerticalSpacing: Int? = null,
    val storyImageHeight: Int? = null,
    val storyImageBorderSize: Int? = null,
    val itemBorderPadding: Int? = null,
    val storyTextFont: String? = null,
    val storyTextColor: Int? = null,
    val itemsGap: Int? = null,
    val itemSeenBorderWidth: Int? = null,
    val itemLiveLabelSize: Int? = null,
    val itemLiveBorderWidth: Int? = null,
    val itemNewLabelShow: Boolean? = null,
    val itemNewLabelSize: Int? = null,
    val widgetType: WidgetType? = null,
) {
    // Settings the app changes on a stories view after it is made (StoriesView's setters).
    var borderRadius: Float? = null
    var backgroundColor: Int? = null
    var borderColor: Int? = null
    var borderWidth: Int? = null
    var horizontalSpacing: Int? = null
    var verticalSpacing: Int? = null
    var titleBorderColor: Int? = null
    var titleBorderWidth: Int? = null
    var imageBorderColor: Int? = null
    var imageBorderSize: Int? = null
    var storyTitleHorizontalPadding: Int? = null
    var gridBehaviour: StoryHeightOption? = null
    var playbackBehaviour: StoryPlaybackBehaviour? = null
    var urlPresentationBehaviour: CyteZoURLPresentationBehaviour? = null
    var scrollNavigationBehaviour: CyteZoWidgetScrollNavigationBehaviour? = null
    var progressView: View? = null

    // At most this many stories are shown (all when null).
    var storiesLimit: Int? = null

    // Values handed to the story pages.
    var dynamicData: List<DynamicData>? = null

    // Whether the viewer slides up when a story opens (it fades in otherwise).
    var animate: Boolean? = null

    // The story items' look (StoryItem): colours as ints, sizes in px.
    var itemLiveLabel: String? = null
    var itemLiveColor: Int? = null
    var itemLiveBackground: Int? = null
    var itemLiveBorderColor: Int? = null
    var itemNewLabel: String? = null
    var itemNewColor: Int? = null
    var itemNewBackground: Int? = null
    var itemSeenBorderColor: Int? = null
    var itemSeenOpacity: Int? = null
    var storyImageBorderColor: Int? = null
    var storyImageBorderRadius: Float? = null
    var storyImageWidth: Int? = null
    var storyTextSize: Int? = null
    var storyHeightOption: StoryHeightOption? = null
}
