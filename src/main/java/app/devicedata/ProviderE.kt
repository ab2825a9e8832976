/*
 * Each invoke creates a fresh CollectorLJ; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLJ

internal object ProviderE : () -> Collector {
    override fun invoke(): Collector = CollectorLJ()
}
