/*
 * Lets a nullable JSONObject be read with receiver syntax. Each extension forwards the receiver,
 * the key and its default to the JsonUtils function of the same name and adds no checks of its
 * own.
 */
package app.util

import org.json.JSONObject

fun JSONObject?.getBooleanOrDefault(key: String, default: Boolean = false): Boolean =
    JsonUtils.getBooleanOrDefault(this, key, default)

fun JSONObject?.getIntOrDefault(key: String, default: Int = 0): Int =
    JsonUtils.getIntOrDefault(this, key, default)

fun JSONObject?.getStringOrDefault(key: String, default: String? = null): String? =
    JsonUtils.getStringOrDefault(this, key, default)

fun <T> JSONObject?.parseChild(key: String, parser: (JSONObject?) -> T): T =
    JsonUtils.parseChild(this, key, parser)

fun JSONObject?.optChildObject(key: String, default: JSONObject? = null): JSONObject? =
    JsonUtils.optChildObject(this, key, default)
