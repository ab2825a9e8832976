/*
 * Reads and writes one FeatureFlag as a JSON object with the keys feature and isEnabled, both of
 * which are required. fromJson gathers them into nullable locals and builds the flag only after
 * the object closes. It throws JsonDataException when either value is null or missing, while
 * toJson always writes both keys.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureFlagJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlag>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feature",
        "isEnabled"
    )

    private val featureAdapter: JsonAdapter<Feature> = moshi.adapter(Feature::class.java, emptySet(), "feature")
    /**
     * javaPrimitiveType selects the plain boolean adapter, so the value must be a JSON true or
     * false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlag)"

    override fun fromJson(reader: JsonReader): FeatureFlag {
        reader.beginObject()

        var feature: Feature? = null
        var isEnabled: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    feature = featureAdapter.fromJson(reader)
                    // An explicit JSON null for feature is rejected here, and the error names the
                    // property.
                    if (feature == null) throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "feature",
                        "feature",
                        reader
                    )
                }
                1 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    if (isEnabled == null) throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "isEnabled",
                        "isEnabled",
                        reader
                    )
                }
                else -> {
                    // Unknown keys are skipped, name first and then value, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Presence is checked only after the loop, so key order does not matter. For example,
        // {"feature":"BADGES"} passes this line and then fails at the isEnabled check below.
        val finalFeature = feature ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "feature",
            "feature",
            reader
        )
        val finalIsEnabled = isEnabled ?: throw com.squareup.moshi.internal.Util.missingProperty(
            "isEnabled",
            "isEnabled",
            reader
        )

        return FeatureFlag(finalFeature, finalIsEnabled)
    }

    /**
     * A null flag is rejected, and because both properties are non-null the output always contains
     * both keys.
     */
    override fun toJson(writer: JsonWriter, flag: FeatureFlag?) {
        if (flag == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("feature")
        featureAdapter.toJson(writer, flag.feature)

        writer.name("isEnabled")
        booleanAdapter.toJson(writer, flag.isEnabled)

        writer.endObject()
    }
}
