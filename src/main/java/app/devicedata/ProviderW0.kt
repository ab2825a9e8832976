/*
 * Each invoke creates a fresh CollectorRA; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.rcollectors.CollectorRA

internal object ProviderW0 : () -> Collector {
    override fun invoke(): Collector = CollectorRA()
}
