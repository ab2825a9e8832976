package hu.jalbenex.core.ui.pap.fuelinginfo.etc

// Which screen the pump selection (GarriMex) was opened from.
enum class GarriMexSource {
    SIMPLE_PUMP_SELECTION,
    QR_CODE,
    ONGOING
}
