/*
 * Each invoke creates a fresh CollectorNM; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNM

internal object ProviderH0 : () -> Collector {
    override fun invoke(): Collector = CollectorNM()
}
