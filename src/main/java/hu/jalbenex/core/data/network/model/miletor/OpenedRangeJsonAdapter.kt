/*
 * Reads and writes an OpenedRange as a JSON object with four required integers for the opening and
 * closing hour and minute. fromJson stores each value in a local nullable Int and rejects a JSON
 * null as soon as it is read. After the object closes, it requires that all four keys were seen.
 * toJson writes the four keys in the same order as options.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenedRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenedRange>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "openingHour",
            "openingMinute",
            "closingHour",
            "closingMinute",
        )
    /**
     * One Int adapter is shared by all four keys, and nothing here checks hour or minute ranges,
     * so values like 25 or -1 pass through unchanged.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "openingHour",
        )

    /**
     * The capacity 33 matches the label: 21 prefix characters, 11 for OpenedRange and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("OpenedRange")
            append(')')
        }

    override fun fromJson(reader: JsonReader): OpenedRange {
        // Nullable locals tell a key that never appeared apart from a value of 0, which is a valid
        // hour or minute.
        var openingHour: Int? = null
        var openingMinute: Int? = null
        var closingHour: Int? = null
        var closingMinute: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each branch fails fast on a JSON null and names the key before later keys are
                // read; a repeated key overwrites its earlier value.
                0 -> {
                    openingHour =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "openingHour",
                                "openingHour",
                                reader,
                            )
                }

                1 -> {
                    openingMinute =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "openingMinute",
                                "openingMinute",
                                reader,
                            )
                }

                2 -> {
                    closingHour =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "closingHour",
                                "closingHour",
                                reader,
                            )
                }

                3 ->
                    closingMinute =
                        this.intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "closingMinute",
                                "closingMinute",
                                reader,
                            )

                -1 -> {
                    // Unknown names and their values, including nested objects, are skipped so
                    // that extra payload fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in declaration order, so {"openingHour":8,"closingHour":17} reports
        // openingMinute as missing first.
        return OpenedRange(
            openingHour =
                openingHour ?: throw Util.missingProperty(
                    "openingHour",
                    "openingHour",
                    reader,
                ),
            openingMinute =
                openingMinute ?: throw Util.missingProperty(
                    "openingMinute",
                    "openingMinute",
                    reader,
                ),
            closingHour =
                closingHour ?: throw Util.missingProperty(
                    "closingHour",
                    "closingHour",
                    reader,
                ),
            closingMinute =
                closingMinute ?: throw Util.missingProperty(
                    "closingMinute",
                    "closingMinute",
                    reader,
                ),
        )
    }

    /**
     * Writing null is refused outright; callers that need nullable output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OpenedRange?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openingHour")
        this.intAdapter.toJson(
            writer,
            value_.openingHour,
        )
        writer.name("openingMinute")
        this.intAdapter.toJson(
            writer,
            value_.openingMinute,
        )
        writer.name("closingHour")
        this.intAdapter.toJson(
            writer,
            value_.closingHour,
        )
        writer.name("closingMinute")
        this.intAdapter.toJson(
            writer,
            value_.closingMinute,
        )
        writer.endObject()
    }
}
