/*
 * Click listener that asks the check-location fragment to switch to the I_AM_AT_DIFFERENT_STATION
 * QR-code screen configuration, whichever view was clicked.
 */
package app.checklocation;

import android.view.View;

import hu.jalbenex.core.ui.pap.checklocation.CheckLocationFragment;
import hu.jalbenex.core.ui.pap.scanpumpqrcode.TaldeLioQrCodeScreenConfig;

public final class CheckLocationDifferentStationClick implements View.OnClickListener {

    public final CheckLocationFragment fragment;

    public CheckLocationDifferentStationClick(CheckLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every click passes the same constant, so repeated clicks request the same screen again.
        TaldeLioQrCodeScreenConfig screenConfig = TaldeLioQrCodeScreenConfig.I_AM_AT_DIFFERENT_STATION;
        this.fragment.showScreenConfig(screenConfig);
    }
}
