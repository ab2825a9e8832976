/*
 * Reads and writes OpenedHours as a JSON object with three optional lists of OpenedRange, one each
 * for Saturday, Sunday and weekdays. All three keys go through a single nullable list adapter,
 * which hands each element to the OpenedRange adapter that Moshi supplies. Unlike the adapters for
 * required fields, this one never checks whether a key is present.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OpenedHoursJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenedHours>() {
    /**
     * Option indices 0, 1 and 2 map to the Saturday, Sunday and weekday branches in fromJson, so
     * reordering these names would assign the lists to the wrong days.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "openedSaturdayList",
            "openedSundayList",
            "openedWeekDayList",
        )
    /**
     * Typed as nullable so that a JSON null is stored as null; an element that fails inside the
     * OpenedRange adapter still aborts the whole read.
     */
    private val nullableListOfOpenedRangeAdapter: JsonAdapter<List<OpenedRange>?> =
        moshi.adapter<List<OpenedRange>?>(
            Types.newParameterizedType(
                List::class.java,
                OpenedRange::class.java,
            ),
            emptySet(),
            "openedSaturdayList",
        )

    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("OpenedHours")
            append(')')
        }

    override fun fromJson(reader: JsonReader): OpenedHours {
        // Each list stays null unless its key appears, so {} yields an OpenedHours whose
        // getOpenHoursForToday returns null.
        var openedSaturdayList: List<OpenedRange>? = null
        var openedSundayList: List<OpenedRange>? = null
        var openedWeekDayList: List<OpenedRange>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    openedSaturdayList =
                        this.nullableListOfOpenedRangeAdapter.fromJson(
                            reader,
                        )

                1 ->
                    openedSundayList =
                        this.nullableListOfOpenedRangeAdapter.fromJson(
                            reader,
                        )

                2 ->
                    openedWeekDayList =
                        this.nullableListOfOpenedRangeAdapter.fromJson(
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OpenedHours(
            openedSaturdayList = openedSaturdayList,
            openedSundayList = openedSundayList,
            openedWeekDayList = openedWeekDayList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OpenedHours?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as options; null lists are passed on to the
        // writer, which decides whether they appear.
        writer.beginObject()
        writer.name("openedSaturdayList")
        this.nullableListOfOpenedRangeAdapter.toJson(
            writer,
            value_.openedSaturdayList,
        )
        writer.name("openedSundayList")
        this.nullableListOfOpenedRangeAdapter.toJson(
            writer,
            value_.openedSundayList,
        )
        writer.name("openedWeekDayList")
        this.nullableListOfOpenedRangeAdapter.toJson(
            writer,
            value_.openedWeekDayList,
        )
        writer.endObject()
    }
}
