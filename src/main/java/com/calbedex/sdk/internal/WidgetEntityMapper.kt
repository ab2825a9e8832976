/*
 * Extension functions turn each server model into its database entity. The widget row stores the
 * caller's tags, content type and account, plus its additional props as one text, so listOf("a",
 * "b") becomes "[a,b]" and an empty list becomes "[]". The configuration row is keyed by the
 * widget's id, and each story row is tied to a widget id. Widget and story values are passed by
 * position, so their order must follow the entity constructors.
 */
package com.calbedex.sdk.internal

import ads.model.Story
import ads.model.Widget
import ads.model.WidgetConfiguration
import app.entity.ConfigurationEntity
import app.entity.StoryEntity
import app.entity.WidgetEntity
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.StoryTextPosition
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.shared.TextAlign
import com.calbedex.android_sdk.ui.theme.TitleAlign

// The stories server's widget, its configuration and its stories as the rows the SDK's database keeps, under the
// filter ([tags], [contentType]) and account that WidgetLoader reads them back with.

internal fun Widget.toEntity(tags: String, contentType: String, accountId: String) = WidgetEntity(
    id, accountId, arrowStyle, autoplay, autoplayDelay, backgroundColor, itemEffect, name, openLinksInModal,
    openLinksInModalDesktop, planName, published, showTitle, skipBookend, tags, contentType, defaultDirection, type,
    experienceType, widgetTitle, updatedAt, additionalProps.joinToString(",", "[", "]"), gridColumnsCount,
)

/**
 * Missing numbers become 0 and missing flags false, so an absent value and an explicit zero are
 * stored alike. The text align, story text position and header align columns are found by each
 * entry's value and stay null when no entry matches. The title, showTitle and text position come
 * from the widget rather than the configuration, and itemNewLabelPosition is always stored as
 * null.
 */
internal fun WidgetConfiguration.toEntity(widget: Widget) = ConfigurationEntity(
    widgetId = widget.id,
    background = background,
    itemImgHeight = itemImgHeight ?: 0,
    itemImgWidth = itemImgWidth ?: 0,
    itemRadius = itemRadius ?: 0,
    itemRadiusUnit = itemRadiusUnit,
    itemFontSize = itemFontSize ?: 0,
    itemColor = itemColor,
    itemTextAlign = TextAlign.values().firstOrNull { it.value == itemTextAlign },
    itemTitleShow = itemShowTitle ?: false,
    itemBorderWidth = itemBorderWidth ?: 0,
    itemBorderColor = itemBorderColor,
    itemBorderPadding = itemBorderPadding ?: 0,
    itemOverlayColor = itemOverlayColor,
    itemOverlayOpacity = itemOverlayOpacity ?: 0,
    itemSeenOpacity = opacityWhenSeen ?: 0,
    itemSeenBorderColor = itemBorderWhenSeenColor,
    itemSeenBorderWidth = itemBorderWhenSeenWidth ?: 0,
    itemMarkAsSeen = itemOpacityWhenSeen ?: false,
    itemLiveLabel = itemLiveLabel,
    itemLiveBackground = itemLiveBackground,
    itemLiveColor = itemLiveTextColor,
    itemLiveLabelSize = itemLiveLabelSize ?: 0,
    itemLiveBorderWidth = itemLiveLabelBorderWidth ?: 0,
    itemLiveBorderColor = itemLiveLabelBorderColor,
    itemLiveLabelPosition = LabelPosition.LabelPositionParser.parse(itemLiveLabelPosition),
    itemNewLabelShow = itemNewLabelShow ?: false,
    itemNewLabel = itemNewLabel,
    itemNewBackground = itemNewLabelBackground,
    itemNewColor = itemNewLabelTextColor,
    itemNewLabelPosition = null,
    itemNewLabelSize = itemNewLabelSize ?: 0,
    borderRadius = modalBorderRadius ?: 0,
    borderWidth = modalBorderWidth ?: 0,
    borderColor = modalBorderColor,
    title = widget.widgetTitle,
    showTitle = widget.showTitle,
    titleSize = modalTitleSize ?: 0,
    titleColor = modalTitleColor,
    storyTextPosition = StoryTextPosition.values().firstOrNull { it.value == widget.textPosition },
    verticalSpacing = modalVerticalSpacing ?: 0,
    horizontalSpacing = modalHorizontalSpacing ?: 0,
    itemsGap = modalItemGap ?: 0,
    headerBorderSize = modalHeaderbottomBorderThickness ?: 0,
    headerBorderColor = modalHeaderbottomBorderColor,
    headerAlign = TitleAlign.values().firstOrNull { it.value == modalTitleAlignment },
    modalBackground = modalNextButtonBackground,
    modalBtnWidth = modalControlledScroll ?: 0,
    modalBtnHeight = modalControlledHorizontalScroll ?: 0,
    modalBtnBackground = modalControlledScrollButtonBackground,
    modalBtnFill = modalControlledScrollArrowColor,
)

/**
 * internalTags is the filter the widget was loaded with, and tags are the story's own; a null
 * storyType is stored as DEFAULT.
 */
internal fun Story.toEntity(widgetId: Long, internalTags: String, contentType: String) = StoryEntity(
    id, widgetId, internalTags, tags, contentType, handle, name, url, live, originalPoster, resizedPoster, thumbnail,
    posterPortrait, posterLandscape, posterSquare, content, deeplink, published, publishedAt, updatedAt,
    storyType ?: StoryType.DEFAULT,
)
