/*
 * Each invoke creates a fresh CollectorWA; no instance is cached or shared.
 */
package app.devicedata

import atd.collection.Collector
import atd.wcollectors.CollectorWA

internal object ProviderK3 : () -> Collector {
    override fun invoke(): Collector = CollectorWA()
}
