/*
 * Click listener for the quit-agency-game dialog. It publishes a fragment result through
 * FragmentExtKt.setResult, passing KEY_QUIT_AGENCY_GAME_BUTTON_CLICKED for both string arguments
 * and null as the last one, then dismisses the dialog. The fragment and the dialog are both fixed
 * at construction, and the result is always set before the dialog closes.
 */
package app.dialog.clicks;

import app.ext.FragmentExtKt;

import android.app.Dialog;
import android.view.View;

import hu.jalbenex.core.ui.agency.quit.QuitAgencyGameFragment;

public final class QuitAgencyGameClickListener implements View.OnClickListener {
    public final QuitAgencyGameFragment fragment;
    public final Dialog dialog;

    public QuitAgencyGameClickListener(QuitAgencyGameFragment quitAgencyGameFragment, Dialog dialog) {
        this.fragment = quitAgencyGameFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuitAgencyGameFragment quitAgencyGameFragment = this.fragment;
        Dialog dialog = this.dialog;
        FragmentExtKt.setResult(quitAgencyGameFragment, "KEY_QUIT_AGENCY_GAME_BUTTON_CLICKED", "KEY_QUIT_AGENCY_GAME_BUTTON_CLICKED", null);
        dialog.dismiss();
    }
}
