/*
 * Reads the consent type stored under KEY_CONSENT_TYPE in the given Bundle, typed as
 * ConsentRequestDialogScreenConfig.
 */
package app.consent;

import android.os.Bundle;

import hu.jalbenex.core.ui.consent.request.ConsentRequestDialogScreenConfig;

import java.io.Serializable;

public final class ConsentArgs {
    public static final Serializable getConsentType(Bundle arguments) {
        return arguments.getSerializable("KEY_CONSENT_TYPE", ConsentRequestDialogScreenConfig.class);
    }
}
