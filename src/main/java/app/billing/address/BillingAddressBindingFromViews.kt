package app.billing.address

import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BillingAddressBinding
import app.ui.binding.LoadingViewBinding
import com.airbnb.lottie.LottieAnimationView
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.CoreToolbar
import hu.jalbenex.core.ui.common.RemoteRadioButton
import hu.jalbenex.core.ui.common.RemoteTextView

/**
 * The billing address binding from the views BindingKt looked up, in the order of the layout's original binding.
 * Every view has been found under [root] by then; the kit's BillingAddressBinding binds its fields by their ids.
 */
@Suppress("UNUSED_PARAMETER")
internal fun BillingAddressBinding(
    root: FrameLayout,
    scrollView: ScrollView,
    recyclerView: RecyclerView,
    editText: CoreEditText,
    constraintLayout: ConstraintLayout,
    editText1: CoreEditText,
    radioButton: RemoteRadioButton,
    editText2: CoreEditText,
    editText3: CoreEditText,
    animationView: LottieAnimationView,
    editText4: CoreEditText,
    group: Group,
    textView: TextView,
    toast: CoreToast,
    editText5: CoreEditText,
    editText6: CoreEditText,
    button: CoreButton,
    loading: LoadingViewBinding,
    radioGroup: RadioGroup,
    editText7: CoreEditText,
    radioButton1: RemoteRadioButton,
    button1: CoreButton,
    remoteTextView: RemoteTextView,
    editText8: CoreEditText,
    editText9: CoreEditText,
    editText10: CoreEditText,
    editText11: CoreEditText,
    remoteTextView1: RemoteTextView,
    toolbar: CoreToolbar,
    editText12: CoreEditText,
): BillingAddressBinding = BillingAddressBinding.bind(root)
