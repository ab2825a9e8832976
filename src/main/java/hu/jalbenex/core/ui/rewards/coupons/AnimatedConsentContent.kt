/*
 * Emits a padded layout node holding the fragment's NoCouponsText followed by
 * ConsentBanner.Banner, and is invoked with an animated visibility scope, a composer and an int.
 * The node is set up from a measure policy, the local map and the padded modifier. Three callbacks
 * are then read back through composer.f(); each is rebuilt and stored with composer.B() when the
 * read value equals empty. The banner gets the navigation callback, a consent callback over
 * consentVisible, and a visibility-tracking modifier built from the event factory.
 */
package hu.jalbenex.core.ui.rewards.coupons

import S.k_2
import androidx.compose.runtime.MutableState
import S.z1_2
import app.coupon.ui3.ConsentBanner
import app.ui.rewards.MarkConsentSeenAction
import app.ui.rewards.PersonalizedOfferConsentVisibleEventFactory
import hu.jalbenex.core.util.analytics.event.BaseOfferEvent
import visibility.OfferVisibleEventModifierFactory
import androidx.compose.animation.AnimatedVisibilityScope as m_2

class AnimatedConsentContent(
    private val consentVisible: MutableState<Boolean>,
    private val fragment: RewardsCouponsFragment,
    private val offerVisibleEventModifierFactory: OfferVisibleEventModifierFactory
) : (m_2, k_2, Int) -> Unit {
    override fun invoke(animatedVisibility: m_2, composer: k_2, changed: Int) {
        val modifier = f0.g_2.a_2
        val horizontalPadding = 16f
        // Column with start and end padding, laid out inline
        val paddedModifier = androidx.compose.foundation.layout.r_2.g(
            modifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10
        )
        val columnMeasurePolicy = androidx.compose.foundation.layout.d_2.a(
            androidx.compose.foundation.layout.a_2.b, f0.b_2.a_2.m, composer, 0
        )
        val compositeKeyHash = composer.C()
        val localMap = composer.y()
        val materializedModifier = f0.f_2.c(composer, paddedModifier)
        val nodeFactory = E0.e_2.a_2.b_5
        if (composer.t() !is S.f_2<*>) {
            S.i_2.a()
        }
        composer.r()
        if (composer.l()) {
            composer.u(nodeFactory)
        } else {
            composer.z()
        }
        z1_2.a(composer, columnMeasurePolicy, E0.e_2.a_2.f)
        z1_2.a(composer, localMap, E0.e_2.a_2.e_4)
        val setCompositeKeyHash = E0.e_2.a_2.g
        // The hash is written only when l() is true or the value read by f() differs from
        // compositeKeyHash, so an unchanged hash triggers no write.
        if (composer.l() || composer.f() != compositeKeyHash) {
            composer.B(compositeKeyHash)
            composer.v(compositeKeyHash, setCompositeKeyHash)
        }
        z1_2.a(composer, materializedModifier, E0.e_2.a_2.d_4)
        fragment.NoCouponsText(composer, 0)

        composer.J(152506690)
        val fragmentChanged = composer.I(fragment)
        var navigationAction = composer.f()
        val empty = k_2.a_2.a
        // Besides the empty case, a true result from I(fragment) also forces a new reference bound
        // to the current fragment.
        if (fragmentChanged || navigationAction == empty) {
            // Arity 0 and the signature ()V describe a no-argument, void method reference with the
            // fragment as its receiver.
            navigationAction = PersonalizedConsentNavigation(
                0,
                fragment,
                RewardsCouponsFragment::class.java,
                "navigateToPersonalizedConsentModal",
                "navigateToPersonalizedConsentModal()V",
                0
            )
            composer.B(navigationAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onNavigate = navigationAction as () -> Unit
        composer.A()

        composer.J(152509677)
        val fragmentChangedAgain = composer.I(fragment)
        var consentVisibleAction = composer.f()
        if (fragmentChangedAgain || consentVisibleAction == empty) {
            // Only the fragment is checked here; consentVisible is captured once, when the action
            // is built.
            consentVisibleAction = MarkConsentSeenAction(fragment, consentVisible)
            composer.B(consentVisibleAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onConsentVisible = consentVisibleAction as () -> Unit
        composer.A()

        composer.J(152519530)
        var visibleEventFactory = composer.f()
        // There is no I() check here because the factory takes no arguments, so it is built only
        // when the stored value equals empty.
        if (visibleEventFactory == empty) {
            visibleEventFactory = PersonalizedOfferConsentVisibleEventFactory()
            composer.B(visibleEventFactory)
        }
        @Suppress("UNCHECKED_CAST")
        val createVisibleEvent = visibleEventFactory as () -> BaseOfferEvent
        composer.A()

        // trackVisibility wraps the bare modifier rather than paddedModifier, so the horizontal
        // padding sits only on the outer node.
        ConsentBanner.Banner(
            onNavigate,
            onConsentVisible,
            offerVisibleEventModifierFactory.trackVisibility(modifier, createVisibleEvent),
            false,
            composer,
            0
        )
        composer.H()
    }
}
