/*
 * Reports the chosen pump, picked from the list or by QR code, with the station id and pump
 * number; either may be null and is then sent as null.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent

class PapPumpSelectedEvent(
    val selectionType: SelectionType,
    val stationId: String?,
    val pumpNumber: Int?
) : VisibilityEvent("pap_pump_selected") {

    @Suppress("EnumEntryName")
    enum class SelectionType { list, qr_code }

    override fun getParameters(): Map<String, Any?> = mapOf(
        "selection_type" to selectionType.name,
        "station_id" to stationId,
        "pump_number" to pumpNumber
    )
}
