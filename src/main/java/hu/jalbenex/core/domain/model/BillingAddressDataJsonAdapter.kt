/*
 * Reads and writes BillingAddressData JSON by hand for Moshi, covering both the constructor
 * properties and the three mutable body properties. fromJson matches each key to an index through
 * options, fills a local per field, builds the instance from the constructor fields and then
 * applies the body fields. toJson writes all 19 keys in a fixed order using the same three shared
 * delegate adapters. For example, {"id":"a","isSelected":true,"extra":1} yields id "a" and
 * isSelected true, skips "extra" and leaves fullName null.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class BillingAddressDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAddressData>() {

    /**
     * Each name's position is the index that fromJson's when branches on, so reordering or
     * inserting names here silently sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "building", "city", "countryCode", "primaryBillingAddress",
        "door", "floor", "friendlyName", "houseNumber", "legalEntityName", "parcelNumber",
        "postalCode", "stairway", "street", "taxNumber", "isBusinessBillingAddress",
        "fullName", "email", "isSelected"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "primaryBillingAddress")
    /**
     * Because Moshi's built-in adapters are null-safe, this can still return null for a JSON null,
     * which fromJson rejects.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")

    override fun toString(): String = "GeneratedJsonAdapter(BillingAddressData)"

    /**
     * The next token must begin an object, or beginObject throws; the reader ends positioned after
     * the matching end of that object.
     */
    override fun fromJson(reader: JsonReader): BillingAddressData {
        reader.beginObject()

        var id: String? = null
        var building: String? = null
        var city: String? = null
        var countryCode: String? = null
        var primaryBillingAddress: Boolean? = null
        var door: String? = null
        var floor: String? = null
        var friendlyName: String? = null
        var houseNumber: String? = null
        var legalEntityName: String? = null
        var parcelNumber: String? = null
        var postalCode: String? = null
        var stairway: String? = null
        var street: String? = null
        var taxNumber: String? = null
        var isBusinessBillingAddress: Boolean? = null
        var fullName: String? = null
        var email: String? = null
        var isSelected: Boolean? = null

        // These flags make fullName and email be assigned only when their keys actually appear in
        // the input.
        var fullNameSet = false
        var emailSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, so extra fields in
                    // the input do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key repeated in one object overwrites the earlier value, so the last
                // occurrence wins.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> building = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> countryCode = nullableStringAdapter.fromJson(reader)
                4 -> primaryBillingAddress = nullableBooleanAdapter.fromJson(reader)
                5 -> door = nullableStringAdapter.fromJson(reader)
                6 -> floor = nullableStringAdapter.fromJson(reader)
                7 -> friendlyName = nullableStringAdapter.fromJson(reader)
                8 -> houseNumber = nullableStringAdapter.fromJson(reader)
                9 -> legalEntityName = nullableStringAdapter.fromJson(reader)
                10 -> parcelNumber = nullableStringAdapter.fromJson(reader)
                11 -> postalCode = nullableStringAdapter.fromJson(reader)
                12 -> stairway = nullableStringAdapter.fromJson(reader)
                13 -> street = nullableStringAdapter.fromJson(reader)
                14 -> taxNumber = nullableStringAdapter.fromJson(reader)
                15 -> isBusinessBillingAddress = nullableBooleanAdapter.fromJson(reader)
                16 -> {
                    fullName = nullableStringAdapter.fromJson(reader)
                    fullNameSet = true
                }
                17 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                18 -> {
                    // An explicit JSON null for isSelected fails the whole read with a data
                    // exception that names the property and the reader path.
                    isSelected = booleanAdapter.fromJson(reader)
                    if (isSelected == null) {
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Only the 16 constructor parameters go in here; body properties can only be set on the
        // built instance.
        val instance = BillingAddressData(
            id, building, city, countryCode, primaryBillingAddress,
            door, floor, friendlyName, houseNumber, legalEntityName,
            parcelNumber, postalCode, stairway, street, taxNumber,
            isBusinessBillingAddress
        )

        // These assignments must run after construction, since these properties are not
        // constructor parameters.
        if (fullNameSet) instance.fullName = fullName
        if (emailSet) instance.email = email
        // When the key is absent, isSelected keeps the class default of false.
        instance.isSelected = isSelected ?: instance.isSelected

        return instance
    }

    /**
     * A null value throws instead of writing JSON null; callers needing nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, data: BillingAddressData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Derived getters such as icon, nameToDisplay and isNewAddress are not written, while the
        // body properties are, so a write followed by a read keeps fullName, email and isSelected.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, data.id)
        writer.name("building")
        nullableStringAdapter.toJson(writer, data.building)
        writer.name("city")
        nullableStringAdapter.toJson(writer, data.city)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, data.countryCode)
        writer.name("primaryBillingAddress")
        nullableBooleanAdapter.toJson(writer, data.primaryBillingAddress)
        writer.name("door")
        nullableStringAdapter.toJson(writer, data.door)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, data.floor)
        writer.name("friendlyName")
        nullableStringAdapter.toJson(writer, data.friendlyName)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, data.houseNumber)
        writer.name("legalEntityName")
        nullableStringAdapter.toJson(writer, data.legalEntityName)
        writer.name("parcelNumber")
        nullableStringAdapter.toJson(writer, data.parcelNumber)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, data.postalCode)
        writer.name("stairway")
        nullableStringAdapter.toJson(writer, data.stairway)
        writer.name("street")
        nullableStringAdapter.toJson(writer, data.street)
        writer.name("taxNumber")
        nullableStringAdapter.toJson(writer, data.taxNumber)
        writer.name("isBusinessBillingAddress")
        nullableBooleanAdapter.toJson(writer, data.isBusinessBillingAddress)
        writer.name("fullName")
        nullableStringAdapter.toJson(writer, data.fullName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, data.email)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, data.isSelected)
        writer.endObject()
    }
}
