/*
 * Converts CompanyResponse to and from a six-key JSON object. fromJson starts every field at null,
 * fills only those whose keys appear, skips the rest and passes all six to the constructor, so an
 * empty object yields a CompanyResponse of nulls. toJson writes the six keys in declaration order.
 * It hands the nested billing address to whatever adapter Moshi supplies for BillingAddressData.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import hu.jalbenex.core.domain.model.BillingAddressData

class CompanyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyResponse>() {
    /**
     * The index order here matches when branches 0 to 5 in fromJson.
     */
    private val options = JsonReader.Options.of("billingAddress", "companyName", "phone", "regNo", "taxNo", "vatNo")

    private val nullableBillingAddressDataAdapter = moshi.adapter<BillingAddressData?>(BillingAddressData::class.java, emptySet(), "billingAddress")

    /**
     * One adapter serves all five string fields, even though it is requested under the companyName
     * label.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "companyName")

    /**
     * 37 is 21 characters of prefix, plus 15 for the class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CompanyResponse").append(')') }

    override fun fromJson(reader: JsonReader): CompanyResponse {
        var billingAddress: BillingAddressData? = null
        var companyName: String? = null
        var phone: String? = null
        var regNo: String? = null
        var taxNo: String? = null
        var vatNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key seen twice keeps its last value. No field is required, so nothing here
                // throws on a missing or null value.
                0 -> billingAddress = nullableBillingAddressDataAdapter.fromJson(reader)
                1 -> companyName = nullableStringAdapter.fromJson(reader)
                2 -> phone = nullableStringAdapter.fromJson(reader)
                3 -> regNo = nullableStringAdapter.fromJson(reader)
                4 -> taxNo = nullableStringAdapter.fromJson(reader)
                5 -> vatNo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return CompanyResponse(
            billingAddress = billingAddress,
            companyName = companyName,
            phone = phone,
            regNo = regNo,
            taxNo = taxNo,
            vatNo = vatNo,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CompanyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // When a nullable field is null, the writer emits JSON null only if it serializes nulls;
        // otherwise Moshi drops that key.
        writer.beginObject()
        writer.name("billingAddress")
        nullableBillingAddressDataAdapter.toJson(writer, value.billingAddress)
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("regNo")
        nullableStringAdapter.toJson(writer, value.regNo)
        writer.name("taxNo")
        nullableStringAdapter.toJson(writer, value.taxNo)
        writer.name("vatNo")
        nullableStringAdapter.toJson(writer, value.vatNo)
        writer.endObject()
    }
}
