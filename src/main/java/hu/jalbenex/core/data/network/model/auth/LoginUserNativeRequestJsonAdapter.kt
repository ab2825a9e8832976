/*
 * Reads and writes LoginUserNativeRequest as JSON, where country, email and password are required
 * non-null strings and state is optional. While reading, a bit mask records whether state
 * appeared. If it did, the ordinary constructor is called. If not, the Kotlin defaults constructor
 * is found by reflection, cached in constructorRef, and told through the mask to fill in state's
 * default. A key that is present but null fails at once, and a required key that is absent fails
 * when the object is built.
 */
package hu.jalbenex.core.data.network.model.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginUserNativeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginUserNativeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "email", "password",
      "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "state")

  /**
   * Volatile makes a cached constructor visible to other threads. Concurrent first calls may each
   * look it up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<LoginUserNativeRequest>? = null

  override fun fromJson(reader: JsonReader): LoginUserNativeRequest {
    var country: String? = null
    var email: String? = null
    var password: String? = null
    var state: String? = null
    // All bits start set, meaning every parameter with a default is still unsupplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string throws at once; an absent key is reported
        // later as missingProperty.
        0 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          // $mask 0b00001000 (8): Field state is initialized
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 3 (value 8) is cleared when state is read, giving 0xfffffff7. Without "state" the
    // mask stays -1 and the reflective path runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LoginUserNativeRequest(
          country = country ?: throw Util.missingProperty("country", "country", reader),
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          state = state
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LoginUserNativeRequest> =
          this.constructorRef ?:
              LoginUserNativeRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the constructor's parameter order: the four values, then the
      // mask, then a null marker. A set bit 3 in the mask makes the constructor use state's
      // default of null rather than the value passed.
      return localConstructor.newInstance(
          country ?: throw Util.missingProperty("country", "country", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          state,
          mask0,
          null
      )
    }
  }

  /**
   * All four names are always written, so a request read in and written back keeps its state key.
   */
  override fun toJson(writer: JsonWriter, value: LoginUserNativeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  /**
   * 44 is the label's length: 21 prefix characters, 22 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LoginUserNativeRequest").append(')')
    }
}
