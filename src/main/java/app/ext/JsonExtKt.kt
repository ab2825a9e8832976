/*
 * Reads a string field, or null when it is missing or JSON null.
 */
package app.ext

import org.json.JSONObject

fun JSONObject.getStringOrNull(name: String): String? =
    if (!isNull(name)) getString(name) else null
