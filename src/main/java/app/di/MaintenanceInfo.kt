package app.di

/** Whether the back end is under maintenance, by the last remote check (MaintenanceConfigManager.getMaintenanceInfo). */
class MaintenanceInfo(val isMaintenance: Boolean)
