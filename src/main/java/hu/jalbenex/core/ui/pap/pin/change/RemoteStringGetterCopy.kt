/*
 * Wraps a receiver as an (Int, Boolean) -> String? function that calls its getRemoteStringFor,
 * throwing ClassCastException if the receiver is not a Fragment.
 */
package hu.jalbenex.core.ui.pap.pin.change

import androidx.fragment.app.Fragment
import app.ext.getRemoteStringFor

class RemoteStringGetterCopy(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (Int, Boolean) -> String? {

    override fun invoke(p1: Int, p2: Boolean): String? = (receiver as Fragment).getRemoteStringFor(p1, p2)
}
