/*
 * Drives a billing address form that switches between a private-person and a company layout and
 * validates it before saving. As the user types a country, CountrySearchHandler filters the view
 * model's countries into the autocomplete adapter, and CountriesLoadedHandler applies the one
 * chosen. updateVisibility is the hub: on a type switch it saves the fields into one of the view
 * model's drafts (blankAddress for a private person, currentAddress or pendingAddress for a
 * company), refills them from the other through fillFields, and locks or unlocks inputs.
 * validateAll reports each failed check through onError, and collectBillingAddress turns the
 * fields into a BillingAddressData.
 */
package app.billing.address

import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.DelegatesAdapter
import app.ext.getLocalizedStringByKey
import app.ext.hideKeyboard
import app.ui.binding.BillingAddressBinding
import app.ui.binding.LoadingViewBinding
import app.util.getTranslation
import com.airbnb.lottie.LottieAnimationView
import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteRadioButton
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ext.ViewUtils
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.adapters2.BillingCountriesMatcher
import app.adapters2.TextHeaderDelegateInit
import fuelamount.adapter.ItemDelegate
import base.BaseFragment
import clicks.ViewClickBinder
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.PaymentUtils

/**
 * Holds the single lookup routine that maps the inflated billing address layout to its
 * BillingAddressBinding.
 */
