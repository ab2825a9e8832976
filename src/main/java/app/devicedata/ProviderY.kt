/*
 * Each invoke creates a fresh CollectorMC; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.mcollectors.CollectorMC

internal object ProviderY : () -> Collector {
    override fun invoke(): Collector = CollectorMC()
}
