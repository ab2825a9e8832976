package hu.jalbenex.core.ui.pap.scanpumpqrcode

import androidx.annotation.StringRes
import hu.jalbenex.core.R

// Why the pump QR code scanner was opened; the scanner shows a matching hint.
enum class TaldeLioQrCodeScreenConfig(
    @StringRes val title: Int
) {
    DEFAULT(R.string.talde_lio_qr_code_default_title),
    I_AM_AT_DIFFERENT_STATION(R.string.talde_lio_qr_code_i_am_at_different_station_title),
    BAD_GPS_SIGNAL(R.string.talde_lio_qr_code_bad_gps_signal_title),
    NO_STATIONS_NEARBY(R.string.talde_lio_qr_code_no_stations_nearby_title);
}
