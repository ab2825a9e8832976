/*
 * Drives the profile tab and the pages it opens in Robolectric against the BackendRule's server.
 * The pages covered are password, promo code, partner offers, consents, language, invitation,
 * profile form, deactivation, sign-out, PIN change and reset, surveys, appearance, badges and
 * contact. Tests reach a page through openFromProfile or openProfile, fill views through its
 * binding and tap. After taps that send data they sleep and settle, then read both the screen and
 * the server's copy of the customer. Most features have a twin test that calls server.stop()
 * before the decisive tap and checks the page's toast and that the server-side customer is
 * unchanged; several helpers take a block that runs just before that tap.
 */
package hu.jalbenex.core.ui.profile

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import hu.jalbenex.core.ui.pap.pin.reset.PinResetFragment
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import app.di.derivePinKey
import hu.jalbenex.core.data.network.model.customer.Feature
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.CoreApplication
import app.core.tabHost
import app.core.BackendRule
import app.core.launchSignedIn
import app.core.screen
import app.core.settle
import app.core.tapLink
import app.core.addPartnerOffer
import app.core.typePin
import app.core.findRow
import app.core.openFromProfile
import app.core.openProfile
import app.core.tapRow
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentChangePasswordBinding
import hu.jalbenex.core.databinding.FragmentConsentsBinding
import hu.jalbenex.core.databinding.FragmentPromoCodeBinding
import hu.jalbenex.core.ui.profile.password.ChangePasswordFragment
import hu.jalbenex.core.ui.profile.promotions.promocode.PromoCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import android.content.Intent
import hu.jalbenex.core.ui.profile.invite.ReferFriendFragment
import hu.jalbenex.core.databinding.FragmentReferFriendBinding
import hu.jalbenex.core.controller.splash.SplashActivity
import org.robolectric.Shadows.shadowOf
import hu.jalbenex.core.ui.profile.consents.ConsentsFragment
import org.junit.runner.RunWith
import android.net.Uri
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditFragment
import hu.jalbenex.core.ui.profile.profileedit.ProfileEditConsentsFragment
import app.ui.binding.ConsentsBinding
import app.ui.binding.ProfileFragmentBinding
import hu.jalbenex.core.ui.profile.badges.BadgesFragment
import hu.jalbenex.core.ui.profile.badges.received.ReceivedABadgeDialogFragment
import hu.jalbenex.core.data.network.model.loyalty.badges.BadgeItemResponse
import hu.jalbenex.core.domain.model.profile.badges.LoyaltyBadgeStatus
import hu.jalbenex.core.ui.profile.badges.details.BadgeDetailDialogFragment
import hu.jalbenex.core.ui.dashboard.badge.checkyourbadges.CheckYourBadgesFragment
import hu.jalbenex.core.ui.dashboard.badge.onboarding.BadgeOnboardingFragment
import hu.jalbenex.core.ui.pap.pin.usebiometric.PinInputForUseBiometricsFragment
import hu.jalbenex.core.databinding.FragmentSurveyConsentBinding
import hu.jalbenex.core.ui.consent.SurveyConsentFragment
import hu.jalbenex.core.ui.profile.survey.SurveyOptionsFragment
import androidx.appcompat.app.AppCompatDelegate
import hu.jalbenex.core.data.network.model.DayNightMode
import hu.jalbenex.core.data.network.model.customer.SurveyAttributeType
import hu.jalbenex.core.data.network.model.customer.SurveyItemConfigResponse
import hu.jalbenex.core.data.network.model.customer.SurveyItemResponse
import hu.jalbenex.core.data.network.model.customer.SurveyItemValueResponse
import hu.jalbenex.core.ui.profile.survey.SurveyEditFragment
import hu.jalbenex.core.ui.common.CoreToast
import android.widget.ListView
import java.security.Provider
import java.security.Security
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.ui.profile.deactivation.ProfileDeactivationFragment
import app.ui.binding.ContactGetInTouchBinding
import hu.jalbenex.core.data.network.model.customercare.Subject
import hu.jalbenex.core.ui.contactgetintouch.ContactGetInTouchFragment
import hu.jalbenex.core.ui.contactmain.ContactMainFragment
import hu.jalbenex.core.ui.contactbilling.ContactBillingFragment
import hu.jalbenex.core.ui.contactpopularenquiries.ContactPopularEnquiriesFragment
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import hu.jalbenex.core.controller.signedout.SignedOutActivity
import hu.jalbenex.core.ui.signedout.SignedOutFragment
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.ui.partnerofferdetails.GarnoDexDetailFragment

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    /**
     * The customer starts with 100 points, the base that the promo code tests add to.
     */
    @get:Rule
    val backend = BackendRule(BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs", points = 100))
    /**
     * These are getters rather than stored values, so each use reads the rule's current server and
     * customer.
     */
    private val server get() = backend.server
    private val customer get() = backend.customer
    /**
     * The application under test, cast to CoreApplication for its strings, language manager and
     * persistent data source.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CoreApplication

    @Test
    fun changingThePasswordChecksTheFormAndNeedsTheCurrentOneAndSetsTheNewOneOnTheServer() {
        val host = openFromProfile(customer, R.string.change_password_component_title)
        val form = (host.screen as ChangePasswordFragment).binding as FragmentChangePasswordBinding
        // A local helper that fills the three fields, taps next, then sleeps and settles;
        // confirmation defaults to new, so a test has to pass a mismatch explicitly.
        fun submit(current: String, new: String = "NewSecret456", confirmation: String = new) {
            form.existingPassword.setText(current)
            form.newPassword.setText(new)
            form.confirmPassword.setText(confirmation)
            form.nextButton.performClick()
            Thread.sleep(500)
            settle()
        }
        // the form's rules: a current password, a new one of three kinds of characters, the same confirmation
        submit("", "weak1234", "weak12345")
        assertEquals(app.getString(R.string.registration_old_password_empty), form.existingPassword.error.toString())
        assertEquals(app.getString(R.string.registration_new_password_error), form.newPassword.error.toString())
        assertEquals(app.getString(R.string.registration_password_confirm_error), form.confirmPassword.error.toString())
        // No call path contains password/change, so the form's own checks stopped the submit
        // before any request.
        assertTrue(server.calls.none { it.contains("password/change") })

        // The form's rules now pass but the server refuses the wrong current password, and its
        // copy keeps the starting password.
        submit("Wrong123")
        assertEquals(app.getString(R.string.change_password_invalid_current_password_error), form.existingPassword.error.toString())
        assertEquals("Secret123", customer.password)

        // With the right current password the server stores the new one and the app goes back to
        // the profile, where the success toast shows.
        submit("Secret123")
        assertEquals("NewSecret456", customer.password)
        assertEquals(app.getString(R.string.profile_password_changed), ((host.screen as ProfileFragment).binding as ProfileFragmentBinding).successToast.messageText.text.toString())
    }

    @Test
    fun aPasswordChangeThatCantReachTheServerSaysSoOnThePage() {
        val host = openFromProfile(customer, R.string.change_password_component_title)
        val form = (host.screen as ChangePasswordFragment).binding as FragmentChangePasswordBinding
        form.existingPassword.setText("Secret123")
        form.newPassword.setText("NewSecret456")
        form.confirmPassword.setText("NewSecret456")
        // The server is stopped only after the form is filled, so the submit is the one step that
        // fails.
        server.stop()
        form.nextButton.performClick()
        Thread.sleep(500)
        settle()
        // The page stays open and shows its fallback toast instead of leaving.
        assertTrue(host.screen is ChangePasswordFragment)
        assertEquals(app.getString(R.string.account_manager_error_message), form.fallbackToast.messageText.text.toString())
        assertEquals("Secret123", customer.password)
    }

    /** The promo code page, from the profile menu. */
    private fun openPromoCode(): FragmentPromoCodeBinding {
        val host = openFromProfile(customer, R.string.promo_code_enter_title)
        // The promo code page is a child of the current screen, so it is looked up among the
        // screen's child fragments; single() fails if there is none or more than one.
        return host.screen.childFragmentManager.fragments.filterIsInstance<PromoCodeFragment>().single().binding as FragmentPromoCodeBinding
    }

    /** [code] typed on the promo code page, and its submit button. */
    private fun FragmentPromoCodeBinding.redeem(code: String) {
        promoCodeInput.setText(code)
        submitButton.performClick()
        Thread.sleep(500)
        settle()
    }

    @Test
    fun aKnownPromoCodeIsRedeemedOnceAndAnUnknownOneIsRefused() {
        // The server knows SUMMER25 worth 250 points, so the first redeem raises the customer from
        // 100 to 350.
        server.promoCodes["SUMMER25"] = 250
        val form = openPromoCode()
        form.redeem("SUMMER25")
        assertEquals(app.getString(R.string.promo_code_success_message), form.successToast.messageText.text.toString())
        assertEquals(350, customer.points)
        // The same code a second time is refused as already used, and the points stay at 350.
        form.redeem("SUMMER25")
        assertEquals(app.getString(R.string.billing_promo_promocode_already_used), form.toast.messageText.text.toString())
        // a used code is cleared from the field, an unknown one is left to be mended
        assertEquals("", form.promoCodeInput.text.toString())
        // An unknown code gets its own message, stays in the field, and adds no points.
        form.redeem("WINTER99")
        assertEquals(app.getString(R.string.m_billing_promo_promo_not_exist), form.toast.messageText.text.toString())
        assertEquals("WINTER99", form.promoCodeInput.text.toString())
        assertEquals(350, customer.points)
    }

    @Test
    fun aPromoCodeThatCantReachTheServerIsNotRedeemedAndThePageSaysSo() {
        server.promoCodes["SUMMER25"] = 250
        val form = openPromoCode()
        // The server is stopped after the page has opened, so only the redeem call fails and the
        // points stay at the starting 100.
        server.stop()
        form.redeem("SUMMER25")
        assertEquals(app.getString(R.string.m_general_save_failed), form.toast.messageText.text.toString())
        assertEquals(100, customer.points)
    }

    /** The promotions page's partner offers tab (its pager's second page), shown. */
    private fun NavHostFragment.partnerOffersTab(): ui.telletix.TelleTixFragment {
        // Setting currentItem to 1 moves the pager to its second page, whose fragment is then
        // looked up among the screen's children.
        screen.requireView().findViewById<ViewPager2>(R.id.pager).currentItem = 1
        settle()
        return screen.childFragmentManager.fragments.filterIsInstance<ui.telletix.TelleTixFragment>().single()
    }

    @Test
    fun thePromotionsPagesPartnerOffersTabListsTheServersOffersWhoseTapOpensTheOffersDetailAndBackTheTabListsThemAgain() {
        // addPartnerOffer gives the server one offer for this customer; in the list, row 0 is a
        // header and row 1 is that offer, titled Cinema.
        server.addPartnerOffer(customer)
        val host = openFromProfile(customer, R.string.promo_code_enter_title)
        val tab = host.partnerOffersTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.garnoDexRecyclerView)
        assertEquals(app.getString(R.string.available_offers_header), list.getChildAt(0).findViewById<TextView>(R.id.headerText).text.toString())
        assertEquals("Cinema", list.getChildAt(1).findViewById<TextView>(R.id.offerTitle).text.toString())
        list.getChildAt(1).performClick()
        settle()
        // The detail page receives the tapped offer through its navigation arguments, and P-1 is
        // the id of the offer added above.
        assertEquals("P-1", (host.screen as GarnoDexDetailFragment).fragmentArgs.garnoDex.id)
        // After back, the tab is looked up again through the pager and has to show the same offer
        // in row 1.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("Cinema", host.partnerOffersTab().requireView().findViewById<RecyclerView>(R.id.garnoDexRecyclerView).getChildAt(1).findViewById<TextView>(R.id.offerTitle).text.toString())
    }

    @Test
    fun withNoPartnerOffersThePartnerOffersTabsButtonOpensTheRewardsCoupons() {
        // The feature and the consent are on but no offer was added, so row 0 holds a button whose
        // tap switches the bottom navigation to the rewards tab.
        customer.features.add(Feature.PARTNER_OFFERS)
        customer.consents["GDPRThirdPartyAdvertisingConsent"] = true
        val host = openFromProfile(customer, R.string.promo_code_enter_title)
        val tab = host.partnerOffersTab()
        tab.requireView().findViewById<RecyclerView>(R.id.garnoDexRecyclerView).getChildAt(0).findViewById<View>(R.id.listButton).performClick()
        settle()
        assertEquals(R.id.rewardsFragment, (host.requireActivity() as MainActivity).vb.bottomNavigation.selectedItemId)
    }

    @Test
    fun withoutThePartnersConsentThePartnerOffersTabShowsTheTermsWhoseAcceptOnceTickedSavesTheConsentOnTheServerAndListsTheOffers() {
        server.addPartnerOffer(customer)
        // With the partner advertising consent off, row 0 holds the terms, and its button stays
        // disabled until the terms checkbox is ticked.
        customer.consents["GDPRThirdPartyAdvertisingConsent"] = false
        val host = openFromProfile(customer, R.string.promo_code_enter_title)
        val tab = host.partnerOffersTab()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.garnoDexRecyclerView)
        val accept = list.getChildAt(0).findViewById<View>(R.id.listButton)
        assertEquals(false, accept.isEnabled)
        list.getChildAt(0).findViewById<android.widget.CheckBox>(R.id.confirmTermsCheckbox).isChecked = true
        accept.performClick()
        Thread.sleep(500)
        settle()
        // The server now holds the consent as true, and the same list shows the offer in row 1.
        assertEquals(true, customer.consents["GDPRThirdPartyAdvertisingConsent"])
        assertEquals("Cinema", list.getChildAt(1).findViewById<TextView>(R.id.offerTitle).text.toString())
    }

    /** The consents page, its general offers box ticked and saved; [beforeSave] runs before the save button's tap. */
    private fun saveGeneralOffersConsent(beforeSave: () -> Unit = {}): FragmentConsentsBinding {
        val form = (openFromProfile(customer, R.string.consents).screen as ConsentsFragment).binding
        // The save button is disabled until a box changes, so the helper checks it both before and
        // after the tick.
        assertEquals(false, form.saveButton.isEnabled)
        form.generalOffersCheckBox.isChecked = true
        assertEquals("enabled", true, form.saveButton.isEnabled)
        // beforeSave runs between the tick and the tap, so a server stopped there fails only the
        // save.
        beforeSave()
        form.saveButton.performClick()
        Thread.sleep(500)
        settle()
        return form
    }

    @Test
    fun aConsentChangedOnTheConsentsPageIsSavedOnTheServerAndShownAgain() {
        val form = saveGeneralOffersConsent()
        // The server's call log is the assertion message, shown if the consent was not stored.
        assertEquals(server.calls.toString(), true, customer.consents["GDPRGeneralMarketingConsent"])
        assertEquals(true, form.generalOffersCheckBox.isChecked)
        // After a save the page shows the stored state: the box stays ticked and save is disabled
        // again.
        assertEquals(false, form.saveButton.isEnabled)
    }

    @Test
    fun aConsentThatCantReachTheServerIsNotSavedAndTheConsentsPageSaysSoAndShowsTheConsentsHeld() {
        val form = saveGeneralOffersConsent { server.stop() }
        assertEquals(app.getString(R.string.save_consent_error), form.toast.messageText.text.toString())
        // After the failed save the box goes back to the consent still held, which is false.
        assertEquals(false, form.generalOffersCheckBox.isChecked)
    }

    @Test
    fun theLanguageRowSwitchesToTheNextLanguageAndRestartsTheApp() {
        val host = openFromProfile(customer, R.string.profile_language_selector)
        assertEquals("HU_hu", app.languageManager.getLanguage())
        // Robolectric only records started activities, so the restart shows up as the splash
        // activity being the next one started.
        assertEquals(SplashActivity::class.java.name, shadowOf(host.requireActivity()).nextStartedActivity?.component?.className)
    }

    @Test
    fun inviteFriendsShowsTheCustomersCodeAndSharesItInTheInvitation() {
        // The referral code is set on the server's customer before the page opens; it must appear
        // on the page and in the shared text.
        customer.referralCode = "ANNA-2024"
        val host = openFromProfile(customer, R.string.invite_a_friend)
        val page = (host.screen as ReferFriendFragment).binding as FragmentReferFriendBinding
        assertEquals("ANNA-2024", page.referralCode.text.toString())
        assertEquals(listOf(R.string.refer_friend_explanation1_highlight, R.string.refer_friend_explanation2_highlight, R.string.refer_friend_explanation3_highlight).map { app.getString(it) },
            listOf(page.referExplanation1, page.referExplanation2, page.referExplanation3).map { it.text.toString() })
        // The share button starts a chooser, and the invitation itself is the intent wrapped in
        // the chooser's EXTRA_INTENT.
        page.shareButton.performClick()
        val chooser = shadowOf(host.requireActivity()).nextStartedActivity
        val invitation = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(true, invitation.getStringExtra(Intent.EXTRA_TEXT)!!.contains("ANNA-2024"))
    }

    /** The profile form the profile header's edit link opens after [beforeTap], filled from the server; [lastName] typed in and sent. */
    private fun openProfileForm(beforeTap: () -> Unit = {}): NavHostFragment {
        val host = openProfile(customer)
        // beforeTap runs after the profile shows but before the edit link, so a test can clear the
        // stored customer or stop the server for the form's load alone.
        beforeTap()
        host.findRow { it.findViewById<View>(R.id.profile_header_edit_text) != null }.findViewById<View>(R.id.profile_header_edit_text).performClick()
        Thread.sleep(500)
        settle()
        return host
    }

    /**
     * Opens the form, checks that its first name came from the server, replaces the last name and
     * submits; beforeSubmit runs just before the tap.
     */
    private fun editLastName(lastName: String, beforeSubmit: () -> Unit = {}): ProfileEditFragment {
        val form = openProfileForm().screen as ProfileEditFragment
        assertEquals("Anna", form.binding.firstNameInput.text.toString())
        form.binding.lastNameInput.setText(lastName)
        beforeSubmit()
        form.binding.submitButton.performClick()
        Thread.sleep(500)
        settle()
        return form
    }

    @Test
    fun theHeadersEditLinkOpensTheProfileFormWhoseEditedNameIsSavedOnTheServer() {
        // The customer's phone number starts with a prefix the server accepts
        customer.phoneNumber = "+36301234567"
        editLastName("Szabo")
        assertEquals("Szabo", customer.lastName)
    }

    @Test
    fun aNameThatCantReachTheServerIsNotSavedAndTheProfileFormSaysSo() {
        customer.phoneNumber = "+36301234567"
        // Stopping the server in beforeSubmit lets the form load but fails its save, which leaves
        // the form showing its change error.
        val form = editLastName("Szabo") { server.stop() }
        assertEquals(form.getString(R.string.change_error), form.binding.messageToast.messageText.text.toString())
    }

    @Test
    fun aProfileFormThatCantBeLoadedHidesItsLoadingAndSaysSo() {
        // The stored customer is gone and the server can't be reached
        val form = openProfileForm { app.persistentDataSource.customerData = null; server.stop() }.screen as ProfileEditFragment
        // Even when the load fails the loading view ends up GONE, and the error toast is shown.
        assertEquals(View.GONE, form.binding.loadingView.root.visibility)
        assertEquals(form.getString(R.string.change_error), form.binding.messageToast.messageText.text.toString())
    }

    @Test
    fun aPhoneNumberWithAPrefixTheServerDoesNotAcceptIsRefusedAndNothingSaved() {
        // The server refuses a +44 number, unlike the +36 number in the tests above, so the name
        // that comes with it is not stored either.
        customer.phoneNumber = "+44201234567"
        val form = editLastName("Szabo")
        assertEquals(form.getString(R.string.invalid_phone), form.binding.messageToast.messageText.text.toString())
        assertEquals("Kovacs", customer.lastName)
    }

    @Test
    fun moreDataWithoutThePersonalOffersConsentAsksItFirstAndSavesBothOnTheServerAndOnceGivenNotAgain() {
        // Without the personal offers consent, the form's submit goes to a consents page first
        // instead of saving straight away.
        customer.consents.remove("GDPRPersonalizedMarketingConsent")
        val host = openProfileForm()
        with((host.screen as ProfileEditFragment).binding) {
            mailingCityInput.setText("Szeged")
            submitButton.performClick()
        }
        settle()
        // The consents page's button stays disabled until the personal offers box is ticked.
        val consents = (host.screen as ProfileEditConsentsFragment).binding as ConsentsBinding
        assertEquals(app.getString(R.string.profile_consent_description3), consents.choicePersonalOffers.text.toString())
        assertFalse(consents.button.isEnabled)
        consents.choicePersonalOffers.isChecked = true
        assertTrue(consents.button.isEnabled)
        consents.button.performClick()
        Thread.sleep(500)
        settle()
        // The city typed before the consents page is stored together with the consent, and the app
        // then returns to the profile.
        assertEquals(listOf("Szeged", true), listOf(customer.mailingCity, customer.consents["GDPRPersonalizedMarketingConsent"]))
        assertEquals(ProfileFragment::class.java, host.screen.javaClass)
        // Once given, the consent is not asked again
        val again = openProfileForm()
        (again.screen as ProfileEditFragment).binding.run { mailingCityInput.setText("Pecs"); submitButton.performClick() }
        // No consents page comes up this time, so this submit alone stores Pecs.
        Thread.sleep(500)
        settle()
        assertEquals("Pecs", customer.mailingCity)
    }

    // Signing out deletes the device's payment key: Robolectric has no AndroidKeyStore, the JDK's PKCS12 store stands in
    private fun <T> withKeyStore(block: () -> T): T {
        // The provider maps the KeyStore.AndroidKeyStore service to the JDK's PKCS12 class, so a
        // KeyStore lookup by that type name finds an implementation.
        Security.addProvider(object : Provider("AndroidKeyStore", "1", "AndroidKeyStore") {
            init { put("KeyStore.AndroidKeyStore", "sun.security.pkcs12.PKCS12KeyStore\$DualFormatPKCS12") }
        })
        // The provider is removed in finally, even if the block throws, so no later test sees it.
        return try { block() } finally { Security.removeProvider("AndroidKeyStore") }
    }

    /** The deactivation page, from the profile form's deactivate link. */
    private fun NavHostFragment.openDeactivation(): ProfileDeactivationFragment {
        (screen as ProfileEditFragment).binding.deactivateText.performClick()
        settle()
        return screen as ProfileDeactivationFragment
    }

    @Test
    fun aProfileDeactivatedFromTheProfileFormIsSignedOut() {
        // The whole deactivation, up to the sign-out it triggers, runs with the provider
        // installed.
        val host = withKeyStore {
            openProfileForm().also {
                it.openDeactivation().binding.deactivateButton.performClick()
                Thread.sleep(500)
                settle()
            }
        }
        assertTrue(customer.deactivated)
        // The stored token is gone, and onboarding is the next activity started.
        assertEquals(null, app.persistentDataSource.tokenResponseOrNull)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(host.requireActivity()).nextStartedActivity.component!!.className)
        // The onboarding's start clears the task: the main screen, signed out, goes
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(host.requireActivity())
    }

    @Test
    fun theDeactivationPageLinksTheTermsAndADeactivationThatCantReachTheServerKeepsTheCustomerSignedInAndThePageSaysSo() {
        val host = openProfileForm()
        val page = host.openDeactivation()
        // Each description's tapped link is cut down to its last path part, so only the page names
        // are compared and not the host.
        assertEquals(listOf("terms-and-conditions", "privacy-policy"),
            listOf(page.binding.description3, page.binding.description4).map { it.tapLink()?.substringAfterLast('/') })
        server.stop()
        page.binding.deactivateButton.performClick()
        Thread.sleep(500)
        settle()
        assertEquals(app.getString(R.string.error_happened), page.binding.toast.messageText.text.toString())
        // An identity check: the same page object is still shown and the token is still stored.
        assertTrue(host.screen === page && app.persistentDataSource.tokenResponseOrNull != null)
    }

    @Test
    fun theSignOutRowSignsOutToTheSignedOutPageWhoseButtonLeadsToOnboarding() {
        val host = withKeyStore {
            // The sign-out row is found by the text of its title view and tapped while the
            // provider is installed.
            openProfile(customer).also { profile ->
                profile.findRow { it.findViewById<TextView>(R.id.itemProfileTitle)?.text?.toString() == profile.getString(R.string.profile_sign_out) }
                    .findViewById<View>(R.id.itemProfileTitle).performClick()
            }
        }
        settle()
        assertEquals(null, app.persistentDataSource.tokenResponseOrNull)
        val opened = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(SignedOutActivity::class.java.name, opened.component!!.className)
        // The recorded intent is launched as a real SignedOutActivity so that its page can be
        // used.
        val signedOut = Robolectric.buildActivity(SignedOutActivity::class.java, opened).setup().get()
        // The main activity is destroyed by hand before the signed-out page is checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(host.requireActivity())
        settle()
        // The signed-out activity holds exactly one fragment, its page.
        val page = signedOut.supportFragmentManager.fragments.single() as SignedOutFragment
        page.binding.cancelButton.performClick()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component!!.className)
    }

    @Test
    fun aShortOrMalformedNameAShortPhoneNumberOrAMalformedPostcodeIsRefusedOnTheProfileFormAndNotSaved() {
        // A one-letter last name is refused as too short on the first submit.
        val form = editLastName("S")
        assertEquals(form.getString(R.string.profile_name_too_short), form.binding.messageToast.messageText.text.toString())
        // Submits again and expects the given refusal; the form keeps its fields between calls, so
        // each step fixes the previous fault before adding the next.
        fun refused(refusal: Int) = with(form.binding) {
            submitButton.performClick()
            settle()
            assertEquals(form.getString(refusal), messageToast.messageText.text.toString())
        }
        // A digit in the name counts as malformed.
        form.binding.lastNameInput.setText("Szab0")
        refused(R.string.invalid_name)
        form.binding.lastNameInput.setText("Szabo")
        form.binding.phoneNumberInput.setText("3630123")
        refused(R.string.invalid_phone)
        // The phone field is emptied before the postcode check, and only the short postcode is
        // refused next.
        form.binding.phoneNumberInput.setText("")
        form.binding.mailingCodeInput.setText("123")
        refused(R.string.invalid_mail_code)
        assertEquals("Kovacs", customer.lastName)
        // No PATCH to the customer endpoint was sent at all, so every refusal happened on the
        // device.
        assertTrue(backend.server.calls.none { it.startsWith("PATCH api/customer") })
    }

    /** The PIN page's error text, while it is shown. */
    private fun View.pinError() = findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun changingThePinChecksTheCurrentOneAndTheConfirmationAndSetsTheNewOneOnTheServer() {
        // The server holds the key that derivePinKey gives for 1111 and this customer's id, and
        // the assertions derive keys the same way to compare.
        customer.pinHash = derivePinKey("1111", customer.id)
        customer.features.add(Feature.SUBSCRIPTIONS)
        val host = openFromProfile(customer, R.string.change_pin_code_component_title)
        val keypad = host.screen.requireView()
        // Each enter call types a whole PIN of one repeated digit, its length taken from the
        // pin_entry_code_steps resource; for example, two calls with three give the key for 3333
        // below.
        fun enter(digit: Int) = keypad.typePin(digit, keypad.resources.getInteger(R.integer.pin_entry_code_steps))
        // 2222 is the wrong current PIN: it costs one attempt, leaving 2, and brings up the
        // two-attempts warning.
        enter(R.id.digitTwo)
        assertEquals(2, customer.pinAttemptsLeft)
        assertEquals(host.getString(R.string.enter_pin_info_last_two_attempts_warning), keypad.pinError())
        // 1111 passes the check, and 3333 is typed as the new PIN.
        enter(R.id.digitOne)
        enter(R.id.digitThree)
        // A confirmation that differs asks for the new PIN again
        enter(R.id.digitFour)
        assertEquals(host.getString(R.string.pin_change_confirmation_error), keypad.pinError())
        // The differing confirmation leaves the old key on the server.
        assertEquals(derivePinKey("1111", customer.id), customer.pinHash)
        // 3333 entered again as the new PIN and then as its matching confirmation sets the new key
        // and returns to the profile.
        enter(R.id.digitThree)
        enter(R.id.digitThree)
        assertEquals(derivePinKey("3333", customer.id), customer.pinHash)
        assertEquals(ProfileFragment::class.java, host.screen.javaClass)
    }

    @Test
    fun aBlockedPinIsResetFromThePinBlockedDialogAndForgottenOneFromThePinChange() {
        customer.pinHash = derivePinKey("1111", customer.id)
        customer.pinAttemptsLeft = 0
        customer.features.add(Feature.SUBSCRIPTIONS)
        // With no attempts left, opening the PIN change first shows the blocked dialog, and its
        // positive button starts the reset.
        val host = openFromProfile(customer, R.string.change_pin_code_component_title)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val keypad = host.screen.requireView()
        // This page reads its PIN length from a different resource, pin_code_step_count.
        fun enter(digit: Int) = keypad.typePin(digit, keypad.resources.getInteger(R.integer.pin_code_step_count))
        // A confirmation that differs asks for the new PIN again
        enter(R.id.digitFour)
        enter(R.id.digitFive)
        // 4444 followed by 5555 differ, so the reset asks again and the old key stays.
        assertEquals(host.getString(R.string.invalid_password_confirm_error), keypad.pinError())
        assertEquals(derivePinKey("1111", customer.id), customer.pinHash)
        // 4444 twice sets the new key and restores the attempts to 3.
        repeat(2) { enter(R.id.digitFour) }
        assertEquals(derivePinKey("4444", customer.id), customer.pinHash)
        assertEquals(3, customer.pinAttemptsLeft)
        assertEquals(ProfileFragment::class.java, host.screen.javaClass)

        // From the profile again, the PIN change page's forgot link leads through its dialog to
        // the reset page.
        host.tapRow(R.string.change_pin_code_component_title)
        host.screen.requireView().findViewById<View>(R.id.forgotPin).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(PinResetFragment::class.java, host.screen.javaClass)
    }

    private fun addSurveyQuestion(name: String, type: SurveyAttributeType = SurveyAttributeType.Picklist) {
        // Each question offers Diesel and Petrol, whose values DIESEL and PETROL are the form the
        // server stores as answers.
        val fuels = listOf(SurveyItemValueResponse("Diesel", "DIESEL"), SurveyItemValueResponse("Petrol", "PETROL"))
        // The name serves as both of the question's string fields.
        server.surveyQuestions.add(SurveyItemResponse(SurveyItemConfigResponse(1, fuels, type), name, name, null))
    }

    /** The completed survey's edit page, opened from more-about-me with Diesel answered, after a tap on [option] (Petrol picked instead). */
    private fun tapInTheCompletedSurvey(option: String = "Petrol", type: SurveyAttributeType = SurveyAttributeType.Picklist): SurveyEditFragment {
        // The only question is already answered and the consent is held, so more-about-me opens
        // straight on the edit page.
        addSurveyQuestion("FUEL", type)
        customer.surveyAnswers["FUEL"] = listOf("DIESEL")
        customer.consents["GDPRPersonalizedMarketingConsent"] = true
        val edit = openFromProfile(customer, R.string.profile_more_about_me_label).screen as SurveyEditFragment
        val list = edit.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Finds the single view in the list showing the option's text; single() fails if the text
        // is missing or repeated.
        ArrayList<View>().also { list.findViewsWithText(it, option, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        settle()
        return edit
    }

    private fun SurveyEditFragment.save() {
        requireView().findViewById<View>(R.id.button).performClick()
        Thread.sleep(500)
        settle()
    }

    @Test
    fun moreAboutMeThatCantReachTheServerStaysOnTheProfileAndSaysSo() {
        val host = openProfile(customer)
        // The server is stopped after the profile shows, so the more-about-me tap cannot reach it.
        server.stop()
        host.tapRow(R.string.profile_more_about_me_label)
        assertTrue(host.screen is ProfileFragment)
        assertEquals(app.getString(R.string.an_error_happened_try_again_later), ((host.screen as ProfileFragment).binding as ProfileFragmentBinding).toast.messageText.text.toString())
    }

    @Test
    fun aCompletedSurveyIsEditedFromMoreAboutMeAndTheNewAnswerSavedOnTheServer() {
        // DIESEL was stored; tapping Petrol and saving replaces it.
        tapInTheCompletedSurvey().save()
        assertEquals(listOf("PETROL"), customer.surveyAnswers["FUEL"])
    }

    @Test
    fun aSurveyAnswerTheServerRefusesIsNotSavedAndTheEditPageSaysSo() {
        val edit = tapInTheCompletedSurvey()
        server.surveyQuestions.clear() // the question is withdrawn meanwhile: its answer is refused
        edit.save()
        assertEquals(app.getString(R.string.survey_save_failed), edit.requireView().findViewById<CoreToast>(R.id.toast).messageText.text.toString())
        assertEquals(listOf("DIESEL"), customer.surveyAnswers["FUEL"])
    }

    @Test
    fun aSurveyQuestionLeftWithoutAnAnswerIsNotSentAndTheEditPageSaysSo() {
        val edit = tapInTheCompletedSurvey("Diesel", SurveyAttributeType.MultiPicklist) // its only answer taken off
        edit.save()
        // Nothing is sent, so the server keeps DIESEL, and the page shows survey_load_failed.
        assertEquals(app.getString(R.string.survey_load_failed), edit.requireView().findViewById<CoreToast>(R.id.toast).messageText.text.toString())
        assertEquals(listOf("DIESEL"), customer.surveyAnswers["FUEL"])
    }

    @Test
    fun theAppearanceRowShowsTheKeptModeAndKeepsTheOnePickedInItsDialog() {
        // The row shows the mode kept in storage, which starts as system.
        val mode = openProfile(customer).screen.requireView().findViewById<TextView>(R.id.theme_selector_mode)
        assertEquals(app.getString(R.string.system_mode), mode.text.toString())
        // The dialog's items follow DayNightMode's order, so the item at NIGHT's ordinal picks
        // night.
        try {
            (mode.parent as View).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, DayNightMode.NIGHT.ordinal, 0)
            settle()
            assertEquals(DayNightMode.NIGHT, app.persistentDataSource.selectedDayNightMode)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // AppCompatDelegate's default night mode is static and would carry into later tests,
            // so it is reset in finally.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }

    /** A part-done survey's consent page, opened from more-about-me, where the personal offers consent is given (with [beforeSave] before it is sent). */
    private fun giveThePartSurveysConsent(beforeSave: () -> Unit = {}): NavHostFragment {
        // Two questions with only FUEL answered leave the survey part-done, so more-about-me opens
        // on its consent page.
        addSurveyQuestion("FUEL")
        addSurveyQuestion("CAR")
        customer.surveyAnswers["FUEL"] = listOf("DIESEL")
        val host = openFromProfile(customer, R.string.profile_more_about_me_label)
        // The consent's button is disabled until the personal offers box is ticked.
        val consent = (host.screen as SurveyConsentFragment).binding as FragmentSurveyConsentBinding
        assertEquals(app.getString(R.string.legal_terms2), consent.choicePersonalOffers.text.toString())
        assertFalse(consent.nextButton.isEnabled)
        consent.choicePersonalOffers.isChecked = true
        assertTrue(consent.nextButton.isEnabled)
        beforeSave()
        consent.personalOffersInfo.performClick()
        Thread.sleep(500)
        settle()
        return host
    }

    @Test
    fun aPartSurveyFirstAsksThePersonalOffersConsentThenContinuesInItsWebPageOrIsEdited() {
        val host = giveThePartSurveysConsent()
        assertEquals(true, customer.consents["GDPRPersonalizedMarketingConsent"])
        assertEquals(SurveyOptionsFragment::class.java, host.screen.javaClass)
        assertEquals(app.getString(R.string.survey_continue_description), host.screen.requireView().findViewById<TextView>(R.id.continueSurveySubTitle).text.toString())
        // The continue row starts the web page activity with a link ending in /survey and the
        // survey title as extras.
        host.screen.requireView().findViewById<View>(R.id.surveyContinueLayout).performClick()
        val page = shadowOf(host.requireActivity()).nextStartedActivity
        assertTrue(page.getStringExtra("link")!!.endsWith("/survey"))
        assertEquals(R.string.title_more_about_me_survey, page.getIntExtra("title", 0))
        // The edit row on the same options page opens the in-app edit page.
        host.screen.requireView().findViewById<View>(R.id.surveyEditLayout).performClick()
        settle()
        assertEquals(SurveyEditFragment::class.java, host.screen.javaClass)
    }

    @Test
    fun aPartSurveysConsentThatCantReachTheServerIsNotSavedAndThePageSaysSo() {
        val host = giveThePartSurveysConsent { server.stop() }
        val consent = (host.screen as SurveyConsentFragment).binding as FragmentSurveyConsentBinding
        assertEquals(app.getString(R.string.unknown_error), consent.toast.messageText.text.toString())
        // The consent stays absent, so it reads as null on the server.
        assertEquals(null, customer.consents["GDPRPersonalizedMarketingConsent"])
    }

    @Test
    fun theBiometricsSwitchOpensThePinEntryThatChecksThePinOnTheServerAndABlockedPinLeadsToItsReset() {
        customer.pinHash = derivePinKey("1111", customer.id)
        customer.features.add(Feature.SUBSCRIPTIONS)
        val host = openProfile(customer)
        // The biometrics switch is found among the profile's rows by its id.
        host.findRow { it.id == R.id.biometricsSwitch }.performClick()
        settle()
        val keypad = host.screen.requireView()
        assertEquals(PinInputForUseBiometricsFragment::class.java, host.screen.javaClass)
        // The PIN length comes from pin_input_length; 2222 is wrong, which leaves 2 attempts and
        // shows the error text.
        keypad.typePin(R.id.digitTwo, keypad.resources.getInteger(R.integer.pin_input_length))
        assertEquals(2, customer.pinAttemptsLeft)
        assertEquals(View.VISIBLE, keypad.findViewById<View>(R.id.errorText).visibility)

        // The third wrong PIN blocks it, and the blocked-PIN dialog's reset opens the PIN reset
        repeat(2) { keypad.typePin(R.id.digitTwo, keypad.resources.getInteger(R.integer.pin_input_length)) }
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(PinResetFragment::class.java, host.screen.javaClass)
    }

    /**
     * Turns on the badges feature and the consent, then gives the server one badge, B-1, with
     * levels as passed; the two detail tests show the progress bar following it.
     */
    private fun earnABadge(levels: Int = 3) {
        customer.features.add(Feature.BADGES)
        customer.consents["GDPRPersonalizedMarketingConsent"] = true
        customer.badges.add(BadgeItemResponse("Night owl", "Fuel up after ten", "", "", levels, 1, 1, 2, null, null, null,
            LoyaltyBadgeStatus.INACTIVE, "Fueling", null, "Personalized Marketing", null, "B-1"))
    }

    /** The detail of the customer's badge, tapped in the profile's badges row. */
    private fun openBadgeDetail(): View {
        val host = openFromProfile(customer, R.string.rewards)
        val badges = host.screen.requireView().findViewById<RecyclerView>(R.id.badgeList)
        badges.findViewById<View>(R.id.badge_item_layout).performClick()
        settle()
        // The detail is a dialog fragment among the host's children, not a navigation screen.
        return host.childFragmentManager.fragments.filterIsInstance<BadgeDetailDialogFragment>().single().requireView()
    }

    @Test
    fun theBadgesRowListsTheServersBadgesAndATapShowsTheBadgesDetail() {
        earnABadge()
        val detail = openBadgeDetail()
        assertEquals("Night owl", detail.findViewById<TextView>(R.id.title).text.toString())
        // Three levels show the progress bar.
        assertEquals(true, detail.findViewById<View>(R.id.progressBar).isShown)
    }

    @Test
    fun aBadgeWithoutLevelsShowsNoProgressInItsDetail() {
        earnABadge(levels = 0)
        // Zero levels hide the progress bar.
        assertEquals(false, openBadgeDetail().findViewById<View>(R.id.progressBar).isShown)
    }

    /** The personal offers consent that the customer's badge asks, ticked and sent; [beforeContinue] runs before the continue button's tap. */
    private fun giveTheBadgesConsent(beforeContinue: () -> Unit = {}): NavHostFragment {
        earnABadge()
        // The consent that earnABadge set is removed, so the badges page has to ask for it.
        customer.consents.remove("GDPRPersonalizedMarketingConsent")
        val host = openFromProfile(customer, R.string.rewards)
        // The consent button leads to the asking page, where the box is ticked and beforeContinue
        // runs before the send.
        host.screen.requireView().findViewById<View>(R.id.consent_button).performClick()
        settle()
        val ask = (host.screen as CheckYourBadgesFragment).binding
        ask.choicePersonalOffers.isChecked = true
        beforeContinue()
        ask.continueButton.performClick()
        Thread.sleep(500)
        settle()
        return host
    }

    @Test
    fun aBadgeThatNeedsThePersonalOffersConsentAsksItAndOnceGivenLinksToTheBadgesOnboardingWhosePagesLeadBack() {
        val host = giveTheBadgesConsent()
        assertEquals(true, customer.consents["GDPRPersonalizedMarketingConsent"])
        host.screen.requireView().findViewById<View>(R.id.consent_link).performClick()
        settle()
        val onboarding = host.screen as BadgeOnboardingFragment
        // Tapping next once per onboarding page walks through every page, and the last tap leads
        // back to the badges page.
        repeat(onboarding.onboardingPages.size) {
            onboarding.binding.nextButton.performClick()
            settle()
        }
        assertEquals(BadgesFragment::class.java, host.screen.javaClass)
    }

    @Test
    fun aBadgesConsentThatCantReachTheServerIsNotSavedAndTheAskingPageSaysSo() {
        val host = giveTheBadgesConsent { server.stop() }
        val ask = (host.screen as CheckYourBadgesFragment).binding
        assertEquals(app.getString(R.string.service_error_generic), ask.toast.messageText.text.toString())
        // The failed send leaves the consent absent on the server.
        assertEquals(null, customer.consents["GDPRPersonalizedMarketingConsent"])
    }

    @Test
    fun aBadgeReceivedWebLinkOpensTheBadgesWithTheReceivedBadgeOnTheProfileTab() {
        earnABadge()
        // The splash turns the web link's part after "#" into the app's own link
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/app#badge-received/show?loyaltyBadgeID=B-1&pointsReceived=50"))
        // Starts the main screen signed in as the customer with the web link as its intent.
        val main = launchSignedIn(customer, link)
        // The main screen opens on the profile tab, whose graph holds the link
        assertEquals(R.id.profileFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        val host = main.tabHost(R.id.profileFragment)
        // The received-badge dialog sits among the profile tab host's children and shows B-1, the
        // badge named in the link.
        val received = host.childFragmentManager.fragments.filterIsInstance<ReceivedABadgeDialogFragment>().single()
        assertEquals("Night owl", received.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theContactPagesBillingAndPopularEnquiriesRowsOpenTheirPagesFromWhichBackLeadsToTheContactPage() {
        val host = openFromProfile(customer, R.string.contact_support_title)
        val contact = (host.screen as ContactMainFragment).binding
        // Each pair is a row and the page it should open, and back must land on the contact page
        // each time, so both rows are checked from the same start.
        for ((row, page) in listOf(contact.billingLayout to ContactBillingFragment::class.java, contact.contactLayout to ContactPopularEnquiriesFragment::class.java)) {
            row.performClick()
            settle()
            assertEquals(page, host.screen.javaClass)
            host.requireActivity().onBackPressedDispatcher.onBackPressed()
            settle()
            assertEquals(ContactMainFragment::class.java, host.screen.javaClass)
        }
    }

    /** The contact page's message form, from its get-in-touch row, with a complaint written. */
    private fun writeToCustomerCare(): NavHostFragment {
        val host = openFromProfile(customer, R.string.contact_support_title)
        // The page's title names the app
        assertTrue((host.screen as ContactMainFragment).binding.titleText.text.contains(app.getString(R.string.app_name)))
        (host.screen as ContactMainFragment).binding.getInTouchWithUs.performClick()
        settle()
        // The subject field opens a dropdown dialog whose items follow Subject's order, so the
        // item at Complaint's ordinal picks that subject.
        host.contactForm.subjectInput.editText!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.dropdownListView).performItemClick(null, Subject.Complaint.ordinal, 0)
        host.contactForm.messageInput.setText("The pump kept my card")
        return host
    }

    /**
     * Reads the form's content binding afresh on each use, from whatever screen the host shows.
     */
    private val NavHostFragment.contactForm get() = (screen as ContactGetInTouchFragment).requireBinding<ContactGetInTouchBinding>().content

    private fun NavHostFragment.sendToCustomerCare() {
        contactForm.submitButton.performClick()
        Thread.sleep(500)
        settle()
    }

    @Test
    fun aMessageWrittenOnTheContactPagesFormReachesCustomerCareButNotWithoutANameASubjectOrAMessage() {
        val host = writeToCustomerCare()
        val form = host.contactForm
        fun refused(missing: Int) {
            host.sendToCustomerCare()
            assertEquals(app.getString(missing), form.toast.messageText.text.toString())
        }
        // The name starts empty, so the first refusal is for the name.
        refused(R.string.error_name_missing)
        form.nameInput.setText("Anna Kovacs")
        // The chosen subject is kept, cleared for the next refusal, then put back.
        val subject = form.subjectInput.text
        form.subjectInput.setText("")
        refused(R.string.error_subject_missing)
        form.subjectInput.setText(subject)
        // A message of a single space counts as missing.
        form.messageInput.setText(" ")
        refused(R.string.error_message_missing)
        // None of the refused sends reached customer care on the server.
        assertTrue(server.supportRequests.isEmpty())
        form.messageInput.setText("The pump kept my card")
        host.sendToCustomerCare()
        val request = server.supportRequests.single()
        // The request carries the customer's email with the typed name, subject and message, and
        // the app returns to the contact page.
        assertEquals(listOf("anna@example.com", "Anna Kovacs", Subject.Complaint, "The pump kept my card"), listOf(request.customerEmailAddress, request.name, request.subject, request.message))
        assertEquals(ContactMainFragment::class.java, host.screen.javaClass)
    }

    @Test
    fun aMessageThatCantReachTheServerStaysOnTheContactFormWhichSaysSo() {
        val host = writeToCustomerCare()
        host.contactForm.nameInput.setText("Anna Kovacs")
        server.stop()
        host.sendToCustomerCare()
        // The form stays open and shows its error toast.
        assertEquals(app.getString(R.string.something_went_wrong), host.contactForm.toast.messageText.text.toString())
    }
}
