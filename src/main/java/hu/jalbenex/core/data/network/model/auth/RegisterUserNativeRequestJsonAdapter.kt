/*
 * Reads and writes RegisterUserNativeRequest as JSON with Moshi, where country, password and
 * userData are all required and non-null. fromJson rejects an explicit null as soon as it is read,
 * and rejects a missing key only after the whole object is consumed; toJson writes the three names
 * in a fixed order.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RegisterUserNativeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterUserNativeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country", "password",
        "userData")

    /**
     * One String adapter serves both country and password; the field name passed here is only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "country")

    /**
     * Nested userData is read and written by the adapter Moshi supplies for UserData, so its field
     * checks apply inside this object.
     */
    private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java,
        emptySet(), "userData")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("RegisterUserNativeRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): RegisterUserNativeRequest {
        var country: String? = null
        var password: String? = null
        var userData: UserData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null value throws at once through unexpectedNull, so {"country":
                // null} fails before any later key is read.
                0 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "country", "country", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password", "password", reader)
                2 -> userData = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userData",
                    "userData", reader)
            }
        }
        reader.endObject()
        return RegisterUserNativeRequest(
            country = country ?: throw Util.missingProperty("country", "country", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
            userData = userData ?: throw Util.missingProperty("userData", "userData", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RegisterUserNativeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("userData")
        userDataAdapter.toJson(writer, value.userData)
        writer.endObject()
    }
}
