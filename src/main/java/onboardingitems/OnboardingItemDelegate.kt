/*
 * Creates the adapter delegate for one onboarding page. It inflates item_onboarding and hands the
 * page's animation, title and description views to an OnboardingPageBinder.
 */
package onboardingitems

import app.adapters2.OnboardingPageBinder
import app.onboarding2.OnboardingPresentationModel
import fuelamount.adapter.ItemDelegate
import hu.jalbenex.core.R

// One onboarding page: its animation, title and subtitle.
fun OnboardingItemDelegate(onboardingPages: List<OnboardingPresentationModel>) =
    ItemDelegate<OnboardingPresentationModel, OnboardingPresentationModel>(R.layout.item_onboarding, { _, _ -> true }) {
        // The matcher above returns true for every item, so this delegate renders anything in the
        // list. The binder also receives the holder (this) and the full page list.
        bind(
            OnboardingPageBinder(
                findView(R.id.ltv_animation_on_boarding),
                this,
                findView(R.id.tv_title_on_boarding),
                onboardingPages,
                findView(R.id.tv_description_on_boarding)
            )
        )
    }
