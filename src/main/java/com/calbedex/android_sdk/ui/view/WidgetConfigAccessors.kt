package com.calbedex.android_sdk.ui.view

import android.graphics.Typeface
import android.widget.TextView
import app.entity.ConfigurationEntity
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.shared.WidgetType
import widget.WidgetConfigResolver
import widget.WidgetOverrides

// The widget's look as a story item reads it.
internal fun WidgetConfigResolver.getEntity(): ConfigurationEntity? = configuration

internal fun WidgetConfigResolver.getConfig(): WidgetOverrides? = config

internal fun WidgetConfigResolver.getWidgetType(): WidgetType = widgetType

internal fun WidgetConfigResolver.getItemsGap(): Int = itemsGap

internal fun WidgetConfigResolver.getItemLiveLabelSize(): Float = itemLiveLabelSize.toFloat()

internal fun WidgetConfigResolver.getItemLiveLabelPosition(): LabelPosition = itemLiveLabelPosition

internal fun WidgetConfigResolver.getItemNewLabelSize(): Float = itemNewLabelSize.toFloat()

internal fun WidgetConfigResolver.getItemNewLabelShow(): Boolean = itemNewLabelShow

// The font family the story texts fall back to when no font is configured for a label.
internal fun WidgetConfigResolver.getDefaultFont(): String? = storyTextFont

// A configured font under the names the story item reads: the property it is for, and its remote file.
internal val app.entity.Font.key: String
    get() = configProperty

internal val app.entity.Font.url: String?
    get() = fontId

// A label is set in the font family configured for it, else in the widget's story text font; the platform resolves the family name.
internal fun TextView.loadFonts(family: String?) {
    family?.let { typeface = Typeface.create(it, Typeface.NORMAL) }
}
