/*
 * Each invoke creates a fresh CollectorLN; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLN

internal object ProviderI : () -> Collector {
    override fun invoke(): Collector = CollectorLN()
}
