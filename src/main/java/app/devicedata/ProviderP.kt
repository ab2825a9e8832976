/*
 * Each invoke creates a fresh CollectorLC; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLC

internal object ProviderP : () -> Collector {
    override fun invoke(): Collector = CollectorLC()
}
