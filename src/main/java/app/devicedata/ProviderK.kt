/*
 * Each invoke creates a fresh CollectorLP; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLP

internal object ProviderK : () -> Collector {
    override fun invoke(): Collector = CollectorLP()
}
