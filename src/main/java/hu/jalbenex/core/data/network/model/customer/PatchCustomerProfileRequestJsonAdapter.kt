/*
 * Converts PatchCustomerProfileRequest to and from JSON, where every property is nullable and
 * consents also has a Kotlin default. fromJson collects the eight values and records in mask0
 * whether consents was present. It then calls either the plain constructor or, if consents was
 * absent, a reflective constructor that applies the default. toJson emits all eight names in
 * declaration order.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class PatchCustomerProfileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatchCustomerProfileRequest>() {
  /**
   * Index order drives the when branches below; consents is index 7, which is why its mask bit is
   * 0x80.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "dateOfBirthStr", "gender", "phoneNumber", "mailingCode", "mailingCity", "consents")

  /**
   * One nullable string adapter serves all seven string fields, so a JSON null is stored as null
   * rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableListOfConsentAdapter: JsonAdapter<List<Consent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Consent::class.java), emptySet(),
      "consents")

  @Volatile
  private var constructorRef: Constructor<PatchCustomerProfileRequest>? = null

  override fun fromJson(reader: JsonReader): PatchCustomerProfileRequest {
    var firstName: String? = null
    var lastName: String? = null
    var dateOfBirthStr: String? = null
    var gender: String? = null
    var phoneNumber: String? = null
    var mailingCode: String? = null
    var mailingCity: String? = null
    var consents: List<Consent>? = null
    // Every bit starts set, meaning each parameter still wants its default; bit 7 stands for
    // consents, the only parameter that has one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          firstName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          lastName = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          dateOfBirthStr = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          gender = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          mailingCode = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          mailingCity = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          consents = nullableListOfConsentAdapter.fromJson(reader)
          // Mask off the default flag of "consents"
          mask0 = mask0 and 0x80.inv()
        }
      }
    }
    reader.endObject()
    // Example: with consents present, -1 (0xFFFFFFFF) and ~0x80 gives 0xFFFFFF7F, which equals
    // 0x80.inv(), so the plain constructor runs. An explicit JSON null for consents also clears
    // the bit.
    if (mask0 == 0x80.inv()) return PatchCustomerProfileRequest(
        firstName = firstName,
        lastName = lastName,
        dateOfBirthStr = dateOfBirthStr,
        gender = gender,
        phoneNumber = phoneNumber,
        mailingCode = mailingCode,
        mailingCity = mailingCity,
        consents = consents
    )

    // Looks up the constructor that takes the eight values plus an Int mask and
    // Util.DEFAULT_CONSTRUCTOR_MARKER. Kotlin uses it to fill in defaults for parameters whose
    // mask bit is set.
    val localConstructor: Constructor<PatchCustomerProfileRequest> = this.constructorRef ?:
        PatchCustomerProfileRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Argument order must match the parameter types above; passing mask0 with bit 7 still set
    // makes consents take its default.
    return localConstructor.newInstance(
        firstName, // firstName
        lastName, // lastName
        dateOfBirthStr, // dateOfBirthStr
        gender, // gender
        phoneNumber, // phoneNumber
        mailingCode, // mailingCode
        mailingCity, // mailingCity
        consents, // consents
        mask0, // mask0
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Null properties go through the nullable adapters, and whether they appear as null or are
   * dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PatchCustomerProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("dateOfBirthStr")
    nullableStringAdapter.toJson(writer, value_.dateOfBirthStr)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("mailingCode")
    nullableStringAdapter.toJson(writer, value_.mailingCode)
    writer.name("mailingCity")
    nullableStringAdapter.toJson(writer, value_.mailingCity)
    writer.name("consents")
    nullableListOfConsentAdapter.toJson(writer, value_.consents)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter").append('(').append("PatchCustomerProfileRequest").append(')') }
}
