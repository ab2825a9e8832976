/*
 * Each invoke creates a fresh CollectorNB; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.ncollectors.CollectorNB

internal object ProviderG0 : () -> Collector {
    override fun invoke(): Collector = CollectorNB()
}
