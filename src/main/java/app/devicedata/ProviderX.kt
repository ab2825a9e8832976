/*
 * Each invoke creates a fresh CollectorMB; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.mcollectors.CollectorMB

internal object ProviderX : () -> Collector {
    override fun invoke(): Collector = CollectorMB()
}
