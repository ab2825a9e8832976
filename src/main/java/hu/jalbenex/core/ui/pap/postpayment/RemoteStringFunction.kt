/*
 * Wraps a Fragment receiver as an (Int, Boolean) -> String lookup through getRemoteStringFor. A
 * null result becomes an empty string, and any other receiver fails the cast.
 */
package hu.jalbenex.core.ui.pap.postpayment

import androidx.fragment.app.Fragment
import app.ext.getRemoteStringFor

class RemoteStringFunction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (Int, Boolean) -> String {

    override fun invoke(p0: Int, p1: Boolean): String {
        return (receiver as Fragment).getRemoteStringFor(p0, p1).orEmpty()
    }
}
