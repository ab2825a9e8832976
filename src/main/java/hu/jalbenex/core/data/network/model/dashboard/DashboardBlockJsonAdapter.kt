/*
 * Converts DashboardBlock to and from a JSON object with keys "name" and "blocks", using delegate
 * adapters obtained from Moshi once at construction. fromJson gathers values into locals while
 * keys arrive in any order, skips unknown keys, and builds the block only after endObject. The
 * blocks adapter decodes each list element through Moshi's DashboardBlock adapter, so nested block
 * trees are read and written recursively. A repeated key overwrites the earlier value.
 */
package hu.jalbenex.core.data.network.model.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.domain.model.dashboard.DashboardBlockName

internal class DashboardBlockJsonAdapter(moshi: Moshi) : JsonAdapter<DashboardBlock>() {
    /**
     * The position in this list is the index selectName returns: 0 for "name" and 1 for "blocks",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "blocks")

    private val dashboardBlockNameAdapter: JsonAdapter<DashboardBlockName> =
        moshi.adapter(
            DashboardBlockName::class.java,
            emptySet(),
            "name"
        )

    private val nullableListOfDashboardBlockAdapter: JsonAdapter<List<DashboardBlock>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DashboardBlock::class.java
            ),
            emptySet(),
            "blocks"
        )

    /**
     * Capacity 36 is exactly the length of "GeneratedJsonAdapter(DashboardBlock)": 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DashboardBlock").append(')')
    }

    override fun fromJson(reader: JsonReader): DashboardBlock {
        var name: DashboardBlockName? = null
        var blocks: List<DashboardBlock>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = dashboardBlockNameAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                // An explicit JSON null and an absent key both leave blocks null.
                1 -> { blocks = nullableListOfDashboardBlockAdapter.fromJson(reader) }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null name throws unexpectedNull while reading; an absent name throws missingProperty
        // here.
        return DashboardBlock(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            blocks = blocks
        )
    }

    override fun toJson(writer: JsonWriter, block: DashboardBlock?) {
        if (block == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        dashboardBlockNameAdapter.toJson(writer, block.name)
        writer.name("blocks")
        nullableListOfDashboardBlockAdapter.toJson(writer, block.blocks)
        writer.endObject()
    }
}
