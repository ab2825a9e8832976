/*
 * Enables a button only while a given check box is ticked.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import hu.jalbenex.core.ui.common.CoreButton;
import hu.jalbenex.core.ui.common.RemoteCheckBox;

public final class CheckBoxEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final CoreButton button;
    public final RemoteCheckBox checkBox;

    public CheckBoxEnableListener(CoreButton coreButton, RemoteCheckBox remoteCheckBox) {
        this.button = coreButton;
        this.checkBox = remoteCheckBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Reads the stored check box instead of the z argument, so the state follows that box even
        // if the listener is attached elsewhere.
        this.button.setEnabled(this.checkBox.isChecked());
    }
}
