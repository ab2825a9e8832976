/*
 * Null-tolerant readers for JSONObject fields: a null object or an absent key gives the caller's
 * default, and otherwise the org.json getter is used, which throws JSONException when the value
 * cannot be converted.
 */
package app.util

import org.json.JSONObject

object JsonUtils {

    fun getBooleanOrDefault(jsonObject: JSONObject?, key: String, default: Boolean) =
        if (jsonObject?.has(key) == true) jsonObject.getBoolean(key) else default

    fun getIntOrDefault(jsonObject: JSONObject?, key: String, default: Int) =
        if (jsonObject?.has(key) == true) jsonObject.getInt(key) else default

    fun getLongOrDefault(jsonObject: JSONObject?, key: String, default: Long) =
        if (jsonObject?.has(key) == true) jsonObject.getLong(key) else default

    fun getStringOrDefault(jsonObject: JSONObject?, key: String, default: String?) =
        if (jsonObject?.has(key) == true) jsonObject.getString(key) else default

    /**
     * The parser always runs and receives null when the child is absent or not an object, so it
     * must handle null itself.
     */
    fun <T> parseChild(jsonObject: JSONObject?, key: String, parser: (JSONObject?) -> T): T =
        parser.invoke(optChildObject(jsonObject, key, null))

    fun optChildObject(jsonObject: JSONObject?, key: String, default: JSONObject?): JSONObject? {
        return if (jsonObject?.has(key) == true) {
            // A present key whose value is not an object, such as a string, also yields the
            // default.
            jsonObject.optJSONObject(key) ?: default
        } else {
            default
        }
    }
}
