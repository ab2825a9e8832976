/*
 * Shows the last screen of the payment setup flow and holds the navigator that opens it. The
 * navigator puts a SetupCompletedData into a Bundle under "data", and navArgs reads it back as the
 * fragment's argument. The payment type picks the screen name tracked on each resume. For
 * subscriptions, it also changes the toolbar, the texts and the skip button in onViewCreated.
 * Injection in onCreate must happen before onViewCreated writes to the preferences.
 */
package hu.jalbenex.core.ui.pap.setupflow.setupcompleted

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import app.ext.coreApplication
import app.ext.getLocalizedString
import app.ext.navigateIfNotSelf
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import app.ui.binding.FragmentSetupCompletedBinding
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.pap.setupflow.util.TypeOfPayment
import java.io.Serializable
import javax.inject.Inject
import base.BaseFragment
import app.data.AppPreferences
import app.setupflow3.SetupCompletedFragmentArgs
import app.setupflow3.SetupFlowClickListener
import setupflow.SetupFlowSkipClickListener
import clicks.bindClickListener

open class SetupCompletedFragment : BaseBindingFragment<FragmentSetupCompletedBinding>(
    bindingFactory = FragmentSetupCompletedBinding::bind
) {
    /**
     * Read lazily from the arguments bundle, whose "data" entry SetupCompletedNavigator writes.
     */
    val navArgs by navArgs<SetupCompletedFragmentArgs>()

    @Inject
    lateinit var persistentDataSource: AppPreferences
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so persistentDataSource is set before any later lifecycle
        // callback reads it.
        coreApplication.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_setup_completed, container, false)

    override fun onResume() {
        super.onResume()
        val typeOfPayment = navArgs.data.typeOfPayment
        // Used as an expression, this when must cover every TypeOfPayment subtype, so a new
        // subtype will not compile until it gets a screen name here.
        val screenName = when (typeOfPayment) {
            is TypeOfPayment.Fueling -> ScreenName.PAP_SETUP_COMPLETED
            is TypeOfPayment.Subscription -> ScreenName.SUBSCRIPTION_SETUP_COMPLETED
        }
        // Runs on every resume, so coming back to this screen logs another view.
        trackScreenView(screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)
        // Saves in persistent preferences that the final setup screen was reached; this is written
        // again each time the view is created.
        persistentDataSource.paymentFinalSetupScreenDisplayed = true

        if(navArgs.data.typeOfPayment is TypeOfPayment.Subscription) {
            binding.toolbar.visibility = View.INVISIBLE
        }

        if (navArgs.data.typeOfPayment is TypeOfPayment.Subscription) {
            binding.toolbar.setTitle(R.string.subscription_setup_successful)
            binding.titleText.text = getLocalizedString(R.string.registration_success_title, false)
            binding.descriptionText.text = getLocalizedString(R.string.registration_success_body, false)
        }

        // Subscriptions get an OK label and no skip option, while fueling keeps the layout's own
        // texts and both buttons.
        if (navArgs.data.typeOfPayment is TypeOfPayment.Subscription) {
            binding.primaryAction.text = getLocalizedString(R.string.general_go_ok, false)
            binding.skipButton.visibility = View.GONE
        }

        // Both buttons get listeners for every payment type, and the skip listener stays bound
        // even when its button is gone.
        binding.primaryAction.bindClickListener(SetupFlowClickListener(this, 0))
        binding.skipButton.bindClickListener(SetupFlowSkipClickListener(this))
    }


    object SetupCompletedNavigator {

        fun navigate(
            source: BaseFragment<*, *, *>,
            data: SetupCompletedData,
            navOptions: NavOptions?
        ) {
            val navController = source.findNavController()
            val arguments = Bundle()
            // SetupCompletedData implements Serializable and not Parcelable, so the else branch
            // runs and the data goes in through putSerializable.
            if (Parcelable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
                arguments.putParcelable("data", data as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(SetupCompletedData::class.java)) {
                    throw UnsupportedOperationException(
                        SetupCompletedData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                arguments.putSerializable("data", data)
            }

            // Passes the completion destination id, the bundle and the caller's options, with no
            // navigator extras.
            navController.navigateIfNotSelf(
                R.id.setupCompletedFragment,
                arguments,
                navOptions,
                null
            )
        }
    }
}
