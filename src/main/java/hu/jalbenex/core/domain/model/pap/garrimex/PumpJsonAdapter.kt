/*
 * Reads and writes Pump as a JSON object with pumpNumber, available, fuelProducts and isSelected.
 * fromJson collects each known key into a nullable local and throws if a present value is JSON
 * null. It then builds Pump from the three constructor fields and fails if any of them is absent.
 * isSelected is applied after construction because it is not a constructor parameter. toJson
 * writes all four keys, so a written Pump reads back with its selection kept.
 */
package hu.jalbenex.core.domain.model.pap.garrimex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PumpJsonAdapter(moshi: Moshi) : JsonAdapter<Pump>() {
    /**
     * Indices 0 to 3 follow this order and match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("pumpNumber", "available", "fuelProducts", "isSelected")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "pumpNumber",
        )

    /**
     * The available and isSelected fields both use this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "available",
        )

    /**
     * The list is resolved through Moshi, so each element is read by the adapter Moshi resolves
     * for FuelProduct.
     */
    private val listOfFuelProductAdapter: JsonAdapter<List<FuelProduct>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FuelProduct::class.java,
            ),
            emptySet(),
            "fuelProducts",
        )

    override fun toString(): String =
        buildString(26) { append("GeneratedJsonAdapter(Pump)") }

    override fun fromJson(reader: JsonReader): Pump {
        var pumpNumber: Int? = null
        var available: Boolean? = null
        var fuelProducts: List<FuelProduct>? = null
        // The locals start as null, so after the loop null means the key never appeared. An
        // explicit JSON null is already rejected inside the loop.
        var isSelected: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once through unexpectedNull. A missing key only
                // throws after the loop, through missingProperty.
                0 ->
                    pumpNumber =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "pumpNumber",
                                "pumpNumber",
                                reader,
                            )
                1 ->
                    available =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "available",
                                "available",
                                reader,
                            )
                2 ->
                    fuelProducts =
                        listOfFuelProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "fuelProducts",
                                "fuelProducts",
                                reader,
                            )
                3 ->
                    isSelected =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isSelected",
                                "isSelected",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Example: {"pumpNumber":3,"available":true} fails because fuelProducts is absent. Adding
        // "fuelProducts":[] builds Pump(3, true, []) instead.
        return Pump(
            pumpNumber
                ?: throw Util.missingProperty("pumpNumber", "pumpNumber", reader),
            available
                ?: throw Util.missingProperty("available", "available", reader),
            fuelProducts
                ?: throw Util.missingProperty("fuelProducts", "fuelProducts", reader),
        ).apply {
            // When the key was absent, the property keeps its default of false, so input without
            // isSelected gives an unselected pump.
            this.isSelected = isSelected ?: this.isSelected
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Pump?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pumpNumber")
        intAdapter.toJson(writer, value_.pumpNumber)
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("fuelProducts")
        listOfFuelProductAdapter.toJson(writer, value_.fuelProducts)
        writer.name("isSelected")
        // isSelected is written as well, so its value survives a round trip through this adapter
        // even though equals ignores it.
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
