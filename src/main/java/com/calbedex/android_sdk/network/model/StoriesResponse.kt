/*
 * Holds one widget, its stories and its base template, either parsed from a JSON response by
 * fromJson or rebuilt from a Parcel. fromJson reads the "widget", "stories" and "config" keys and
 * hands each to its own parser; the nested WidgetParser and WidgetConfigParser return null for a
 * missing object. writeToParcel writes each field behind a 0 or 1 presence flag, and the stories
 * also with a count. CREATOR reads them back in that same order, so the two must change together.
 */
package com.calbedex.android_sdk.network.model

import ads.model.Story
import ads.model.Widget
import ads.model.WidgetBaseTemplate
import android.os.Parcel
import android.os.Parcelable
import app.util.JsonUtils
import app.util.JsonUtils.getBooleanOrDefault
import app.util.JsonUtils.getIntOrDefault
import app.util.JsonUtils.getLongOrDefault
import app.util.JsonUtils.getStringOrDefault
import com.calbedex.android_sdk.network.model.Widget.Companion.AdsConfigParser as WidgetAdsConfigParser
import com.calbedex.android_sdk.network.model.Widget.Companion.WidgetSettingsParser
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.shared.WidgetType
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

data class StoriesResponse(
    val widget: Widget?,
    val stories: List<Story>?,
    val widgetBaseTemplate: WidgetBaseTemplate?,
) : Parcelable {

    /**
     * Builds a Widget only from a non-null object; each absent field takes the default passed in
     * its call.
     */
    object WidgetParser : Function1<JSONObject?, Widget?> {
        override fun invoke(parseTarget: JSONObject?): Widget? {
            var widget: Widget? = null

            parseTarget?.let {
                // Only the exact string "carousel" gives CAROUSEL; any other value, including a
                // missing key read as "", gives GRID.
                val type = JsonUtils.getStringOrDefault(parseTarget, "type", "")?.let {
                    if (it == "carousel") WidgetType.CAROUSEL else WidgetType.GRID
                }
                // Only an exact "SHORTS" experience_type gives SHORTS, and anything else gives
                // STORY. The !! on name and account_id throws if the helper returns null. Date
                // reads updated_at as epoch milliseconds, so a missing value becomes the epoch
                // itself.
                widget = Widget(
                    configuration = JsonUtils.parseChild(
                        parseTarget, "configuration", WidgetSettingsParser(
                            parseTarget
                        )
                    ),
                    adsConfig = JsonUtils.parseChild(
                        parseTarget,
                        "adsConfig",
                        WidgetAdsConfigParser
                    ),
                    type = type,
                    experienceType = if (JsonUtils.getStringOrDefault(
                            parseTarget,
                            "experience_type",
                            ""
                        ) == "SHORTS"
                    )
                        WidgetExperienceType.SHORTS else WidgetExperienceType.STORY,
                    gridColumnsCount = if (parseTarget.has("grid_columns_count")) {
                        // The stored count is used only when the type's value is "grid"; a
                        // carousel with grid_columns_count 3 still gets 1.
                        if (type?.value == "grid") {
                            getIntOrDefault(parseTarget, "grid_columns_count", 1)
                        } else 1
                    } else 1,
                    id = getLongOrDefault(parseTarget, "id", 0L),
                    name = getStringOrDefault(parseTarget, "name", "")!!,
                    accountId = getStringOrDefault(parseTarget, "account_id", "")!!,
                    published = getBooleanOrDefault(parseTarget, "published", false),
                    autoplay = getBooleanOrDefault(parseTarget, "autoplay", false),
                    autoplayDelay = getIntOrDefault(parseTarget, "autoplay_delay", 0),
                    arrowStyle = getStringOrDefault(parseTarget, "arrow_style", ""),
                    showTitle = getBooleanOrDefault(parseTarget, "show_title", false),
                    widgetTitle = getStringOrDefault(parseTarget, "widget_title", ""),
                    planName = getStringOrDefault(parseTarget, "plan_name", ""),
                    openLinksInModal = getBooleanOrDefault(parseTarget, "open_links_in_modal", false),
                    openLinksInModalDesktop = getBooleanOrDefault(parseTarget, "open_links_in_modal_desktop", false),
                    backgroundColor = getStringOrDefault(parseTarget, "background_color", ""),
                    defaultDirection = getStringOrDefault(parseTarget, "default_direction", ""),
                    skipBookend = getBooleanOrDefault(parseTarget, "skip_bookend", false),
                    updatedAt = Date(getLongOrDefault(parseTarget, "updated_at", 0L)),
                    itemEffect = getStringOrDefault(parseTarget, "item_effect", ""),
                    textPosition = if (parseTarget.has("text_position")) parseTarget.getString("text_position") else "",
                    additionalProps = with(parseTarget.optJSONArray("additional_props") ?: JSONArray()) {
                        // A missing or non-array value gives an empty list. Each element must be a
                        // JSON object, since getJSONObject throws otherwise, and it is kept as its
                        // JSON text.
                        mutableListOf<String>().apply {
                            for (idx in 0 until length()) {
                                add(getJSONObject(idx).toString())
                            }
                        }
                    }
                )
            }

            return widget
        }
    }


    /**
     * Each of the three fields is the key's string, or "" when the key is absent.
     */
    object WidgetConfigParser : Function1<JSONObject?, WidgetBaseTemplate?> {
        override fun invoke(parseTarget: JSONObject?): WidgetBaseTemplate? {
            var widgetBaseTemplate: WidgetBaseTemplate? = null

            parseTarget?.let {
                widgetBaseTemplate = WidgetBaseTemplate(
                    mode = (if (it.has("mode")) it.getString("mode") else "") ?: "",
                    baseWidgetJsUrl = (if (it.has("baseWidgetJsUrl")) it.getString("baseWidgetJsUrl") else "") ?: "",
                    baseTemplateLastHash = (if (it.has("baseTemplateLastHash")) it.getString("baseTemplateLastHash") else "") ?: ""
                )
            }

            return widgetBaseTemplate
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        widget.let {
            // 1 marks a present widget and 0 a null one, and only a present widget writes its own
            // data.
            out.writeInt(it?.let {
                1
            } ?: 0)
            it?.writeToParcel(out, flags)
        }
        stories.let {
            out.writeInt(it?.let {
                1
            } ?: 0)
            if (it != null) {
                // The count comes before the stories so the reader knows how many to read; an
                // empty list writes 1 and 0 and comes back empty, not null.
                out.writeInt(it.size)
                for (idx in it) {
                    idx.writeToParcel(out, flags)
                }
            }
        }
        widgetBaseTemplate.let {
            out.writeInt(it?.let {
                1
            } ?: 0)
            it?.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoriesResponse> {
            override fun createFromParcel(parcel: Parcel): StoriesResponse {
                val localWidget: Widget? =
                    if (parcel.readInt() == 0) null else Widget.CREATOR.createFromParcel(parcel)

                // Example: two stories are read back as flag 1, count 2, then two Story records,
                // in the order writeToParcel wrote them.
                var stories: ArrayList<Story>? = null
                if (parcel.readInt() != 0) {
                    val localIdx = parcel.readInt()
                    stories = ArrayList<Story>(localIdx)
                    for (idx in 0 until localIdx) {
                        stories.add(Story.CREATOR.createFromParcel(parcel))
                    }
                }

                val widgetBaseTemplate: WidgetBaseTemplate? =
                    if (parcel.readInt() == 0) null else WidgetBaseTemplate.CREATOR.createFromParcel(parcel)

                return StoriesResponse(
                    widget = localWidget,
                    stories = stories,
                    widgetBaseTemplate = widgetBaseTemplate
                )
            }

            override fun newArray(size: Int): Array<StoriesResponse?> {
                return arrayOfNulls<StoriesResponse>(size)
            }
        }


        fun fromJson(json: JSONObject): StoriesResponse {

            // optJSONObject gives null when the value is not an object, and WidgetParser then
            // returns null.
            val widget = WidgetParser.invoke(
                if (json.has("widget")) json.optJSONObject("widget") else null
            )

            // A missing or non-array stories value gives an empty list, so fromJson never yields
            // null stories. Each element must be a JSON object, or getJSONObject throws.
            val storiesJsonArray = json.optJSONArray("stories")
            val stories = mutableListOf<Story>().apply {
                if (storiesJsonArray != null) {
                    for (idx in 0 until storiesJsonArray.length()) {
                        add(Story.StoryParser.fromJson(storiesJsonArray.getJSONObject(idx)))
                    }
                }
            }

            val widgetConfig = WidgetConfigParser.invoke(
                if (json.has("config")) json.optJSONObject("config") else null
            )
            return StoriesResponse(
                widget = widget,
                stories = stories,
                widgetBaseTemplate = widgetConfig
            )
        }
    }

}
