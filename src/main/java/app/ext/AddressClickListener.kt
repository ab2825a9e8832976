package app.ext

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import timber.log.Timber

// A click shows the address in the view on a map
class AddressClickListener(val view: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(view.text.toString()))))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
