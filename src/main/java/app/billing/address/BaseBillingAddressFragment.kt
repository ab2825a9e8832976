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

private object BindingKt {
    // Looks up every child view of the layout; the first missing one fails with its resource name.
    fun bind(view: View): BillingAddressBinding {
        var id = 2131362096
        val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id)
        if (scrollView != null) {
            id = 2131362166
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}


class CountriesLoadedHandler(
    private val receiver: BaseBillingAddressFragment<*, *>
) : Function1<BillingCountriesResponse, Unit> {
    override fun invoke(country: BillingCountriesResponse) {
        val binding = receiver.binding!!
        val localizedName = receiver.getLocalizedStringByKey(country.copyKey)
        binding.editText2.setAutocompleteText(localizedName)
        (receiver.viewModel as BillingAddressViewModel<*>).selectedCountry = country
        receiver.autocompleteAdapter.items = null
        receiver.hideKeyboard()
        receiver.isAutoValidate = false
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
        receiver.updateVisibility(storeInputs = false)
    }
}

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
            if (getTranslation(viewModel.context, country.copyKey, strictMode = false).contains(query, ignoreCase = true)) {
                responseList.add(country)
            }
        }
        adapter.items = responseList.map { response ->
            response.highlightedPart = query
            response
        }
        adapter.notifyDataSetChanged()
        receiver.binding?.scrollView?.visibility = View.VISIBLE
    }
}

object BillingAddressBinder : Function1<View, BillingAddressBinding> {
    override fun invoke(view: View): BillingAddressBinding = BindingKt.bind(view)
}
