package logging

import android.util.Log

object Logger {

    @JvmField
    val shared: Logger = this

    private var currentTag: String = "Logger"

    fun tag(tag: String): Logger {
        currentTag = tag
        return this
    }

    fun log(message: String) {
        Log.d(currentTag, message)
    }

    fun d(message: String) {
        Log.d(currentTag, message)
    }

    fun debug(message: String) {
        Log.d(currentTag, message)
    }

    fun info(message: String) {
        Log.i(currentTag, message)
    }

    fun error(message: String) {
        Log.e(currentTag, message)
    }

    fun e(error: Throwable?) {
        Log.e(currentTag, error?.message, error)
    }
}
