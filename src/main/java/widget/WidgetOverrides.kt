package widget

import com.calbedex.android_sdk.shared.WidgetType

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
)
