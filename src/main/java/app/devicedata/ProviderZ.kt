/*
 * Each invoke creates a fresh CollectorMD; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.mcollectors.CollectorMD

internal object ProviderZ : () -> Collector {
    override fun invoke(): Collector = CollectorMD()
}
