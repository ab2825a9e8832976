/*
 * Each invoke creates a fresh CollectorNS; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNS

internal object ProviderD0 : () -> Collector {
    override fun invoke(): Collector = CollectorNS()
}
