/*
 * Dialog fragment that fills three benefit rows, each with an icon and localized text, wires the
 * close and dismiss buttons, and starts a spin animation on an image. The layout is inflated in
 * onCreateView and then reached through the binding in onViewCreated. Dismissing the dialog by any
 * route clears the animation and finishes the hosting activity. A screen view is tracked on every
 * resume, not just the first.
 */
package app.employee.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.ext.getLanguageManager
import app.ext.getLocalizedString
import app.ext.trackScreenView
import base.BaseBindingDialogFragment
import clicks.bindClick
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentEmployeeBenefitDialogBinding
import hu.jalbenex.core.domain.model.ScreenName

class EmployeeBenefitDialogFragment : BaseBindingDialogFragment<FragmentEmployeeBenefitDialogBinding>(
    FragmentEmployeeBenefitDialogBinding::bind
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws if the binding is not set once the view exists.
        with(binding!!) {
            bindBenefitItem(
                firstBenefit.root,
                R.drawable.ic_employee_benefit_first,
                R.string.employee_benefit_first_point_text
            )
            bindBenefitItem(
                secondBenefit.root,
                R.drawable.ic_employee_benefit_second,
                R.string.employee_benefit_second_point_text
            )
            bindBenefitItem(
                thirdBenefit.root,
                R.drawable.ic_employee_benefit_third,
                R.string.employee_benefit_third_point_text
            )

            closeButton.bindClick(EmployeeBenefitClickListener(this@EmployeeBenefitDialogFragment, 0))
            // Dismissing goes through onDismiss, so this button also finishes the activity.
            dismissButton.bindClick { dismiss() }
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.spin_animation)
            // The listener gets this same animation object along with the image, so its end
            // handler can post work for both.
            animation.setAnimationListener(AnimationEndListener(animatedImage, animation))
            animatedImage.startAnimation(animation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.employee_benefit_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Uses ?. because the binding may already be null when the dialog is dismissed.
        binding?.animatedImage?.clearAnimation()
        // Closing the dialog therefore closes the whole screen; nothing is finished if the
        // fragment has no activity.
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.EMPLOYEE_BENEFIT_POPUP)
    }

    /**
     * Both views are looked up inside one row and may be absent, in which case that part of the
     * row is skipped. The text locale is set before the text so rendering follows the language
     * manager's locale.
     */
    fun bindBenefitItem(containingView: View, resId: Int, textId: Int) {
        val iconImageView: ImageView? = containingView.findViewById(R.id.icon_image_view)
        val descriptionTextView: TextView? = containingView.findViewById(R.id.benefit_description)
        descriptionTextView?.textLocale = requireContext().getLanguageManager().locale
        descriptionTextView?.text = getLocalizedString(textId, false)
        iconImageView?.setImageResource(resId)
    }

    /**
     * Attaches a close listener for the given dialog to the close icon; nothing is bound if the
     * binding or the icon is null.
     */
    override fun bindCloseButton(dialog: Dialog) {
        binding?.closeIcon?.let {
            it.bindClick(DialogCloseClickListener(dialog))
        }
    }
}
