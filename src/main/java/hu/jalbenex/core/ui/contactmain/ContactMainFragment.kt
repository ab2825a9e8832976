/*
 * Builds the customer-contact screen: it inflates the layout and then, once the view exists, wires
 * each row to its action. Two rows open further screens through navigation actions, the phone rows
 * become click-to-call, and the address and email rows get their own listeners. The extra phone
 * rows are made visible only when their string resource has text. Injection runs in onCreate, and
 * every resume sends an analytics screen view.
 */
package hu.jalbenex.core.ui.contactmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics2.HitBoxTracker
import app.click.ContactBillingClickListener
import base.BaseBindingFragment
import app.ext.AddressClickListener
import app.ext.EmailClickListener
import app.ext.getCoreApplication
import app.ext.getFormattedString
import app.ext.isEmptyString
import app.ext.makeClickToCall
import app.ext.openScreen
import app.ext.prepareSharedElement
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentContactMainBinding
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject
import clicks.click
import app.di2.AppViewModelFactory as ViewModelFactory

class ContactMainFragment : BaseBindingFragment<FragmentContactMainBinding>(FragmentContactMainBinding::bind) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsManager: HitBoxTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate fills the lateinit factory and tracker before any of the
        // base class's onCreate code runs.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class is given a bind function, which works on a view that already exists, so
        // the layout itself is inflated here.
        return inflater.inflate(R.layout.fragment_contact_main, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Because this is in onResume, a screen view is recorded every time the screen returns to
        // the foreground, not only when it is first created.
        trackScreenView(ScreenName.CONTACT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareSharedElement(view)
        // Each click opens the next screen through a navigation action defined from this
        // destination.
        binding.contactLayout.click { openScreen(action = R.id.action_contactMain_to_contactPopularEnquiries) }
        binding.billingLayout.click { openScreen(action = R.id.action_contactMain_to_contactBilling) }
        binding.getInTouchWithUs.click(onClickListener = ContactBillingClickListener(this, 0))

        binding.addressContentLine2.click(onClickListener = AddressClickListener(binding.addressContentLine2))

        binding.freePhone.makeClickToCall()
        // Optional phone rows are only shown when their text is configured
        if (!isEmptyString(R.string.inner_customer_budapestlabel)) {
            binding.freePhone2.visibility = View.VISIBLE
            binding.freePhone2.makeClickToCall()
        }
        // The international label and number appear together, or neither does.
        if (!isEmptyString(R.string.inner_customer_unionpay)) {
            binding.internationalPhoneLabel.visibility = View.VISIBLE
            binding.internationalPhone.visibility = View.VISIBLE
            binding.internationalPhone.makeClickToCall()
        }
        binding.email.click(onClickListener = EmailClickListener(binding.email))

        // The title resource is a format string, and the app name is filled into it.
        binding.titleText.text = getFormattedString(R.string.customer_service_main_title, getString(R.string.app_name))

        setBottomBarVisible(false)
    }
}
