/*
 * Maps a flow lazily: each collection collects the upstream flow and emits the input of every
 * RiveScreenParams it receives, in order.
 */
package com.adyen.checkout.ach.internal.ui

import achstate.RiveScreenParams
import addressoutput.AnalyticsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultACHDirectDebitDelegateAddressOutputDataFlowInvokeInlinedMapClosure2x1(val upstream: Flow<RiveScreenParams>) : Flow<AnalyticsManager> {

    override suspend fun collect(collector: FlowCollector<AnalyticsManager>) {
        return upstream.collect {
            collector.emit(it.input)
        }
    }
}
