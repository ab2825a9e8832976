/*
 * Each invoke creates a fresh CollectorLI; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLI

internal object ProviderV : () -> Collector {
    override fun invoke(): Collector = CollectorLI()
}
