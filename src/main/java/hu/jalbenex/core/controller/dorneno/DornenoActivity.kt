/*
 * Shows a consent form for the terms-and-conditions and data-protection consents listed in the
 * launching intent, with one label and checkbox for each required consent. onCreate reads the
 * consent list into the two flags, then uses them to fill and show the matching rows and to wire
 * the back, checkbox, submit and footer listeners. View state switches between a loading indicator
 * and the form. One-off events from DornenoViewModel become result codes 103, 102 or 101, and the
 * activity then finishes.
 */
package hu.jalbenex.core.controller.dorneno

import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import app.ext.LinkAction
import app.ext.contentView
import app.ext.highlightText
import app.ext.trackScreen
import app.di.ThemeAttributeResolver
import app.di.getTranslationByResId
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.ConsentType
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.GatewayLinkType
import app.ui.binding.ScrollFormBinding
import listeners.FooterClickListener
import listeners.SubmitClickListener
import timber.log.Timber
import mvi.BaseActivity
import mvi.BaseViewModel
import mvi.UiEvent
import app.dorneno.DornenoAccepted
import app.dorneno.DornenoCheckedListener
import app.dorneno.DornenoDeclined
import app.dorneno.DornenoEvent
import reconsentflow.DornenoExtras
import app.dorneno.DornenoLambda

class DornenoActivity : BaseActivity<DornenoEvent, DornenoViewModel>() {

    companion object {
        @JvmField
        val RESULT_NONE = 0
    }

    /**
     * Set in onCreate from the intent's consent list, each flag decides whether its row is filled
     * and shown; both stay false when the intent has no extras.
     */
    var termsRequired = false
    var privacyRequired = false
    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: ScrollFormBinding

    /**
     * DornenoDeclined hides the form behind the loading indicator, and DornenoAccepted does the
     * reverse.
     */
    override fun renderViewState(viewState: DornenoEvent) {
        when(viewState as DornenoEvent){
            DornenoDeclined -> {
                with(vb) {
                    loadingIndicator.isVisible = true
                    formViews.isVisible = false
                }
            }
            DornenoAccepted -> {
                with(vb) {
                    loadingIndicator.isVisible = false
                    formViews.isVisible = true
                }
            }
        }
    }
    /**
     * Events are compared by equality with the view model's singleton objects: Exit sets 103,
     * Decline sets 102 and Completed sets 101, each followed by finish. Any other event is
     * ignored.
     */
    override fun handleEvent(event: UiEvent) {
        if (event == DornenoViewModel.ExitEvent) {
            setResult(103)
            finish()
        } else if (event == DornenoViewModel.DeclineEvent) {
            setResult(102)
            finish()
        } else if (event == DornenoViewModel.CompletedEvent) {
            setResult(101)
            finish()
        }
    }
    override fun obtainViewModel(): DornenoViewModel {
        // The safe cast and safe calls give a null factory when the application is not a
        // CoreApplication or has no component, and that case ends in the exception below.
        val factory = (applicationContext as? CoreApplication)?.component?.viewModelFactory
        if (factory != null) {
            return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[DornenoViewModel::class.java]
        }
        throw IllegalStateException(
            "${BaseActivity::class.simpleName} should not be used without an Application that inherits from CoreApplication"
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val onBackPress = DornenoLambda(this, 0)
        // The callback is registered enabled and bound to this activity's lifecycle, so back
        // presses go to DornenoLambda instead of the default handling.
        onBackPressedDispatcher.addCallback(this, true, onBackPress)

        vb = ScrollFormBinding.inflate(layoutInflater, contentView, false)
        setContentView(vb.root)

        val bundle = intent.extras
        if (bundle != null) {
            // API 33 and up reads the list through DornenoExtras. Older versions use the
            // deprecated getSerializable, where the safe cast yields null for a missing or
            // mismatched value, and the loop below is then skipped.
            val dornenoList: Array<ConsentType>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                DornenoExtras.getConsentTypes(bundle)
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                bundle.getSerializable("DORNENO_LIST_KEY") as? Array<ConsentType>
            }

            // Other consent types are ignored, and repeats only set the same flag again.
            dornenoList?.forEach {
                when(it) {
                    ConsentType.TERMS_AND_CONDITIONS_CONSENT -> termsRequired = true
                    ConsentType.DATA_PROTECTION_CONSENT -> privacyRequired = true
                    else -> {}
                }
            }

            if (!termsRequired && !privacyRequired) {
                // The message is only logged: the activity continues, and neither consent row is
                // filled or made visible.
                Timber.d("Dorneno activity started without mandatory consents!")
            }
        }

        if (termsRequired) {
            vb.choiceGeneralTermsLabel.highlightText(
                getTranslationByResId(R.string.dorneno_terms_conditions_label, this, false),
                true,
                colorRes = ThemeAttributeResolver.resolveAttributeResourceId(
                    this,
                    R.attr.accentColor
                ),
                linkAction = LinkAction(
                    type = GatewayLinkType.TERMS_AND_CONDITIONS,
                    titleRes = R.string.dorneno_terms_conditions_label
                )
            )
            vb.choiceGeneralTermsLabel.isVisible = true
            vb.choiceGeneralTermsCheckBox.isVisible = true
        }

        if (privacyRequired) {
            vb.choiceDataProtectionLabel.highlightText(
                getTranslationByResId(R.string.dorneno_data_protection_label, this, false),
                true,
                colorRes = ThemeAttributeResolver.resolveAttributeResourceId(
                    this,
                    R.attr.accentColor
                ),
                linkAction = LinkAction(
                    type = GatewayLinkType.PRIVACY_POLICY,
                    titleRes = R.string.dorneno_data_protection_label
                )
            )
            vb.choiceDataProtectionLabel.isVisible = true
            vb.choiceDataProtectionCheckBox.isVisible = true
        }

        val checkBoxListener = DornenoCheckedListener(this)
        vb.choiceGeneralTermsCheckBox.setOnCheckedChangeListener(checkBoxListener)
        vb.choiceDataProtectionCheckBox.setOnCheckedChangeListener(checkBoxListener)

        vb.submitButton.setOnClickListener(SubmitClickListener(this, 1))
        vb.footerText.setOnClickListener(FooterClickListener(this, 1))

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        trackScreen(ScreenName.RECONSENTING)
    }
}
