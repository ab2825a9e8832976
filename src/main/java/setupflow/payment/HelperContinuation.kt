// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package setupflow.payment

import android.os.Bundle
import hu.jalbenex.core.ui.pap.setupflow.intro.SetupFlowStartingPoint
import hu.jalbenex.core.ui.pap.setupflow.util.SetupFlowHelper
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds state for a suspended loadBillingAddress call and re-enters that call when resumed,
 * passing itself back in.
 */
class HelperContinuation(
    val helper: SetupFlowHelper,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    /**
     * These fields are set outside this class; invokeSuspend writes only result and resultState.
     */
    lateinit var outerHelper: SetupFlowHelper
    lateinit var onResult: Function1<*, *>
    lateinit var startingPoint: SetupFlowStartingPoint
    var paymentType: TypeOfPayment? = null
    lateinit var bundle: Bundle
    var result: Any? = null
    var resultState: Int = 0

    override fun invokeSuspend(fResult: Result<Any?>): Any? {
        result = fResult
        // The sign bit marks this continuation as being resumed.
        resultState = resultState or Int.MIN_VALUE
        // The helper's return value goes back unchanged to the resuming code, whether a final
        // value or the suspension marker.
        return helper.loadBillingAddress(null, null, null, null, this)
    }
}
