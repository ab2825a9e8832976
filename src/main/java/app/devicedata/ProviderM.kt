/*
 * Each invoke creates a fresh CollectorLR; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLR

internal object ProviderM : () -> Collector {
    override fun invoke(): Collector = CollectorLR()
}
