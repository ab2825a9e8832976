/*
 * Converts BillingAddressResponse to and from JSON with Moshi, matching keys by index against a
 * fixed options table and passing values to a list adapter and a nullable string adapter. The list
 * is required and non-null, while the three strings may be absent or null. Unknown keys are
 * skipped, and writing emits each field in turn.
 */
package hu.jalbenex.core.data.network.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.domain.model.BillingAddressData

class BillingAddressResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAddressResponse>() {
    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson match on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "billingAddressList", "email",
        "firstName", "lastName"
    )

    private val listOfBillingAddressDataAdapter: JsonAdapter<List<BillingAddressData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, BillingAddressData::class.java
            ), emptySet(), "billingAddressList"
        )

    /**
     * One adapter serves email, firstName and lastName, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "email"
    )

    override fun toString(): String = "GeneratedJsonAdapter(BillingAddressResponse)"

    override fun fromJson(reader: JsonReader): BillingAddressResponse {
        var billingAddressList: List<BillingAddressData>? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for the list fails here, while a missing key fails later,
                // at construction.
                0 -> billingAddressList = listOfBillingAddressDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "billingAddressList",
                        "billingAddressList", reader
                    )
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BillingAddressResponse(billingAddressList ?: throw Util.missingProperty(
            "billingAddressList",
            "billingAddressList", reader
        ), email, firstName, lastName
        )
    }

    override fun toJson(writer: JsonWriter, value: BillingAddressResponse?) {
        // Null values are rejected, so callers that want null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.run {
            name("billingAddressList")
            listOfBillingAddressDataAdapter.toJson(this, value.billingAddressList)
            writer.name("email")
            nullableStringAdapter.toJson(this, value.email)
            writer.name("firstName")
            nullableStringAdapter.toJson(this, value.firstName)
            writer.name("lastName")
            nullableStringAdapter.toJson(this, value.lastName)
        }
        writer.endObject()
    }
}
