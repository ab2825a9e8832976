/*
 * Wraps a fragment as a two-argument function that looks up a remote string, returning an empty
 * string instead of null.
 */
package hu.jalbenex.core.ui.pap.pin

import androidx.fragment.app.Fragment
import app.ext.getRemoteStringFor

class SecondaryRemoteStringFunction(
    private val receiver: Fragment,
) : (Int, Boolean) -> String {

    override fun invoke(stringId: Int, flag: Boolean): String =
        receiver.getRemoteStringFor(stringId, flag).orEmpty()
}
