/*
 * Reads and writes the top-level SurveyResponse: an optional list of survey items, an optional
 * status and an optional webview URL. Every field accepts both a JSON null and an absent key, so
 * fromJson itself raises no missing-property errors. Failures can only come from the nested
 * adapters, such as a malformed item or a status string that matches no constant. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * JSON adapter for [SurveyResponse].
 */
class SurveyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "editSurvey",
        "status",
        "webviewUrl"
    )

    /**
     * Moshi's list adapter parses each array element with the SurveyItemResponse adapter that
     * Moshi supplies, so one bad item fails the whole response.
     */
    private val nullableListOfSurveyItemResponseAdapter: JsonAdapter<List<SurveyItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SurveyItemResponse::class.java
            ),
            emptySet(),
            "editSurvey"
        )

    /**
     * Moshi's enum adapter matches the JSON string against the SurveyStatus constant names.
     */
    private val nullableSurveyStatusAdapter: JsonAdapter<SurveyStatus?> = moshi.adapter(
        SurveyStatus::class.java,
        emptySet(),
        "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "webviewUrl"
    )

    /**
     * 36 = 21 for the prefix + 14 for the class name + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SurveyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyResponse {
        var editSurvey: List<SurveyItemResponse>? = null
        var status: SurveyStatus? = null
        var webviewUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> editSurvey = nullableListOfSurveyItemResponseAdapter.fromJson(reader)
                1 -> status = nullableSurveyStatusAdapter.fromJson(reader)
                2 -> webviewUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // There are no required fields here: {} yields a SurveyResponse with all three properties
        // null.
        return SurveyResponse(
            editSurvey = editSurvey,
            status = status,
            webviewUrl = webviewUrl
        )
    }

    /**
     * All three keys are named even when their values are null. The writer's serializeNulls
     * setting decides whether such pairs are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SurveyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("editSurvey")
        nullableListOfSurveyItemResponseAdapter.toJson(writer, value_.editSurvey)

        writer.name("status")
        nullableSurveyStatusAdapter.toJson(writer, value_.status)

        writer.name("webviewUrl")
        nullableStringAdapter.toJson(writer, value_.webviewUrl)

        writer.endObject()
    }
}
