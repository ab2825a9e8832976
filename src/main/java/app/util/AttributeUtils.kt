/*
 * Helpers for reading styled attributes, parsing colours and a few small conversions. Each
 * attribute getter first runs AttributeChecks on the index, then reads with a fallback default,
 * and turns any exception, including one from the check, into null instead of throwing. dpToPx and
 * checkInstance both go through SdkManager.instance, so they depend on that instance being
 * available.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue
import attr.AttributeChecks
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import sdk.SdkManager
import story.DynamicData

object AttributeUtils {

    /**
     * SimpleDateFormat keeps mutable state, so this shared instance must not be used from several
     * threads at once.
     */
    val ISO_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    fun checkInstance(context: Context) {
        // Fails if the SDK instance has not been initialised yet
        SdkManager.instance
    }

    fun getBooleanAttribute(array: TypedArray, index: Int) = try {
        check(array, index)
        array.getBoolean(index, false)
    } catch (e: Exception) {
        // ignore
        null
    }

    fun getColorAttribute(array: TypedArray, index: Int) = try {
        check(array, index)
        array.getColor(index, Color.TRANSPARENT)
    } catch (e: Exception) {
        // ignore
        null
    }

    fun getDimensionPixelSizeAttribute(array: TypedArray, index: Int) = try {
        check(array, index)
        array.getDimensionPixelSize(index, 0)
    } catch (e: Exception) {
        // ignore
        null
    }

    fun getIntAttribute(array: TypedArray, index: Int) = try {
        check(array, index)
        array.getInt(index, 0)
    } catch (e: Exception) {
        // ignore
        null
    }

    fun getStringAttribute(array: TypedArray, index: Int) = try {
        check(array, index)
        // A null string is turned into an exception so that it ends in the same null result as
        // every other failure.
        array.getString(index) ?: throw IllegalStateException("Attribute value could not be coerced to String.")
    } catch (e: Exception) {
        // ignore
        null
    }

    /**
     * Each item becomes its own one-key object, so keys a and b with values x and y give
     * [{"a":x},{"b":y}]; an empty array gives null rather than "[]".
     */
    fun Array<DynamicData>.toJsonArray(): String? = if (isNotEmpty()) {
        JSONArray().apply {
            forEach { dynamicData -> put(JSONObject().put(dynamicData.key, dynamicData.value)) }
        }.toString()
    } else null

    /**
     * Any value other than KEYBOARD_NOKEYS counts as a hardware keyboard, including
     * KEYBOARD_UNDEFINED.
     */
    fun hasHardwareKeyboard(context: Context) =
        context.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS

    /**
     * Null in gives null out; the pixel value is truncated toward zero, so 3 dp at density 2.625
     * gives 7.875, which becomes 7.
     */
    fun dpToPx(dp: Int?): Int? = dp?.toFloat()?.let {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            it,
            SdkManager.instance.resources.displayMetrics
        ).toInt()
    }

    /**
     * Accepts the word transparent or a hex string with or without a leading #; any string
     * Color.parseColor rejects ends as null.
     */
    fun parseColor(color: String): Int? = try {
        if (color == "transparent") {
            Color.TRANSPARENT
        } else {
            var value = color
            if (value.startsWith("#")) value = value.substring(1)
            // Short form is expanded by doubling each digit, so "#f0a" becomes "f0a", then
            // "ff00aa", and then "#ff00aa" on the next step.
            if (value.length == 3) value = "${value[0]}${value[0]}${value[1]}${value[1]}${value[2]}${value[2]}"
            if (value.length == 6) value = "#$value"
            Color.parseColor(value)
        }
    } catch (e: Exception) {
        // ignore
        null
    }

    /**
     * Any exception from AttributeChecks propagates into the caller's catch block, which yields
     * null.
     */
    private fun check(typedArray: TypedArray, index: Int) {
        AttributeChecks.checkAttribute(typedArray, index)
    }
}
