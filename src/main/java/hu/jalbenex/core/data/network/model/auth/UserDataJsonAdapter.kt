/*
 * Converts UserData to and from JSON with Moshi. displayName, email, givenName and surname must be
 * present with non-null strings, while loyaltyCardId and referralCode may be null or absent.
 * fromJson records each recognised key by its index in the options table, then checks the required
 * locals while building the result; toJson writes all six names in the table's order.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class UserDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserData>() {
    /**
     * Index order drives the branches below: 3 is loyaltyCardId and 5 is referralCode, the two
     * keys read through nullable adapters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "email",
        "givenName", "loyaltyCardId", "surname", "referralCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "displayName")

    /**
     * The boxed Long type lets loyaltyCardId hold null; a numeric JSON value is read as a Long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "loyaltyCardId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referralCode")

    /**
     * 30 is the exact length: 22 characters of wrapper text plus 8 for the type name.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserData").append(')')
    }

    public override fun fromJson(reader: JsonReader): UserData {
        var displayName: String? = null
        var email: String? = null
        var givenName: String? = null
        var loyaltyCardId: Long? = null
        var surname: String? = null
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                    "displayName", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
                    reader)
                2 -> givenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("givenName",
                    "givenName", reader)
                // No null check here, so {"loyaltyCardId": null} and an absent key both give null.
                3 -> loyaltyCardId = nullableLongAdapter.fromJson(reader)
                4 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname", "surname",
                    reader)
                5 -> referralCode = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several required keys are
        // missing, displayName is reported first, then email, givenName and surname.
        return UserData(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
                reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            givenName = givenName ?: throw Util.missingProperty("givenName", "givenName", reader),
            surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
            loyaltyCardId = loyaltyCardId,
            referralCode = referralCode,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: UserData?) {
        // Passing null throws rather than writing JSON null; the adapter must be wrapped with
        // nullSafe for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("givenName")
        stringAdapter.toJson(writer, value.givenName)
        writer.name("loyaltyCardId")
        nullableLongAdapter.toJson(writer, value.loyaltyCardId)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("referralCode")
        nullableStringAdapter.toJson(writer, value.referralCode)
        writer.endObject()
    }
}
