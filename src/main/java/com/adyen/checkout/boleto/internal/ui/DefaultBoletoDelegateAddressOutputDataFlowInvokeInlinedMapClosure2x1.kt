/*
 * Turns each RiveScreenParams from upstream into its input value and emits it to the collector,
 * suspending while the collector handles each one.
 */
package com.adyen.checkout.boleto.internal.ui

import addressoutput.AnalyticsManager
import boletostate.RiveScreenParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultBoletoDelegateAddressOutputDataFlowInvokeInlinedMapClosure2x1(val upstream: Flow<RiveScreenParams>) : Flow<AnalyticsManager> {

    override suspend fun collect(collector: FlowCollector<AnalyticsManager>) {
        return upstream.collect {
            collector.emit(it.input)
        }
    }
}
