/*
 * Each invoke creates a fresh CollectorLE; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLE

internal object ProviderR : () -> Collector {
    override fun invoke(): Collector = CollectorLE()
}
