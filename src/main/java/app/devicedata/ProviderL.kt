/*
 * Each invoke creates a fresh CollectorLQ; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLQ

internal object ProviderL : () -> Collector {
    override fun invoke(): Collector = CollectorLQ()
}
