package widget

import app.entity.ConfigurationEntity
import app.entity.Font
import app.entity.WidgetEntity
import app.util.AttributeUtils
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType

class WidgetConfigResolver(
    val config: WidgetOverrides?,
) {
    private var configurationEntity: ConfigurationEntity? = null

    var widgetData: WidgetEntity? = null

    private var remoteItems: List<Font>? = null

    private val defaults: DefaultConfiguration = DefaultConfiguration()

    // Configuration Entity Setters
    fun setConfiguration(data: ConfigurationEntity?) {
        configurationEntity = data
    }

    fun setWidgetData(data: WidgetEntity?) {
        widgetData = data
    }

    fun setRemoteItems(items: List<Font>?) {
        remoteItems = items
    }

    val widgetBorderWidth: Int
        get() {
            // Check SDK config first (highest priority)
            config?.widgetBorderWidth?.let { return it }
            return AttributeUtils.dpToPx(configurationEntity?.borderWidth)
                ?: AttributeUtils.dpToPx(defaults.widgetBorderWidth)!!
        }

    // Widget Title Configuration
    val widgetTitleVisible: Boolean
        get() {
            // Check SDK config first (highest priority)
            config?.widgetTitleVisible?.let { return it }
            return configurationEntity?.showTitle ?: defaults.widgetTitleVisible
        }

    val widgetTitleBorderWidth: Int
        get() {
            // Check SDK config first (highest priority)
            config?.widgetTitleBorderWidth?.let { return it }
            return AttributeUtils.dpToPx(configurationEntity?.headerBorderSize)
                ?: AttributeUtils.dpToPx(defaults.widgetTitleBorderWidth)!!
        }

    // Widget Layout Configuration
    val widgetHorizontalSpacing: Int
        get() {
            // Check SDK config first (highest priority)
            config?.widgetHorizontalSpacing?.let { return it }
            return AttributeUtils.dpToPx(configurationEntity?.horizontalSpacing)
                ?: AttributeUtils.dpToPx(defaults.widgetHorizontalSpacing)!!
        }

    val widgetVerticalSpacing: Int
        get() {
            // Check SDK config first (highest priority)
            config?.widgetVerticalSpacing?.let { return it }
            return AttributeUtils.dpToPx(configurationEntity?.verticalSpacing)
                ?: AttributeUtils.dpToPx(defaults.widgetVerticalSpacing)!!
        }

    // Story Image Configuration
    val storyImageHeight: Int
        get() {
            // Check SDK config first (highest priority)
            config?.storyImageHeight?.let { return it }
            // Convert image height from DP to PX using AttributeUtils
            return AttributeUtils.dpToPx(configurationEntity?.itemImgHeight)
                ?: AttributeUtils.dpToPx(defaults.storyImageHeight)!!
        }

    val storyImageBorderSize: Int
        get() {
            // Check SDK config first (highest priority)
            config?.storyImageBorderSize?.let { return it }
            // Use itemBorderWidth from ConfigurationEntity converted to pixels
            return AttributeUtils.dpToPx(configurationEntity?.itemBorderWidth)
                ?: AttributeUtils.dpToPx(defaults.storyImageBorderSize)!!
        }

    val itemBorderPadding: Int
        get() {
            // Check SDK config first (highest priority)
            config?.itemBorderPadding?.let { return it }
            return AttributeUtils.dpToPx(configurationEntity?.itemBorderPadding)
                ?: AttributeUtils.dpToPx(defaults.itemBorderPadding)!!
        }

    // Story Text Configuration
    val storyTextPosition: StoryTextPosition
        get() {
            return configurationEntity?.storyTextPosition ?: defaults.storyTextPosition
        }

    val storyTextFont: String?
        get() {
            config?.storyTextFont?.let { return it }
            // Font family from the remote font list, if one is configured for items
            return remoteItems
                ?.find { it.configProperty == "item_font_family" }
                ?.family ?: defaults.storyTextFont
        }

    val storyTextColor: Int
        get() {
            // Check SDK config first (highest priority)
            config?.storyTextColor?.let { return it }
            // Parse item color from API
            return configurationEntity?.itemColor?.let { colorString ->
                AttributeUtils.parseColor(colorString)
            } ?: defaults.storyTextColor
        }

    // Items Configuration
    val itemsGap: Int
        get() {
            // Check SDK config first (highest priority)
            config?.itemsGap?.let { return it }
            // Convert items gap from DP to PX using AttributeUtils
            return AttributeUtils.dpToPx(configurationEntity?.itemsGap)
                ?: AttributeUtils.dpToPx(defaults.itemsGap)!!
        }

    val itemMarkAsSeen: Boolean
        get() {
            // Use the mark-as-seen flag from ConfigurationEntity or default
            return configurationEntity?.itemMarkAsSeen ?: defaults.itemMarkAsSeen
        }

    val itemSeenBorderWidth: Int
        get() {
            // Check SDK config first (highest priority)
            config?.itemSeenBorderWidth?.let { return it }
            return AttributeUtils.dpToPx(configurationEntity?.itemSeenBorderWidth)
                ?: AttributeUtils.dpToPx(defaults.itemSeenBorderWidth)!!
        }

    val itemLiveLabelPosition: LabelPosition
        get() {
            // Use API value first, then fall back to default
            return configurationEntity?.itemLiveLabelPosition ?: defaults.itemLiveLabelPosition
        }

    val itemLiveLabelSize: Int
        get() {
            // Check SDK config first (highest priority)
            config?.itemLiveLabelSize?.let { return it }
            // Use API value first, then fall back to default
            return configurationEntity?.itemLiveLabelSize ?: defaults.itemLiveLabelSize
        }

    val itemLiveBorderWidth: Int
        get() {
            // Check SDK config first (highest priority)
            config?.itemLiveBorderWidth?.let { return it }
            // Convert API value from DP to PX using AttributeUtils
            return (
                AttributeUtils.dpToPx(configurationEntity?.itemLiveBorderWidth)
                    ?: AttributeUtils.dpToPx(defaults.itemLiveBorderWidth)
            )!!
        }

    val itemNewLabelShow: Boolean
        get() {
            // Check SDK config first (highest priority)
            config?.itemNewLabelShow?.let { return it }
            // Use API value first, then fall back to default
            return configurationEntity?.itemNewLabelShow ?: defaults.itemNewLabelShow
        }

    val itemNewLabelSize: Int
        get() {
            // Check SDK config first (highest priority)
            config?.itemNewLabelSize?.let { return it }
            // Use API value first, then fall back to default
            return configurationEntity?.itemNewLabelSize ?: defaults.itemNewLabelSize
        }

    val widgetType: WidgetType
        get() = config?.widgetType ?: widgetData?.type ?: defaults.widgetType
}
