/*
 * Reports a scanned pump QR code with where it was scanned, the station id, the pump number and
 * the raw content; the last three may each be null.
 */
package hu.jalbenex.core.util.analytics.event.payment

import app.analytics2.VisibilityEvent

class PapQrScannedEvent(
    val location: Location,
    val stationId: String?,
    val pumpNumber: Int?,
    val qrContent: String?
) : VisibilityEvent("pap_qr_scanned") {

    @Suppress("EnumEntryName")
    enum class Location { home_screen, scan_pump }

    override fun getParameters(): Map<String, Any?> = mapOf(
        "location" to location.name,
        "station_id" to stationId,
        "pump_number" to pumpNumber,
        "qr_content" to qrContent
    )
}
