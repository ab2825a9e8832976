package app.di

/** The result of the last maintenance check, kept for the app's lifetime. */
class MaintenanceCache {
    var config: MaintenanceConfigManager.Config? = null
}
