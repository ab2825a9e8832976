/*
 * Each invoke creates a fresh CollectorMA; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.mcollectors.CollectorMA

internal object ProviderW : () -> Collector {
    override fun invoke(): Collector = CollectorMA()
}
