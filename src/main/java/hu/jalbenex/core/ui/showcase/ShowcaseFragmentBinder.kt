/*
 * Builds the FragmentShowcaseBinding for the showcase layout from an inflated root view. Each
 * listed ID is looked up among the root's descendants in a fixed order, and the first one missing
 * ends the build with a NullPointerException that names the resource. Of the 37 lookups, 10
 * results are kept: exactly the ten views ShowcaseFragment reads from the binding. The other 27
 * only require that the layout still contains them. The root is then cast to ScrollView and passed
 * with the kept views to the binding's constructor.
 */
package hu.jalbenex.core.ui.showcase

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings
import hu.jalbenex.core.R
import app.ui.binding.FragmentShowcaseBinding
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.CoreDropdown
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.RemoteCheckBox

/**
 * As a (View) -> FragmentShowcaseBinding function object it can be passed as a value, which is how
 * ShowcaseFragment hands it to BaseBindingFragment.
 */
object ShowcaseFragmentBinder : (View) -> FragmentShowcaseBinding {

    /**
     * Nothing is cached, so every call repeats all lookups and returns a new binding. A root that
     * is not a ViewGroup makes the first lookup return null, so the exception names
     * buttonDisabled.
     */
    override fun invoke(view: View): FragmentShowcaseBinding {
        // The result is dropped, so this line only requires buttonDisabled to exist.
        // findChildViewById skips the root view itself, so an ID carried by the root would not
        // satisfy it.
        ViewBindings.findChildViewById<CoreButton>(view, R.id.buttonDisabled)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.buttonDisabled
                )
            }")

        // Kept, because ShowcaseFragment passes it to setupButton. The message holds the full name
        // from getResourceName in package:type/entry form, ending in :id/buttonEnabled.
        val buttonEnabled = ViewBindings.findChildViewById<CoreButton>(view, R.id.buttonEnabled)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.buttonEnabled
                )
            }")

        // Kept for the fragment's on-checked-change listener; checkBox2 below shares its type but
        // is not kept.
        val checkBox = ViewBindings.findChildViewById<RemoteCheckBox>(view, R.id.checkBox)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.checkBox
                )
            }")

        ViewBindings.findChildViewById<RemoteCheckBox>(view, R.id.checkBox2)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.checkBox2
                )
            }")

        // clButton and the other layout containers are required even though their results are not
        // kept, so removing any of them from the layout breaks this binder at run time.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.clButton)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.clButton
                )
            }")

        // The three radio buttons are checked in this order, so if several are missing,
        // coreRadioAnother is the one named in the exception.
        ViewBindings.findChildViewById<RadioButton>(view, R.id.coreRadioAnother)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.coreRadioAnother
                )
            }")
        ViewBindings.findChildViewById<RadioButton>(view, R.id.coreRadioMale)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.coreRadioMale
                )
            }")
        ViewBindings.findChildViewById<RadioButton>(view, R.id.coreRadioWoman)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.coreRadioWoman
                )
            }")
        // Looked up as a plain View, so a view of any type with the cl_scratch ID satisfies it.
        ViewBindings.findChildViewById<View>(view, R.id.cl_scratch)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.cl_scratch
                )
            }")
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.content_layout)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.content_layout
                )
            }")
        // Kept for the dropdown listener that offers three options.
        val dropdown = ViewBindings.findChildViewById<CoreDropdown>(view, R.id.dropdown)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.dropdown
                )
            }")

        ViewBindings.findChildViewById<CoreToast>(view, R.id.dummyToast)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.dummyToast
                )
            }")
        // Of the three edit texts only editText3 is kept; editText and editText2 only have to be
        // present.
        ViewBindings.findChildViewById<CoreEditText>(view, R.id.editText)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.editText
                )
            }")
        ViewBindings.findChildViewById<CoreEditText>(view, R.id.editText2)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(R.id.editText2)
            }")
        // Kept, because the fragment calls setCoreErrorState(false) on it.
        val editText3 = ViewBindings.findChildViewById<CoreEditText>(view, R.id.editText3)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.editText3
                )
            }")
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.etContainer)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.etContainer
                )
            }")
        // flatButtonsTitle, secondaryButtonTitle and secondaryFlatButtonTitle are looked up as
        // CoreButton, but their results are not kept.
        ViewBindings.findChildViewById<CoreButton>(view, R.id.flatButtonsTitle)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.flatButtonsTitle
                )
            }")
        // secondaryButtonEnabled, specialButtonEnabled and specialSecondaryButtonEnabled are kept
        // like buttonEnabled, and all four go through ShowcaseFragment.setupButton.
        val secondaryButtonEnabled =
            ViewBindings.findChildViewById<CoreButton>(view, R.id.secondaryButtonEnabled)
                ?: throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.secondaryButtonEnabled
                    )
                }")
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.radiogroup)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.radiogroup
                )
            }")
        ViewBindings.findChildViewById<CoreButton>(view, R.id.secondaryButtonTitle)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.secondaryButtonTitle
                )
            }")
        val specialButtonEnabled =
            ViewBindings.findChildViewById<CoreButton>(view, R.id.specialButtonEnabled)
                ?: throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.specialButtonEnabled
                    )
                }")
        ViewBindings.findChildViewById<CoreButton>(view, R.id.secondaryFlatButtonTitle)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.secondaryFlatButtonTitle
                )
            }")
        val specialSecondaryButtonEnabled =
            ViewBindings.findChildViewById<CoreButton>(view, R.id.specialSecondaryButtonEnabled)
                ?: throw NullPointerException("Missing required view with ID: ${
                    view.resources.getResourceName(
                        R.id.specialSecondaryButtonEnabled
                    )
                }")
        // The showcase toasts and switches from here through showcase3Switch only have to be
        // present.
        ViewBindings.findChildViewById<CoreToast>(view, R.id.showcase1)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.showcase1
                )
            }")
        ViewBindings.findChildViewById<SwitchCompat>(view, R.id.showcase1Switch)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.showcase1Switch
                )
            }")
        ViewBindings.findChildViewById<SwitchCompat>(view, R.id.showcase2)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.showcase2
                )
            }")
        ViewBindings.findChildViewById<SwitchCompat>(view, R.id.showcase2Switch)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.showcase2Switch
                )
            }")
        ViewBindings.findChildViewById<SwitchCompat>(view, R.id.showcase3Switch)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.showcase3Switch
                )
            }")
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.showcaseTags)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.showcaseTags
                )
            }")
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.sp_container)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.sp_container
                )
            }")
        // tl1 to tl3 are kept for their click and touch listeners, while tl4 and tl5 below only
        // have to exist.
        val tl1 = ViewBindings.findChildViewById<TextView>(view, R.id.tl1)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.tl1
                )
            }")
        val tl2 = ViewBindings.findChildViewById<TextView>(view, R.id.tl2)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.tl2
                )
            }")
        val tl3 = ViewBindings.findChildViewById<TextView>(view, R.id.tl3)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.tl3
                )
            }")
        ViewBindings.findChildViewById<TextView>(view, R.id.tl4)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.tl4
                )
            }")
        ViewBindings.findChildViewById<TextView>(view, R.id.tl5)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.tl5
                )
            }")
        // Example: if the layout lacked tl_container, every earlier lookup would pass and this one
        // would throw before toastError is checked and before the root cast.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.tl_container)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.tl_container
                )
            }")
        // Last lookup; getting past it means every required ID was found.
        ViewBindings.findChildViewById<CoreToast>(view, R.id.toastError)
            ?: throw NullPointerException("Missing required view with ID: ${
                view.resources.getResourceName(
                    R.id.toastError
                )
            }")

        // The cast comes after all lookups, so a missing child is reported before a wrong root
        // type. A root that is not a ScrollView throws ClassCastException here.
        val scrollview = view as ScrollView

        // The arguments are positional, so their order must match the parameters of
        // FragmentShowcaseBinding's constructor: the root first, then the kept views in lookup
        // order.
        return FragmentShowcaseBinding(scrollview,
            buttonEnabled,
            checkBox,
            dropdown,
            editText3,
            secondaryButtonEnabled,
            specialButtonEnabled,
            specialSecondaryButtonEnabled,
            tl1,
            tl2,
            tl3)
    }
}
