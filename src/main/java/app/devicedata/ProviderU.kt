/*
 * Each invoke creates a fresh CollectorLH; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLH

internal object ProviderU : () -> Collector {
    override fun invoke(): Collector = CollectorLH()
}
