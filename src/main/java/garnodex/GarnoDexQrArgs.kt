package garnodex

import android.os.Bundle
import androidx.navigation.NavArgs

// Arguments of the partner offer QR code dialog: the code to show (put under "code" by QrCodeClickListener).
data class GarnoDexQrArgs(val content: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GarnoDexQrArgs {
            bundle.setClassLoader(GarnoDexQrArgs::class.java.classLoader)
            val content = bundle.getString("code")
                ?: throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            return GarnoDexQrArgs(content)
        }
    }
}
