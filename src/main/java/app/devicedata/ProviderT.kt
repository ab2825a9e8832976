/*
 * Each invoke creates a fresh CollectorLG; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLG

internal object ProviderT : () -> Collector {
    override fun invoke(): Collector = CollectorLG()
}
