/*
 * Writes error and warning messages to the Android log under a tag made from a decoded prefix plus
 * the caller's key, splitting long text into several entries so each stays under logcat's
 * per-entry length limit.
 */
package app.util2

import android.util.Log
import atd.strings.StringDecoder

object Logger {

    private val tag = StringDecoder.decode(-926769392909412L)

    fun error(key: String, message: String) {
        printChunked(Log.ERROR, key, message)
    }

    fun warn(key: String, message: String) {
        printChunked(Log.WARN, key, message)
    }

    private fun printChunked(priority: Int, key: String, message: String) {
        // The tag is rebuilt on every call, so each key gets its own tag.
        val tag = StringDecoder.decode(-926314126376036L) + key
        val chunkSize = 3950
        var remaining = message
        // With 3950-char chunks, an 8000-char message prints 3950, then 3950, then the last 100
        // chars; each remainder loses any leading chars up to a space, so whitespace at a cut is
        // dropped.
        while (remaining.length > chunkSize) {
            val chunk = remaining.substring(0, chunkSize)
            Log.println(priority, tag, chunk)
            remaining = remaining.substring(chunkSize).trim { it <= ' ' }
        }
        Log.println(priority, tag, remaining)
    }
}
