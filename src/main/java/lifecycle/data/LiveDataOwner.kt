package lifecycle.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log.LoggerInterface

/** Collects the app's network log lines into [textData], which the in-app log console shows. */
class LiveDataOwner(val context: Context) : LoggerInterface {

    @JvmField
    val textData = MutableLiveData("")

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Whether log lines are collected for the console. */
    var enabled: Boolean = true

    val liveData: LiveData<String>
        get() = textData

    override fun logMsg(message: String) {
        if (!enabled) return
        mainHandler.post {
            textData.value = ((textData.value ?: "") + "\n" + message).takeLast(MAX_LENGTH)
        }
    }

    fun clear() {
        mainHandler.post { textData.value = "" }
    }

    companion object {
        private const val MAX_LENGTH = 1000000
    }
}
