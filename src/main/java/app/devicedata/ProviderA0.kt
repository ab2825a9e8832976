/*
 * Each invoke creates a fresh CollectorME; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.mcollectors.CollectorME

internal object ProviderA0 : () -> Collector {
    override fun invoke(): Collector = CollectorME()
}
