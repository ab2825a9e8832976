/*
 * Each invoke creates a fresh CollectorLA; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLA

internal object ProviderN : () -> Collector {
    override fun invoke(): Collector = CollectorLA()
}
