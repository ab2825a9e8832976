/*
 * Each invoke creates a fresh CollectorLK; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLK

internal object ProviderF : () -> Collector {
    override fun invoke(): Collector = CollectorLK()
}
