/*
 * Converts widget JSON from the network into an ads configuration and a widget display
 * configuration. AdsConfigParser is a stateless singleton that reads the top-level ad fields and
 * fills the rest from the nested "config" and "settings" children, each read by another parser.
 * WidgetSettingsParser is built around one widget's JSON and is then applied to that widget's
 * settings object, copying the title fields in before mapping the style keys. Both return null for
 * null input, and both are function types so they can be passed around as plain functions.
 */
package com.calbedex.android_sdk.network.model

import ads.model.AdsConfig as AdsConfiguration
import ads.model.FontInfo
import ads.model.WidgetConfiguration
import app.util.getBooleanOrDefault
import app.util.getIntOrDefault
import app.util.getStringOrDefault
import app.util.optChildObject
import app.util.parseChild
import com.calbedex.android_sdk.shared.AdsConfigProvider
import org.json.JSONObject

class Widget {

    companion object {
        /**
         * A singleton with no state, so one instance can be shared by all callers and passed
         * wherever a (JSONObject?) -> AdsConfiguration? function is expected.
         */
        object AdsConfigParser : (JSONObject?) -> AdsConfiguration? {
            override fun invoke(json: JSONObject?): AdsConfiguration? {
                if (json == null) return null

                // The match is exact and case-sensitive: "ADSENSE", "ADMANAGER" and "CYTEZO" map
                // to their providers, a null result falls back to CYTEZO, and any other string,
                // such as "adsense" in lower case, becomes CUSTOM.
                val provider = when(json.getStringOrDefault("provider", "")) {
                    "ADSENSE" -> AdsConfigProvider.ADSENSE
                    "ADMANAGER" -> AdsConfigProvider.ADMANAGER
                    "CYTEZO" -> AdsConfigProvider.CYTEZO
                    null -> AdsConfigProvider.CYTEZO
                    else -> AdsConfigProvider.CUSTOM
                }

                // Reads the ad unit path from the nested "config" object; if that child or its
                // path is absent, the field below falls back to an empty string.
                val adUnitPath = json.parseChild("config", AdUnitPathParser)
                // The fully qualified name is needed because inside this object the simple name
                // AdsConfigParser resolves to this nested object itself, while the nested
                // "settings" object needs the package-level parser.
                val settings = json.parseChild("settings", com.calbedex.android_sdk.network.model.AdsConfigParser)

                // The counts and the enabled flag come from the top level and default to 0 and
                // false. The label and timing fields come from settings, so without a settings
                // object ads get empty label strings, skipping allowed, a minAutoAdvance of 10 and
                // a label font size of 12.
                return AdsConfiguration(provider = provider,
                    startAdsAt = json.getIntOrDefault("startAdsAt", 0),
                    frequency = json.getIntOrDefault("frequency", 0),
                    maxCount = json.getIntOrDefault("maxCount", 0),
                    enabled = json.getBooleanOrDefault("enabled", false),
                    adLabel = settings?.adLabel ?: "",
                    adLabelBackground = settings?.adLabelBackground ?: "",
                    adLabelColor = settings?.adLabelColor ?: "",
                    allowAdSkip = settings?.allowAdSkip ?: true,
                    minAutoAdvance = settings?.minAutoAdvance ?: 10,
                    adLabelFontSize = settings?.adLabelFontSize ?: 12,
                    adUnitPath = adUnitPath?.adUnitPath ?: "")
            }

        }

        /**
         * The constructor argument supplies only the two title fields; every other value is read
         * from the object the parser is invoked with.
         */
        class WidgetSettingsParser(private val json: JSONObject) : (JSONObject?) -> WidgetConfiguration? {
            override fun invoke(other: JSONObject?): WidgetConfiguration? {
                if (other == null) return null

                //Inject title and its visibility from the widget JSON
                if (json.has("widget_title")) other.put("widget_title", json.getString("widget_title"))
                // put writes into the passed settings object itself, so the caller's JSONObject
                // keeps these keys afterwards, and any title already in settings is overwritten by
                // the widget's.
                if (json.has("show_title")) other.put("show_title", json.getBoolean("show_title"))

                // Only item_title_show (true), item_mark_as_seen (false) and item_new_label_show
                // (false) have explicit defaults; the rest use the helper defaults. Some keys fill
                // properties with different names: modal_background fills
                // modalNextButtonBackground, modal_btn_width fills modalControlledScroll, and
                // modal_btn_height fills modalControlledHorizontalScroll.
                return WidgetConfiguration(
                    background = other.getStringOrDefault("background"),
                    itemImgHeight = other.getIntOrDefault("item_img_height"),
                    itemImgWidth = other.getIntOrDefault("item_img_width"),
                    itemRadius = other.getIntOrDefault("item_radius"),
                    itemRadiusUnit = other.getStringOrDefault("item_radius_unit"),
                    itemFontFamily = FontInfo.FontInfoParser.fromJson(other.optChildObject("item_font_family")),
                    itemFontSize = other.getIntOrDefault("item_font_size"),
                    itemColor = other.getStringOrDefault("item_color"),
                    itemTextAlign = other.getStringOrDefault("item_text_align"),
                    itemShowTitle = other.getBooleanOrDefault("item_title_show", true),
                    itemBorderWidth = other.getIntOrDefault("item_border_width"),
                    itemBorderColor = other.getStringOrDefault("item_border_color"),
                    itemBorderPadding = other.getIntOrDefault("item_border_padding"),
                    itemOverlayColor = other.getStringOrDefault("item_overlay_color"),
                    itemOverlayOpacity = other.getIntOrDefault("item_overlay_opacity"),
                    itemOpacityWhenSeen = other.getBooleanOrDefault("item_mark_as_seen", false),
                    opacityWhenSeen = other.getIntOrDefault("item_seen_opacity"),
                    itemBorderWhenSeenColor = other.getStringOrDefault("item_seen_border_color"),
                    itemBorderWhenSeenWidth = other.getIntOrDefault("item_seen_border_width"),
                    itemLiveLabel = other.getStringOrDefault("item_live_label"),
                    itemLiveBackground = other.getStringOrDefault("item_live_background"),
                    itemLiveTextColor = other.getStringOrDefault("item_live_color"),
                    itemLiveLabelSize = other.getIntOrDefault("item_live_label_size"),
                    itemLiveLabelBorderWidth = other.getIntOrDefault("item_live_border_width"),
                    itemLiveLabelBorderColor = other.getStringOrDefault("item_live_border_color"),
                    itemLiveLabelPosition = other.getStringOrDefault("item_live_label_position"),
                    itemNewLabelShow = other.getBooleanOrDefault("item_new_label_show", false),
                    itemNewLabel = other.getStringOrDefault("item_new_label"),
                    itemNewLabelBackground = other.getStringOrDefault("item_new_background"),
                    itemNewLabelTextColor = other.getStringOrDefault("item_new_color"),
                    itemNewLabelSize = other.getIntOrDefault("item_new_label_size"),
                    modalBorderRadius = other.getIntOrDefault("border_radius"),
                    modalBorderWidth = other.getIntOrDefault("border_width"),
                    modalBorderColor = other.getStringOrDefault("border_color"),
                    modalTitleColor= other.getStringOrDefault("title_color"),
                    modalTitleSize= other.getIntOrDefault("title_size"),
                    modalTitleFont = FontInfo.FontInfoParser.fromJson(other.optChildObject("title_font")),
                    modalVerticalSpacing = other.getIntOrDefault("vertical_spacing"),
                    modalHorizontalSpacing = other.getIntOrDefault("horizontal_spacing"),
                    modalHeaderbottomBorderThickness = other.getIntOrDefault("header_border_size"),
                    modalHeaderbottomBorderColor = other.getStringOrDefault("header_border_color"),
                    modalTitleAlignment = other.getStringOrDefault("header_align"),
                    modalItemGap = other.getIntOrDefault("items_gap"),
                    modalNextButtonBackground = other.getStringOrDefault("modal_background"),
                    modalControlledScroll = other.getIntOrDefault("modal_btn_width"),
                    modalControlledHorizontalScroll = other.getIntOrDefault("modal_btn_height"),
                    modalControlledScrollButtonBackground = other.getStringOrDefault("modal_btn_background"),
                    modalControlledScrollArrowColor = other.getStringOrDefault("modal_btn_fill"),
                    itemLiveLabelFont = FontInfo.FontInfoParser.fromJson(other.optChildObject("item_live_label_font")),
                    itemNewLabelFont = FontInfo.FontInfoParser.fromJson(other.optChildObject("item_new_label_font"))
                )
            }

        }
    }
}