private object BindingKt {
    // Looks up every child view of the layout; the first missing one fails with its resource name.
    fun bind(view: View): BillingAddressBinding {
        // id is set before each lookup. When one returns null, control drops out of every nested
        // if with id still naming the missing view, and the error below reports it. No further
        // lookups run after the first miss.
        var id = 2131362096
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)
        if (scrollView != null) {
            id = 2131362166
            // This CardView, like the RemoteTextView checked further down, is only required to
            // exist; neither is passed into the binding.
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = 2131362174
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (recyclerView != null) {
                    id = 2131362280
                    val editText = ViewBindings.findChildViewById<CoreEditText>(view, id)
                    if (editText != null) {
                        id = 2131362334
                        val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                        if (constraintLayout != null) {
                            id = 2131362407
                            val editText1 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                            if (editText1 != null) {
                                id = 2131362439
                                val radioButton = ViewBindings.findChildViewById<RemoteRadioButton>(view, id)
                                if (radioButton != null) {
                                    id = 2131362440
                                    val editText2 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                    if (editText2 != null) {
                                        id = 2131362490
                                        val editText3 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                        if (editText3 != null) {
                                            id = 2131362491
                                            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                                            if (animationView != null) {
                                                id = 2131362624
                                                val editText4 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                if (editText4 != null) {
                                                    id = 2131362685
                                                    val group = ViewBindings.findChildViewById<Group>(view, id)
                                                    if (group != null) {
                                                        id = 2131362688
                                                        val textView = ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (textView != null) {
                                                            id = 2131362689
                                                            if (ViewBindings.findChildViewById<RemoteTextView>(view, id) != null) {
                                                                id = 2131362725
                                                                val toast = ViewBindings.findChildViewById<CoreToast>(view, id)
                                                                if (toast != null) {
                                                                    id = 2131362779
                                                                    val editText5 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                    if (editText5 != null) {
                                                                        id = 2131362799
                                                                        val editText6 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                        if (editText6 != null) {
                                                                            id = 2131363036
                                                                            val button = ViewBindings.findChildViewById<CoreButton>(view, id)
                                                                            if (button != null) {
                                                                                id = 2131363045
                                                                                val loadingView = ViewBindings.findChildViewById<View>(view, id)
                                                                                if (loadingView != null) {
                                                                                    // The loading child is cast to FrameLayout and
                                                                                    // wrapped in its own LoadingViewBinding; a view of
                                                                                    // another type there throws ClassCastException
                                                                                    // instead of the missing-view error.
                                                                                    val loading = LoadingViewBinding(
                                                                                        loadingView as FrameLayout,
                                                                                    )
                                                                                    id = 2131363143
                                                                                    val radioGroup = ViewBindings.findChildViewById<RadioGroup>(view, id)
                                                                                    if (radioGroup != null) {
                                                                                        id = 2131363324
                                                                                        val editText7 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                                        if (editText7 != null) {
                                                                                            id = 2131363440
                                                                                            val radioButton1 = ViewBindings.findChildViewById<RemoteRadioButton>(view, id)
                                                                                            if (radioButton1 != null) {
                                                                                                id = 2131363624
                                                                                                val button1 = ViewBindings.findChildViewById<CoreButton>(view, id)
                                                                                                if (button1 != null) {
                                                                                                    id = 2131363644
                                                                                                    val remoteTextView = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                                                                    if (remoteTextView != null) {
                                                                                                        id = 2131363773
                                                                                                        val editText8 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                                                        if (editText8 != null) {
                                                                                                            id = 2131363820
                                                                                                            val editText9 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                                                            if (editText9 != null) {
                                                                                                                id = 2131363821
                                                                                                                val editText10 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                                                                if (editText10 != null) {
                                                                                                                    id = 2131363909
                                                                                                                    val editText11 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                                                                    if (editText11 != null) {
                                                                                                                        id = 2131363910
                                                                                                                        val remoteTextView1 = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                                                                                                                        if (remoteTextView1 != null) {
                                                                                                                            id = 2131364068
                                                                                                                            val toolbar = ViewBindings.findChildViewById<CoreToolbar>(view, id)
                                                                                                                            if (toolbar != null) {
                                                                                                                                id = 2131364201
                                                                                                                                val editText12 = ViewBindings.findChildViewById<CoreEditText>(view, id)
                                                                                                                                if (editText12 != null) {
                                                                                                                                    // Reached only when every lookup found its view; the
                                                                                                                                    // root passed in must itself be a FrameLayout, or
                                                                                                                                    // this cast throws.
                                                                                                                                    return BillingAddressBinding(
                                                                                                                                        view as FrameLayout,
                                                                                                                                        scrollView,
                                                                                                                                        recyclerView,
                                                                                                                                        editText,
                                                                                                                                        constraintLayout,
                                                                                                                                        editText1,
                                                                                                                                        radioButton,
                                                                                                                                        editText2,
                                                                                                                                        editText3,
                                                                                                                                        animationView,
                                                                                                                                        editText4,
                                                                                                                                        group,
                                                                                                                                        textView,
                                                                                                                                        toast,
                                                                                                                                        editText5,
                                                                                                                                        editText6,
                                                                                                                                        button,
                                                                                                                                        loading,
                                                                                                                                        radioGroup,
                                                                                                                                        editText7,
                                                                                                                                        radioButton1,
                                                                                                                                        button1,
                                                                                                                                        remoteTextView,
                                                                                                                                        editText8,
                                                                                                                                        editText9,
                                                                                                                                        editText10,
                                                                                                                                        editText11,
                                                                                                                                        remoteTextView1,
                                                                                                                                        toolbar,
                                                                                                                                        editText12,
                                                                                                                                    )
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the numeric id is turned into its resource name so
        // the message says which view is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}


/**
 * Applies a chosen country to the form. It writes the localized name into the country field,
 * stores the country as selectedCountry, drops the suggestions, hides the keyboard and switches
 * off isAutoValidate before redrawing. It uses receiver.binding!!, so it must only run while the
 * fragment's view exists.
 */
class CountriesLoadedHandler(
    private val receiver: BaseBillingAddressFragment<*, *>
) : Function1<BillingCountriesResponse, Unit> {
    override fun invoke(country: BillingCountriesResponse) {
        val binding = receiver.binding!!
        val localizedName = receiver.getLocalizedStringByKey(country.copyKey)
        binding.autocompleteField.setAutocompleteText(localizedName)
        (receiver.viewModel as BillingAddressViewModel<*>).selectedCountry = country
        receiver.autocompleteAdapter.items = null
        receiver.hideKeyboard()
        receiver.isAutoValidate = false
        // The company draft's tax number, city, street, house number, parcel number and postal
        // code are dropped, and isCompanyPrefilled is reset, only when the new country
        // isOptenReady and its code differs from currentAddress.countryCode. Picking the draft's
        // own country again, or a country that is not ready, leaves the draft as it was. Name,
        // building, stairway, floor, door, email and friendly name are kept either way.
        if (
            country.isOptenReady && country.code != (receiver.viewModel as BillingAddressViewModel<*>).currentAddress.countryCode
        ) {
            receiver.isCompanyPrefilled = false
            val viewModel = receiver.viewModel as BillingAddressViewModel<*>
            val currentAddress = viewModel.currentAddress
            viewModel.currentAddress = currentAddress.copy(
                taxNumber = null,
                city = null,
                street = null,
                houseNumber = null,
                parcelNumber = null,
                postalCode = null,
            )
        }
        // With storeInputs false, no draft is overwritten from the fields, which still hold what
        // was shown for the previous country; the form is only redrawn from the stored drafts.
        receiver.updateVisibility(storeInputs = false)
    }
}

/**
 * Filters the view model's countries to those whose translated name contains the query, ignoring
 * case and keeping their list order, and shows them as suggestions. An empty query matches every
 * country, because every string contains the empty string.
 */
class CountrySearchHandler(
    private val receiver: BaseBillingAddressFragment<*, *>
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        val adapter = receiver.autocompleteAdapter
        val viewModel: BillingAddressViewModel<*> = (receiver.viewModel as BillingAddressViewModel<*>)
        val responseList = ArrayList<BillingCountriesResponse>()
        val responseIterator = viewModel.countries.iterator()
        while (responseIterator.hasNext()) {
            val country = responseIterator.next()
            // The match runs against the translation of copyKey, the same text
            // CountriesLoadedHandler puts in the field, not against the country code.
            if (getTranslation(viewModel.context, country.copyKey, strictMode = false).contains(query, ignoreCase = true)) {
                responseList.add(country)
            }
        }
        // map hands back the same response objects, so highlightedPart is written onto the
        // instances held in viewModel.countries. Countries that do not match keep whatever
        // highlight an earlier search gave them.
        adapter.items = responseList.map { response ->
            response.highlightedPart = query
            response
        }
        // The whole list is redrawn, since the set of matches can change completely between
        // keystrokes.
        adapter.notifyDataSetChanged()
        // The suggestion area is made visible even when nothing matched, and is skipped if the
        // view is already gone.
        receiver.binding?.scrollView?.visibility = View.VISIBLE
    }
}

/**
 * Exposes BindingKt.bind as a plain View-to-binding function for code that expects that shape.
 */
object BillingAddressBinder : Function1<View, BillingAddressBinding> {
    override fun invoke(view: View): BillingAddressBinding = BindingKt.bind(view)
}

/**
 * Subclasses choose the view state type VS and a BillingAddressViewModel of it, and override
 * onBindViewModel to act on save. BaseFragment receives BillingAddressBinding::bind as its binding
 * factory.
 */
abstract class BaseBillingAddressFragment<VS : Any, VM : BillingAddressViewModel<VS>> : BaseFragment<BillingAddressBinding, VS, VM>(BillingAddressBinding::bind) {

    /**
     * Created on first use, either in onViewCreated or by a search. Each suggestion row uses the
     * item_billing_country layout and is matched by BillingCountriesMatcher, and
     * CountriesLoadedHandler is handed to the row delegate.
     */
    val autocompleteAdapter by lazy {
        DelegatesAdapter<List<Any>>(ItemDelegate(R.layout.item_billing_country, BillingCountriesMatcher,
            TextHeaderDelegateInit(CountriesLoadedHandler(this@BaseBillingAddressFragment))))
    }

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.fragment_billing_address

    /**
     * Holds the description text's original colors, captured in onViewCreated before any error
     * recolors it, so clearErrors can put them back; null until then.
     */
    var errorTextColors: ColorStateList? = null
    /**
     * Becomes true once fillFields loads an existing business address while isOptenReady. In
     * company mode with isOptenReady, it decides whether the editable group and save button show.
     * It is reset by clearFields and by a country change that clears the company draft.
     */
    var isCompanyPrefilled: Boolean = false
    /**
     * Switched to false by CountriesLoadedHandler when a country is chosen.
     */
    var isAutoValidate = true
    /**
     * Holds the result of the last validateAll; clearErrors sets it back to true before each run.
     */
    var isValid = true
    /**
     * An error string resource to show as a payment toast after validation; clearErrors empties
     * it, and validateAll shows it if it is set by the end.
     */
    var pendingErrorRes: Int? = null
    /**
     * Copied from the loaded address in fillFields and written back by collectBillingAddress, so
     * editing an address keeps its primary flag.
     */
    var isPrimaryAddress: Boolean = false

    /**
     * Open, so a subclass can change it. updateVisibility and fillFields use this value for
     * locking and prefill decisions, while the choice between currentAddress and pendingAddress
     * reads viewModel.selectedCountry.isOptenReady directly and ignores an override.
     */
    open val isOptenReady: Boolean
        get() {
            return viewModel.selectedCountry.isOptenReady
        }

    /**
     * Reads every field as a String, so an empty field gives "" rather than null. The country code
     * comes from viewModel.selectedCountry, not from the country field's text, and name becomes
     * the id. Email is not a constructor argument and is assigned afterwards in apply.
     */
    fun collectBillingAddress(name: String?): BillingAddressData {
        val deliveryCity = binding.city.text.toString()
        val deliveryPostalCode = binding.postalCode.text.toString()
        val deliveryStreet = binding.street.text.toString()
        val deliveryHouseNumber = binding.houseNumber.text.toString()
        val legalEntityName = binding.companyName.text.toString()
        val taxNumber = binding.taxNumber.text.toString()
        val country = viewModel.selectedCountry.code
        val isBusinessBillingAddress = binding.company.isChecked
        val building = binding.building.text.toString()
        val stairway = binding.stairway.text.toString()
        val floor = binding.floor.text.toString()
        val door = binding.door.text.toString()
        val parcelNumber = binding.parcelNumber.text.toString()
        val friendlyName = binding.friendlyName.text.toString()

        return BillingAddressData(
            id = name,
            building = building,
            city = deliveryCity,
            countryCode = country,
            primaryBillingAddress = isPrimaryAddress,
            door = door,
            floor = floor,
            friendlyName = friendlyName,
            houseNumber = deliveryHouseNumber,
            legalEntityName = legalEntityName,
            parcelNumber = parcelNumber,
            postalCode = deliveryPostalCode,
            stairway = stairway,
            street = deliveryStreet,
            taxNumber = taxNumber,
            isBusinessBillingAddress = isBusinessBillingAddress
        ).apply { email = binding.email.text.toString() }
    }

    /**
     * Redraws the form for the checked radio button. With storeInputs true, the fields still show
     * the other type, so they are saved first. Switching to company stores them in blankAddress
     * without company data. Switching to private stores them as a business address in
     * currentAddress, or in pendingAddress when the country is not ready. The fields are then
     * refilled from the draft for the new type. Example with a ready country: type a company name,
     * switch to private and back, and the name returns from currentAddress.
     */
    fun updateVisibility(storeInputs: Boolean) {
        val isBusiness = binding.company.isChecked
        binding.companyName.isVisible = isBusiness
        binding.taxNumber.isVisible = isBusiness
        binding.taxNumberDescription.isVisible = isBusiness

        if (binding.company.isChecked) {
            if (storeInputs) {
                // The private person inputs are kept without the company-only fields
                viewModel.blankAddress = collectBillingAddress(null).copy(
                    legalEntityName = null,
                    taxNumber = null,
                    isBusinessBillingAddress = false
                ).apply { email = binding.email.text.toString() }
            }

            // Ready countries keep their company data in currentAddress and others in
            // pendingAddress. Storing uses the same test further down, so each draft is read back
            // from where it was saved.
            if (viewModel.selectedCountry.isOptenReady) {
                fillFields(viewModel.currentAddress)
            } else {
                fillFields(viewModel.pendingAddress)
            }

            // The action button gets the text_dark_50 tint in company mode; showEditableFields
            // sets it back to transparent.
            binding.actionButton.backgroundTintList = ContextCompat.getColor(requireContext(), R.color.text_dark_50).let { ColorStateList.valueOf(it) }
            // For a ready country, the address fields are locked and loadInfoButton is shown. The
            // editable group and save button appear only once isCompanyPrefilled is true.
            if (isOptenReady) {
                binding.loadInfoButton.isVisible = true
                setFieldsEnabled(false)

                val isCompanyPrefilled = this.isCompanyPrefilled
                binding.editableFieldsGroup.isVisible = isCompanyPrefilled
                binding.saveButton.isVisible = isCompanyPrefilled
            } else {
                showEditableFields()
            }
        } else {
            // Private mode: any company inputs still on screen are kept in the company draft
            // before the private draft replaces them.
            if (storeInputs) {
                // isBusinessBillingAddress is forced to true because collectBillingAddress reads
                // it from the company radio, which is already unchecked here.
                val currentAddress = collectBillingAddress(null).copy(isBusinessBillingAddress = true)
                    .apply { email = binding.email.text.toString() }
                if (viewModel.selectedCountry.isOptenReady) {
                    viewModel.currentAddress = currentAddress
                } else {
                    viewModel.pendingAddress = currentAddress
                }
            }

            // blankAddress holds a default BillingAddressData until the first switch to company
            // stores the private inputs in it.
            fillFields(viewModel.blankAddress)
            showEditableFields()
        }
    }

    /**
     * Unlocked state: hides loadInfoButton, clears the action button tint, and shows and enables
     * the editable fields and the save button. This undoes the locked state set up for ready
     * countries in company mode.
     */
    fun showEditableFields() {
        binding.loadInfoButton.isGone = true
        binding.actionButton.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        binding.editableFieldsGroup.isVisible = true
        setFieldsEnabled(true)
        binding.saveButton.isVisible = true
    }

    /**
     * A null address changes nothing. Otherwise every field, including email and friendly name, is
     * overwritten, and both radio buttons are set from the address's business flag.
     */
    fun fillFields(data: BillingAddressData?) {
        if (data != null) {
            // A null business flag counts as private: privatePerson is checked and company
            // unchecked.
            binding.privatePerson.isChecked = data.isBusinessBillingAddress != true
            binding.company.isChecked = data.isBusinessBillingAddress == true
            // The country field shows viewModel.selectedCountry, not the address's countryCode.
            binding.autocompleteField.setAutocompleteText(getLocalizedStringByKey(viewModel.selectedCountry.copyKey))
            binding.email.setText(data.email)
            binding.companyName.setText(data.legalEntityName)
            binding.taxNumber.setText(data.taxNumber)
            binding.street.setText(data.street)
            binding.houseNumber.setText(data.houseNumber)
            binding.postalCode.setText(data.postalCode)
            binding.city.setText(data.city)
            binding.building.setText(data.building)
            binding.stairway.setText(data.stairway)
            binding.floor.setText(data.floor)
            binding.door.setText(data.door)
            binding.parcelNumber.setText(data.parcelNumber)
            binding.friendlyName.setText(data.friendlyName)

            // A null primary flag reads as false.
            isPrimaryAddress = data.primaryBillingAddress == true

            // isCompanyPrefilled is only ever raised here, for an existing business address while
            // isOptenReady; other addresses leave its previous value in place.
            if (isOptenReady && !data.isNewAddress) {
                if (data.isBusinessBillingAddress == true) {
                    isCompanyPrefilled = true
                }
            }
        }
    }

    /**
     * Locks or unlocks the address fields; taxNumber, email and friendlyName are not touched here.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        binding.companyName.setEnabled(enabled)
        binding.city.setEnabled(enabled)
        binding.postalCode.setEnabled(enabled)
        binding.street.setEnabled(enabled)
        binding.houseNumber.setEnabled(enabled)
        binding.building.setEnabled(enabled)
        binding.stairway.setEnabled(enabled)
        binding.floor.setEnabled(enabled)
        binding.door.setEnabled(enabled)

        // The parcel number stays locked even when enabling if any of the six street-address
        // fields has text. For example, with street "Main" filled, setFieldsEnabled(true) still
        // disables it.
        val isParcelEnabled = enabled && isAddressEmpty()
        binding.parcelNumber.setEnabled(isParcelEnabled)
    }

    /**
     * True when street, house number, building, stairway, floor and door are all empty. Null text
     * counts as empty because null != false holds. Spaces count as text, since isEmpty is used
     * rather than isBlank. Postal code and city do not take part.
     */
    private fun isAddressEmpty(): Boolean {
        return binding.street.text?.isEmpty() != false &&
            binding.houseNumber.text?.isEmpty() != false &&
            binding.building.text?.isEmpty() != false &&
            binding.stairway.text?.isEmpty() != false &&
            binding.floor.text?.isEmpty() != false &&
            binding.door.text?.isEmpty() != false
    }

    /**
     * A screen view is logged on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_CREATE_OR_EDIT_BILLING_ADDRESS)
    }

    /**
     * Subclasses that override this must call super, since it sets up all listeners, the adapter
     * and the country field.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)

        ViewClickBinder.setOnClick(binding.saveButton, LongClickListener(this@BaseBillingAddressFragment))

        // One watcher serves all six street-address fields, so typing in any of them re-checks the
        // parcel number rule. fieldWatcher is declared further down, but as a property initializer
        // it is already set when the fragment is constructed, well before onViewCreated.
        binding.street.editText?.addTextChangedListener(fieldWatcher)
        binding.houseNumber.editText?.addTextChangedListener(fieldWatcher)
        binding.building.editText?.addTextChangedListener(fieldWatcher)
        binding.stairway.editText?.addTextChangedListener(fieldWatcher)
        binding.floor.editText?.addTextChangedListener(fieldWatcher)
        binding.door.editText?.addTextChangedListener(fieldWatcher)

        // The test-data and perform-click long presses are attached only when the
        // fill_test_data_on_long_press resource is true.
        if (resources.getBoolean(R.bool.fill_test_data_on_long_press)) {
            binding.saveButton.setOnLongClickListener(FillTestDataLongClickListener(this@BaseBillingAddressFragment))
            binding.performClickButton.setOnLongClickListener(PerformClickLongClickListener(this@BaseBillingAddressFragment))
        }

        // Captured before any validation recolors the description, so clearErrors restores the
        // layout's own colors.
        errorTextColors = binding.taxNumberDescription.textColors

        binding.autocompleteRecyclerView.adapter = autocompleteAdapter

        // Typing in the country field is routed to findAutoCompletePredictions, so a subclass
        // override changes the search for this screen.
        binding.autocompleteField.setup(binding.autocompleteRecyclerView, ::findAutoCompletePredictions, binding.scrollView)

        binding.privatePerson.apply {
            ViewUtils.setOutline(this)
        }

        binding.company.apply {
            ViewUtils.setOutline(this)
        }

        binding.businessTypeGroup.setOnCheckedChangeListener(CompanyTypeCheckedListener(this@BaseBillingAddressFragment))

        ViewClickBinder.setOnClick(binding.loadInfoButton, SubmitClickListener(this@BaseBillingAddressFragment))
        // Only attached if the tax number view exposes an editText.
        binding.taxNumber.editText?.let {
            ViewClickBinder.setOnFocusChange(it, TaxNumberFormatListener(this@BaseBillingAddressFragment))
        }
    }

    /**
     * Each failed validation check calls this with an error string resource; it is built once, at
     * construction, with this fragment.
     */
    val onError = WidgetOverrides<VS>(this)

    // A parcel number can only be given when the street address is left empty
    private val fieldWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Runs after each edit. With any street-address field filled, the parcel number is
        // disabled and cleared; once all six are empty again, it is enabled.
        override fun afterTextChanged(s: Editable) {
            val isAddressEmpty = isAddressEmpty()
            binding.parcelNumber.isEnabled = isAddressEmpty
            if (!isAddressEmpty) {
                // fieldWatcher is not attached to parcelNumber, so clearing it does not call this
                // watcher again.
                binding.parcelNumber.setText("")
            }
        }
    }

    /**
     * Shows errorRes in the errorToast view through PaymentUtils, passing the view model's
     * analytics manager along.
     */
    fun showPaymentError(errorRes: Int) {
        PaymentUtils.showErrorToast(requireContext(), viewModel.analyticsManager, binding.errorToast, errorRes, null)
    }

    /**
     * Resets isValid and pendingErrorRes, and removes the error state from every field validateAll
     * can mark.
     */
    fun clearErrors() {
        isValid = true
        pendingErrorRes = null
        binding.companyName.clearError()
        binding.taxNumber.clearError()
        // Skipped when onViewCreated has not yet captured the colors.
        errorTextColors?.run {
            binding.taxNumberDescription.setTextColor(this)
        }
        binding.autocompleteField.clearError()
        binding.street.clearError()
        binding.houseNumber.clearError()
        binding.postalCode.clearError()
        binding.city.clearError()
    }

    /**
     * Runs every check instead of stopping at the first failure, so all invalid fields are marked
     * at once. The order is: clear errors, country, tax number format (which may reformat the
     * field first), company pair, street or parcel, postal code, city, and finally a pending
     * payment error toast if one was set.
     */
    fun validateAll(): Boolean {
        clearErrors()

        validateCountry()
        validateTaxNumber()

        // Company mode only: name and tax number are checked as a pair, and with both filled
        // nothing is reported here.
        if (binding.company.isChecked) {
            if (binding.companyName.text.isNullOrBlank() && binding.taxNumber.text.isNullOrBlank()) {
                binding.companyName.setCoreErrorState(false)
                onError.invoke(R.string.tsc_peintlg_checkout_error_required_field)
                showError(R.string.tsc_peintlg_checkout_error_required_field)
            }

            // A name given without a tax number marks only the tax number, through showError.
            if (!binding.companyName.text.isNullOrBlank() && binding.taxNumber.text.isNullOrBlank()) {
                showError(R.string.tsc_peintlg_checkout_error_enter_tax_number)
            }

            // A tax number given without a name marks only the name.
            if (binding.companyName.text.isNullOrBlank() && !binding.taxNumber.text.isNullOrBlank()) {
                binding.companyName.setCoreErrorState(false)
                onError.invoke(R.string.tsc_peintlg_checkout_error_enter_legal_entity_name)
            }
        }

        // Street and house number are required only when no parcel number is given; for example, a
        // parcel number alone passes both checks.
        if (binding.parcelNumber.text.isNullOrBlank() && binding.street.text.isNullOrBlank()) {
            binding.street.setCoreErrorState(false)
            onError.invoke(R.string.tsc_peintlg_checkout_error_required_field)
        }

        if (binding.parcelNumber.text.isNullOrBlank() && binding.houseNumber.text.isNullOrBlank()) {
            binding.houseNumber.setCoreErrorState(false)
            onError.invoke(R.string.tsc_peintlg_checkout_error_required_field)
        }

        // A postal code is required for every country.
        if (binding.postalCode.text.isNullOrBlank()) {
            binding.postalCode.setCoreErrorState(false)
            onError.invoke(R.string.tsc_peintlg_checkout_error_required_field)
        }
        // An extra postal code format check runs only when the selected country has the same code
        // as emptyCountry and the view_billing_address_estonia_postcode_required resource is true.
        if (viewModel.selectedCountry.code == viewModel.emptyCountry.code &&
            resources.getBoolean(R.bool.view_billing_address_estonia_postcode_required)
        ) {
            // Gives the valid-zipcode error for a non-blank code shorter than
            // payment_valid_postalcode_min_length, or for any code longer than the max length or
            // not parsing as an Int. For example, "12A4" fails toIntOrNull. A blank code also
            // fails, since "".toIntOrNull() is null, so it gets this error on top of the
            // required-field error.
            val postcodeCorrectError =
                if (!binding.postalCode.text.isNullOrBlank() && binding.postalCode.text!!.length < resources.getInteger(R.integer.payment_valid_postalcode_min_length)) {
                    R.string.tsc_peintlg_checkout_error_enter_valid_zipcode
                } else if (binding.postalCode.text!!.length > resources.getInteger(R.integer.payment_valid_postalcode_max_length) ||
                    binding.postalCode.text.toString().toIntOrNull() == null
                ) {
                    R.string.tsc_peintlg_checkout_error_enter_valid_zipcode
                } else null

            if (postcodeCorrectError != null) {
                binding.postalCode.setCoreErrorState(false)
                onError.invoke(postcodeCorrectError)
            }
        }

        if (binding.city.text.isNullOrBlank()) {
            binding.city.setCoreErrorState(false)
            onError.invoke(R.string.tsc_peintlg_checkout_error_required_field)
        }

        // Shown after every check has run; no check in this method assigns it directly.
        pendingErrorRes?.let {
            showPaymentError(it)
        }

        // This method never sets isValid to false itself; the value returned is whatever it holds
        // after the onError calls.
        return isValid
    }

    /**
     * Marks the tax number field and turns its description blue_baby before reporting errorMessage
     * through onError; clearErrors restores the description color.
     */
    private fun showError(@StringRes errorMessage: Int) {
        binding.taxNumber.setCoreErrorState(false)
        binding.taxNumberDescription.setTextColor(resources.getColor(R.color.blue_baby, null))
        onError.invoke(errorMessage)
    }

    /**
     * With a loaded list, the selected code must be one of its codes; with an empty list, only
     * emptyCountry's code passes. For example, before countries load, the default selectedCountry
     * is emptyCountry, so the check passes.
     */
    fun validateCountry() {
        val validCountryCodes = viewModel.countries.map { it.code }
        if ((viewModel.countries.isNotEmpty() && viewModel.selectedCountry.code !in validCountryCodes) ||
            (viewModel.countries.isEmpty() && viewModel.selectedCountry.code != viewModel.emptyCountry.code)
        ) {
            binding.autocompleteField.setCoreErrorState(false)
            onError.invoke(R.string.tsc_peintlg_checkout_error_enter_valid_country)
        }
    }

    /**
     * Applies only to the country whose code matches emptyCountry: a non-blank tax number must be
     * 8 digits, a hyphen, 1 digit, a hyphen and 2 digits, while a blank one passes.
     */
    fun validateTaxNumber() {
        // Formatting first lets the 11-digit form pass: "12345678912" becomes "12345678-9-12"
        // before the regex runs, though only when the selected code is "HU".
        formatTaxNumber()

        if (viewModel.selectedCountry.code == viewModel.emptyCountry.code) {
            if (!binding.taxNumber.text.isNullOrBlank()) {
                val regex = """\d{8}-\d-\d{2}""".toRegex()
                if (!regex.matches(binding.taxNumber.text.toString())) {
                    binding.taxNumber.setCoreErrorState(false)
                    binding.taxNumberDescription.setTextColor(resources.getColor(R.color.blue_baby, null))
                    onError.invoke(R.string.tsc_peintlg_checkout_error_enter_valid_tax_number)
                }
            }
        }
    }

    /**
     * Empties the company name and street-address fields and resets isCompanyPrefilled; tax
     * number, email, parcel number and friendly name keep their text.
     */
    fun clearFields() {
        isCompanyPrefilled = false
        binding.companyName.setText("")
        binding.street.setText("")
        binding.houseNumber.setText("")
        binding.postalCode.setText("")
        binding.city.setText("")
        binding.building.setText("")
        binding.stairway.setText("")
        binding.floor.setText("")
        binding.door.setText("")
        // Passes false so the drafts in the view model are not overwritten with the emptied fields
        // before the form is redrawn.
        updateVisibility(false)
    }

    /**
     * Rewrites an unhyphenated tax number into the 8-1-2 hyphenated form, only when the selected
     * code is "HU". The trimmed text must be exactly 11 digits: "12345678912" becomes
     * "12345678-9-12". An already hyphenated or shorter value is left untouched, including any
     * surrounding spaces.
     */
    fun formatTaxNumber() {
        val country = viewModel.selectedCountry.code
        if (country != "HU") return
        binding.taxNumber.text?.trim()?.let {
            val regex = """^(\d{8})(\d)(\d{2})$""".toRegex()
            regex.find(it)?.let { matches ->
                val first = matches.groupValues[1]
                val second = matches.groupValues[2]
                val third = matches.groupValues[3]
                val formatted = "$first-$second-$third"
                binding.taxNumber.setText(formatted)
            }
        }
    }

    /**
     * Default search for the country field; a new CountrySearchHandler is made per call and holds
     * no state between queries.
     */
    open fun findAutoCompletePredictions(query: String) = CountrySearchHandler(this).invoke(query)

    // The save button: the screen saves the address it shows.
    open fun onBindViewModel() {}

    /**
     * Does nothing unless a subclass overrides onBindViewModel.
     */
    fun save() = onBindViewModel()
}
