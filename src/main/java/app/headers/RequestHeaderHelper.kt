package app.headers

import okhttp3.Request

/** Headers every request to the app's REST API carries. */
object RequestHeaderHelper {

    fun addDefaultHeaders(builder: Request.Builder): Request.Builder =
        builder.header("Accept", "application/json")
}
