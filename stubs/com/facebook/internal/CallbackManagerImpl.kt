// Stand-in for Facebook SDK's com.facebook.internal.CallbackManagerImpl: activity-result callbacks by request code.
package com.facebook.internal

import android.content.Intent

class CallbackManagerImpl {
    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    val callbacks: MutableMap<Int, Callback> = HashMap()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val callback = callbacks[requestCode] ?: staticCallbacks[requestCode] ?: return false
        return callback.onActivityResult(resultCode, data)
    }

    enum class RequestCodeOffset(private val offset: Int) {
        Login(0),
        Share(1);

        fun toRequestCode(): Int = 0xface + offset
    }

    companion object {
        @JvmStatic
        val staticCallbacks: MutableMap<Int, Callback> = HashMap()
    }
}
