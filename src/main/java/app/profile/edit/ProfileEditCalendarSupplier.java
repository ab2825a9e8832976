/*
 * Supplies a fresh Calendar at the same instant as the fragment's, so callers can change it
 * without touching the fragment's own Calendar.
 */
package app.profile.edit;

import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;

public final class ProfileEditCalendarSupplier implements Function0 {

    public final ProfileEditFragment fragment;

    public ProfileEditCalendarSupplier(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only the instant is copied; time zone and locale stay the defaults from getInstance.
        Calendar realDate = Calendar.getInstance();
        realDate.setTime(this.fragment.getCalendar().getTime());
        return realDate;
    }
}
