/*
 * Each invoke creates a fresh CollectorLO; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLO

internal object ProviderJ : () -> Collector {
    override fun invoke(): Collector = CollectorLO()
}
