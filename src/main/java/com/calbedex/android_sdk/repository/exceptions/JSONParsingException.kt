package com.calbedex.android_sdk.repository.exceptions

import strings.StringFormatter
import org.json.JSONException

class JSONParsingException(jsonException: JSONException) :
    Exception(StringFormatter.concat("Error in parsing JSON\n", null), jsonException)
