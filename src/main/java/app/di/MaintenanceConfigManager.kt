package app.di

import config.RemoteConfig

/** Tells whether the back end is under maintenance (the "ongoing_maintenance" remote flag) to the screens that ask or listen. */
class MaintenanceConfigManager(
    private val remoteConfig: RemoteConfig,
    private val maintenanceState: BooleanStateLiveData,
    private val maintenanceCache: MaintenanceCache
) {
    class Config(@JvmField val maintenance: Boolean, @JvmField val deleteBlocked: Boolean = false)

    private val listeners = mutableListOf<(Config?) -> Unit>()

    /** The result of the last check, if there was one. */
    val config: Config?
        get() = maintenanceCache.config

    /** Answers from the last check unless [force] is set or nothing was checked yet. */
    fun checkMaintenance(callback: (Config?) -> Unit, force: Boolean) {
        val cached = maintenanceCache.config
        if (!force && cached != null) {
            callback(cached)
            return
        }
        val config = Config(remoteConfig.getBoolean("ongoing_maintenance"), remoteConfig.getBoolean("delete_blocked"))
        maintenanceCache.config = config
        maintenanceState.postValue(config.maintenance)
        listeners.toList().forEach { it(config) }
        if (callback !in listeners) callback(config)
    }

    fun addListener(listener: (Config?) -> Unit, notifyNow: Boolean) {
        listeners.add(listener)
        if (notifyNow) {
            maintenanceCache.config?.let(listener) ?: checkMaintenance(listener, false)
        }
    }

    /** The last check's result, as the payment screens ask for it before they open a payment flow. */
    fun getMaintenanceInfo(): MaintenanceInfo? = config?.let { MaintenanceInfo(it.maintenance) }

    fun removeListener(listener: (Config?) -> Unit) {
        listeners.remove(listener)
    }
}
