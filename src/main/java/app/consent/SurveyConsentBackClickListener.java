/*
 * Click handler that passes the click to the hosting activity's back-press dispatcher, so it acts
 * like a system back press; requireActivity throws IllegalStateException if the fragment is
 * detached.
 */
package app.consent;

import android.view.View;

import hu.jalbenex.core.ui.consent.SurveyConsentFragment;

public final class SurveyConsentBackClickListener implements View.OnClickListener {
    public final SurveyConsentFragment fragment;

    public SurveyConsentBackClickListener(SurveyConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
