/*
 * Each invoke creates a fresh CollectorLD; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.lcollectors.CollectorLD

internal object ProviderQ : () -> Collector {
    override fun invoke(): Collector = CollectorLD()
}
