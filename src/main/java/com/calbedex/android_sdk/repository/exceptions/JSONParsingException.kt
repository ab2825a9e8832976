/*
 * Wraps a JSONException, prepending a parsing-error line and keeping it as the cause.
 */
package com.calbedex.android_sdk.repository.exceptions

import org.json.JSONException

class JSONParsingException(jsonException: JSONException) :
    Exception("Error in parsing JSON\n" + jsonException.message, jsonException)
