/*
 * Converts between JSON and RegisterUserDto with Moshi, treating all eight properties as optional.
 * fromJson scans the object once, maps each key to its local by its index in the options table,
 * and reads it through one of two shared delegates. toJson writes the eight properties in a fixed
 * order through the same delegates.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RegisterUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterUserDto>() {
    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; for example "country" is index 4 and "company" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "displayName",
        "surname", "givenName", "country", "loyaltyCardId", "referralCode", "company")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * javaObjectType asks for the boxed Long, which is what lets a JSON null or an absent
     * loyaltyCardId end up as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "loyaltyCardId")

    /**
     * The capacity 37 is the exact length of the result: 21 characters of prefix, 15 for the type
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegisterUserDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): RegisterUserDto {
        var email: String? = null
        var displayName: String? = null
        var surname: String? = null
        var givenName: String? = null
        var country: String? = null
        var loyaltyCardId: Long? = null
        var referralCode: String? = null
        var company: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An empty object, or one with no recognised keys, leaves every local null and still
            // yields a RegisterUserDto; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> surname = nullableStringAdapter.fromJson(reader)
                3 -> givenName = nullableStringAdapter.fromJson(reader)
                4 -> country = nullableStringAdapter.fromJson(reader)
                5 -> loyaltyCardId = nullableLongAdapter.fromJson(reader)
                6 -> referralCode = nullableStringAdapter.fromJson(reader)
                7 -> company = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RegisterUserDto(
            email = email,
            displayName = displayName,
            surname = surname,
            givenName = givenName,
            country = country,
            loyaltyCardId = loyaltyCardId,
            referralCode = referralCode,
            company = company,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RegisterUserDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("givenName")
        nullableStringAdapter.toJson(writer, value.givenName)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("loyaltyCardId")
        nullableLongAdapter.toJson(writer, value.loyaltyCardId)
        writer.name("referralCode")
        nullableStringAdapter.toJson(writer, value.referralCode)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value.company)
        writer.endObject()
    }
}
