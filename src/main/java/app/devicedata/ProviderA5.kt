/*
 * Each invoke creates a fresh CollectorZO; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.zcollectors.CollectorZO

internal object ProviderA5 : () -> Collector {
    override fun invoke(): Collector = CollectorZO()
}
