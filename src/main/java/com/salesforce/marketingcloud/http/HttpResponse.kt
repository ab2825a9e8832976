/*
 * Holds the result of one HTTP exchange (status, body, message, send and receive times, headers)
 * and lets it travel between Android components as a Parcelable. Responses come from the Builder,
 * from create for a message-only response, or from CREATOR. CREATOR reads fields back in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcel
import android.os.Parcelable

/**
 * A simplified response object that does not supply any access to the underlying networking
 * library/api.
 */
internal class HttpResponse(
    val statusCode: Int,
    val body: String?,
    val message: String?,
    val sentAt: Long,
    val receivedAt: Long,
    val headers: Map<String, List<String>>
) : Parcelable {

    /**
     * Defines SUCCESSFUL as an http status code of 200 or greater but less than 300.
     */
    fun isSuccessful() = statusCode in 200..299

    /**
     * Duration (in millis) that it took for this response to be received.
     */
    fun getDurationMillis() = receivedAt - sentAt

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(statusCode)
            writeString(body)
            writeString(message)
            writeLong(sentAt)
            writeLong(receivedAt)

            // The header count is written first so createFromParcel knows how many key and list
            // pairs follow.
            writeInt(headers.size)
            for ((key, value) in headers) {
                writeString(key)
                writeStringList(value)
            }
        }
    }

    class Builder {
        /**
         * Left at 0 if never set, which isSuccessful reports as a failure.
         */
        private var statusCode: Int = 0
        private var body: String? = null
        private var message: String? = null
        private var sentAt: Long = 0
        private var receivedAt: Long = 0
        /**
         * Null until set; build substitutes an empty map, so a built response never has null
         * headers.
         */
        private var headers: Map<String, List<String>>? = null

        fun setBody(body: String) = apply { this.body = body }
        fun setMessage(message: String) = apply { this.message = message }
        fun setSentAt(sentAt: Long) = apply { this.sentAt = sentAt }
        fun setStatusCode(statusCode: Int) = apply { this.statusCode = statusCode }
        fun setReceivedAt(receivedAt: Long) = apply { this.receivedAt = receivedAt }
        fun setHeaders(headers: Map<String, List<String>>) = apply { this.headers = headers }

        fun build(): HttpResponse {
            return HttpResponse(
                    statusCode,
                    body,
                    message,
                    sentAt,
                    receivedAt,
                    headers ?: mapOf()
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(message: String, statusCode: Int): HttpResponse {
            // Sent and received share one timestamp, so getDurationMillis returns 0 for these
            // responses.
            val now = System.currentTimeMillis()
            return HttpResponse.builder()
                    .setStatusCode(statusCode)
                    .setMessage(message)
                    .setSentAt(now)
                    .setReceivedAt(now)
                    .build()
        }

        fun builder() = Builder()
        @JvmField
        val CREATOR: Parcelable.Creator<HttpResponse> = object : Parcelable.Creator<HttpResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): HttpResponse {
                return with(parcel) {
                    val statusCode = readInt()
                    val body = readString()
                    val message = readString()
                    val sentAt = readLong()
                    val receivedAt = readLong()
                    val headerSize = readInt()
                    // LinkedHashMap keeps headers in the order they were written; headerSize only
                    // presizes it.
                    val headers = LinkedHashMap<String?, List<String>?>(headerSize)
                    var i = 0
                    while (i < headerSize) {
                        val key = readString()
                        val value = createStringArrayList()
                        headers[key] = value
                        i++
                    }

                    // The unchecked cast holds for parcels from writeToParcel, which writes only
                    // non-null keys and lists.
                    HttpResponse(statusCode, body, message, sentAt, receivedAt, headers as Map<String, List<String>>)
                }
            }

            override fun newArray(size: Int): Array<HttpResponse?> = arrayOfNulls(size)
        }
    }
}
