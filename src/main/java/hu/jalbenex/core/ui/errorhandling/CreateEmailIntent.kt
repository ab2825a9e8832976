package hu.jalbenex.core.ui.errorhandling

import android.content.Intent
import android.net.Uri

// An e-mail to support that quotes the error code.
class CreateEmailIntent(errorCode: String?) {
    val intent: Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_SUBJECT, errorCode.orEmpty())
    }
}
