/*
 * Each invoke creates a fresh CollectorLF; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLF

internal object ProviderS : () -> Collector {
    override fun invoke(): Collector = CollectorLF()
}
