package hu.jalbenex.core.ui.pap.postpayment

import androidx.fragment.app.Fragment
import app.ext.getRemoteStringFor
import kotlin.jvm.internal.FunctionReferenceImpl

class RemoteStringFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Int, Boolean) -> String {

    override fun invoke(p0: Int, p1: Boolean): String {
        return (receiver as Fragment).getRemoteStringFor(p0, p1)
    }
}
