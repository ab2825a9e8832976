// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (com.google.firebase:firebase-dynamic-links), not served
// here. Short links are resolved by Firebase's service, which can't be reached: a link in the intent's
// "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA" extra is returned, otherwise there is no link data.
package dynamiclinks

import android.content.Intent
import android.net.Uri

class DynamicLinksClient private constructor() {

    class PendingDynamicLinkData(val link: Uri?)

    /** The outcome of a look-up; listeners added after it completed run at once. */
    class LinkTask internal constructor(private val data: PendingDynamicLinkData?, private val error: Exception?) {
        fun addOnSuccessListener(listener: (PendingDynamicLinkData?) -> Unit): LinkTask {
            if (error == null) listener(data)
            return this
        }

        fun addOnFailureListener(listener: (Exception) -> Unit): LinkTask {
            error?.let(listener)
            return this
        }
    }

    fun getDynamicLink(intent: Intent?): LinkTask {
        val link = intent?.getStringExtra(EXTRA_DYNAMIC_LINK_DATA)?.let { Uri.parse(it) }
        return LinkTask(link?.let { PendingDynamicLinkData(it) }, null)
    }

    companion object {
        const val EXTRA_DYNAMIC_LINK_DATA = "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        private val instance = DynamicLinksClient()

        @JvmStatic
        fun getInstance(): DynamicLinksClient = instance
    }
}
