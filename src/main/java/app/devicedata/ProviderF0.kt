/*
 * Each invoke creates a fresh CollectorNP; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNP

internal object ProviderF0 : () -> Collector {
    override fun invoke(): Collector = CollectorNP()
}
