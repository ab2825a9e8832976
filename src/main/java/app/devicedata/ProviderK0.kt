/*
 * Each invoke creates a fresh CollectorNT; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNT

internal object ProviderK0 : () -> Collector {
    override fun invoke(): Collector = CollectorNT()
}
