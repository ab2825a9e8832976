package app.ext

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import timber.log.Timber

// A click writes an e-mail to the address shown in the view
class EmailClickListener(val view: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${view.text}")))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
