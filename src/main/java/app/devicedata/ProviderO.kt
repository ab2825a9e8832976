/*
 * Each invoke creates a fresh CollectorLB; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLB

internal object ProviderO : () -> Collector {
    override fun invoke(): Collector = CollectorLB()
}
