package app.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import hu.jalbenex.core.domain.model.DeprecatedTierEnumResolver

/**
 * Reads an enum by its constant's name (or its [Json] name); a name the app does not know becomes
 * [fallbackValue], after [deprecatedTierEnumResolver] has had the chance to map an old tier name.
 */
class EnumJsonAdapter<T : Enum<T>>(
    private val enumType: Class<T>,
    private val fallbackValue: T?,
    private val deprecatedTierEnumResolver: DeprecatedTierEnumResolver?
) : JsonAdapter<T>() {
    private val constants: Array<T> = enumType.enumConstants
    private val nameStrings: Array<String> = Array(constants.size) {
        val name = constants[it].name
        enumType.getField(name).getAnnotation(Json::class.java)?.name ?: name
    }
    private val options: JsonReader.Options = JsonReader.Options.of(*nameStrings)

    override fun fromJson(reader: JsonReader): T? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val index = reader.selectString(options)
        if (index != -1) return constants[index]
        val name = reader.nextString()
        deprecatedTierEnumResolver?.resolveDeprecatedEnumName(name)?.let { return enumType.cast(it) }
        return fallbackValue
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        if (value == null) writer.nullValue() else writer.value(nameStrings[value.ordinal])
    }

    override fun toString(): String = "EnumJsonAdapter(${enumType.name})"
}
