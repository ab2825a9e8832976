/*
 * Each invoke creates a fresh CollectorNR; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNR

internal object ProviderE0 : () -> Collector {
    override fun invoke(): Collector = CollectorNR()
}
