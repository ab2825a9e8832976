package widget

import app.entity.ConfigurationEntity
import app.entity.Font
import app.entity.WidgetEntity
import app.util.AttributeUtils
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.WidgetType
import com.calbedex.android_sdk.ui.theme.TitleAlign
import com.calbedex.android_sdk.shared.TextAlign
import story.StoryHeightOption

class WidgetConfigResolver(
    val config: WidgetOverrides?,
) {
    private var configurationEntity: ConfigurationEntity? = null

    @set:JvmName("assignWidgetData")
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

    // The widget's look as the stories view lays it out: the app's settings first, then the widget's remote
    // configuration, then the defaults.
    val override: WidgetOverrides?
        get() = config

    val configuration: ConfigurationEntity?
        get() = configurationEntity

    var widget: WidgetEntity?
        get() = widgetData
        set(value) {
            widgetData = value
        }

    var fonts: List<Font>?
        get() = remoteItems
        set(value) {
            remoteItems = value
        }

    fun getType(): WidgetType = widgetType

    fun getTextPosition(): StoryTextPosition = storyTextPosition

    // Whether the story titles stand outside (under or beside) the story images.
    fun hasOutStoryTextPosition(): Boolean = storyTextPosition != StoryTextPosition.INLINE

    fun getLabelPosition(): LabelPosition = itemLiveLabelPosition

    fun getHeight(): Int = storyImageHeight

    // A pinned story carries the live border around its image.
    fun getPinnedHeight(): Int = storyImageHeight + itemLiveBorderWidth * 2

    // A grid that adjusts its first story's height shows that story over two rows.
    fun isFeaturedEnabled(): Boolean = config?.gridBehaviour is StoryHeightOption.AdjustFirstStoryHeight

    fun getFeaturedHeight(): Int = storyImageHeight * 2 + widgetVerticalSpacing

    // The room taken around a story image: its border and the padding inside the border.
    fun getOutTextHeight(): Int = (storyImageBorderSize + itemBorderPadding) * 2

    // Room for the labels drawn over the image's edge (pins and logos).
    fun getPinsOffset(): Int = itemLiveLabelSize

    fun getLogoOffset(): Int = itemNewLabelSize

    val showStoryTitle: Boolean
        get() = configurationEntity?.itemTitleShow ?: defaults.storyTextIsVisible

    val storyTitleFontSize: Int
        get() = configurationEntity?.itemFontSize ?: defaults.storyTextSize

    // Two lines of story title under the image; none when the titles stand on the image.
    fun getStoryTextHeight(): Int =
        if (!showStoryTitle || storyTextPosition == StoryTextPosition.INLINE) 0
        else (AttributeUtils.dpToPx(storyTitleFontSize) ?: storyTitleFontSize) * 2

    fun getVerticalSpacing(): Int = config?.verticalSpacing ?: widgetVerticalSpacing

    fun getHorizontalSpacing(): Int = config?.horizontalSpacing ?: widgetHorizontalSpacing

    fun getBorderWidth(): Int = config?.borderWidth ?: widgetBorderWidth

    fun isTitleVisible(): Boolean = widgetTitleVisible

    fun getTitleDividerHeight(): Int = config?.titleBorderWidth ?: widgetTitleBorderWidth

    val columns: Int
        get() = widgetData?.gridColumnsCount ?: defaults.gridColumnCount

    val borderRadius: Float
        get() = config?.borderRadius
            ?: AttributeUtils.dpToPx(configurationEntity?.borderRadius)?.toFloat()
            ?: defaults.widgetBorderRadius

    val borderColor: Int
        get() = config?.borderColor
            ?: configurationEntity?.borderColor?.let { AttributeUtils.parseColor(it) }
            ?: defaults.widgetBorderColor

    val backgroundColor: Int
        get() = config?.backgroundColor
            ?: configurationEntity?.background?.let { AttributeUtils.parseColor(it) }
            ?: defaults.widgetBackgroundColor

    val title: String
        get() = configurationEntity?.title ?: widgetData?.widgetTitle ?: defaults.widgetTitle

    val titleFontSize: Int
        get() = configurationEntity?.titleSize ?: defaults.widgetTitleSize

    val titleColor: Int
        get() = configurationEntity?.titleColor?.let { AttributeUtils.parseColor(it) } ?: defaults.widgetTitleColor

    val titleFont: String?
        get() = remoteItems?.find { it.configProperty == "title_font_family" }?.family ?: defaults.widgetTitleFont

    val titleAlign: TitleAlign
        get() = configurationEntity?.headerAlign ?: defaults.widgetTitleAlign

    // The colour of the line under the title.
    val highlightColor: Int
        get() = config?.titleBorderColor
            ?: configurationEntity?.headerBorderColor?.let { AttributeUtils.parseColor(it) }
            ?: defaults.widgetTitleBorderColor

    val errorMessageTextColor: Int
        get() = storyTextColor

    val errorMessageTextFont: String?
        get() = storyTextFont

    val widgetLoaderColor: Int
        get() = defaults.progressBarColor

    // How the story titles are written.
    fun getItemTextAlign(): TextAlign = configurationEntity?.itemTextAlign ?: defaults.itemTextAlign

    fun getStoryTextIsVisible(): Boolean = showStoryTitle

    fun getStoryTextSize(): Int = config?.storyTextSize ?: storyTitleFontSize

    // The values used when neither the app nor the widget's configuration sets one.
    fun getDefaults(): DefaultConfiguration = defaults
}
