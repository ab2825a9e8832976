/*
 * Converts AgencyGameExt to and from JSON with Moshi. Keys are matched against a precompiled
 * Options table, and each value goes to one of three shared adapters: String?, Boolean or Int?.
 * fromJson gathers values into nullable locals and builds the object only after the JSON object
 * closes. toJson writes all nine keys in one fixed order.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class AgencyGameExtJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyGameExt>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson use
     * those positions. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "generalTermsConditionsUrl", "privacyPolicyUrl", "winnersUrl", "rulesUrl", "consented", "purchases", "chanceToWin", "campaignCrmId")

    /**
     * One adapter serves all five URL fields and campaignCrmId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "consented")

    /**
     * The boxed Int type lets purchases and chanceToWin come back as null when the JSON value is
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "purchases")

    /**
     * Keys may come in any order. Unknown keys are skipped, and a repeated key keeps its last
     * value. The result is never null, because every failure is a thrown exception.
     */
    override fun fromJson(reader: JsonReader): AgencyGameExt? {
        reader.beginObject()
        var imageUrl: String? = null
        var generalTermsConditionsUrl: String? = null
        var privacyPolicyUrl: String? = null
        var winnersUrl: String? = null
        var rulesUrl: String? = null
        // This stays nullable so that, after the loop, null means the key never appeared. It is
        // the only required field.
        var consented: Boolean? = null
        var purchases: Int? = null
        var chanceToWin: Int? = null
        var campaignCrmId: String? = null
        while (reader.hasNext())
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unrecognised key, both the name and the whole value are dropped so
                    // the reader lines up on the next key. For example, an extra "foo": [1, 2] is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> generalTermsConditionsUrl = nullableStringAdapter.fromJson(reader)
                2 -> privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                3 -> winnersUrl = nullableStringAdapter.fromJson(reader)
                4 -> rulesUrl = nullableStringAdapter.fromJson(reader)
                5 -> {
                    consented = booleanAdapter.fromJson(reader)
                    // A consented key that is present but null is reported here as an unexpected
                    // null. This is kept apart from a missing key, which is reported after the
                    // loop.
                    if (consented == null) throw Util.unexpectedNull("consented", "consented", reader)
                }
                6 -> purchases = nullableIntAdapter.fromJson(reader)
                7 -> chanceToWin = nullableIntAdapter.fromJson(reader)
                8 -> campaignCrmId = nullableStringAdapter.fromJson(reader)
            }
        reader.endObject()
        // Example: {"consented": true} alone gives an object with the other eight fields null. {}
        // fails with missingProperty for consented.
        return if (consented != null) {
            AgencyGameExt(
                imageUrl,
                generalTermsConditionsUrl,
                privacyPolicyUrl,
                winnersUrl,
                rulesUrl,
                consented,
                purchases,
                chanceToWin,
                campaignCrmId
            )
        } else {
            throw Util.missingProperty("consented", "consented", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AgencyGameExt?) {
        // Null is refused rather than written. Callers that need a JSON null must wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("generalTermsConditionsUrl")
        nullableStringAdapter.toJson(writer, value_.generalTermsConditionsUrl)
        writer.name("privacyPolicyUrl")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyUrl)
        writer.name("winnersUrl")
        nullableStringAdapter.toJson(writer, value_.winnersUrl)
        writer.name("rulesUrl")
        nullableStringAdapter.toJson(writer, value_.rulesUrl)
        writer.name("consented")
        booleanAdapter.toJson(writer, value_.consented)
        writer.name("purchases")
        nullableIntAdapter.toJson(writer, value_.purchases)
        writer.name("chanceToWin")
        nullableIntAdapter.toJson(writer, value_.chanceToWin)
        writer.name("campaignCrmId")
        nullableStringAdapter.toJson(writer, value_.campaignCrmId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AgencyGameExt"})"
}
