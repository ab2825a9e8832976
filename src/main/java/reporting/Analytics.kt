package reporting

import timber.log.Timber

/** The app-wide analytics reporter: keeps the id events are reported under. */
class Analytics private constructor() {

    var userId: String? = null
        private set

    fun setUserId(userId: String?) {
        this.userId = userId
        Timber.d("Analytics user id set")
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}
