/*
 * Shows the fueling assistance dialog, filling it from the screenConfig in its navigation
 * arguments. onCreateView inflates the layout and the shared binder builds the binding.
 * onViewCreated then writes the image, title, subtitle, optional hint and phone text, and the
 * button label from that config. setupDialog wires both close controls to dismiss, and tracking
 * reports the assistance popup on resume and the fueling info screen after dismissal.
 */
package hu.jalbenex.core.ui.pap.fuelinginfo.etc

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import app.ext.LinkAction
import app.ext.getLocalizedString
import app.ext.highlightText
import app.ext.trackScreenView

import clicks.setOnClickListenerRecent

import theme.resolveColorAttr

import app.fueling2.DialPhoneAction
import app.fueling2.FuelingInfoAssistanceDialogFragmentArgs

import app.ui.binding.FragmentFuelingAssistanceDialogBinding

import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.util.GatewayLinkType

import base.BaseBindingDialogFragment

open class FuelingInfoAssistanceDialogFragment : BaseBindingDialogFragment<FragmentFuelingAssistanceDialogBinding>(FuelingAssistanceBindingFunction.BINDER) {

    /**
     * navArgs reads the arguments Bundle lazily on first access and throws IllegalStateException
     * if the fragment has no arguments.
     */
    val args: FuelingInfoAssistanceDialogFragmentArgs by navArgs()

    override fun setupDialog(dialog: Dialog) {
        binding?.buttonCloseIcon?.setOnClickListenerRecent { dialog.dismiss() }
        binding?.buttonClose?.setOnClickListenerRecent { dialog.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_fueling_assistance_dialog, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        trackScreenView(ScreenName.PAP_FUELING_INFO)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.PAP_FUELING_ASSISTANCE_POPUP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenConfig = args.screenConfig

        // `!!` turns a missing binding into a NullPointerException here, rather than the silent
        // skip that setupDialog uses.
        binding!!.apply {
            topImage.setImageResource(screenConfig.imageRes)
            title.setTextRemote(screenConfig.title)
            subtitle.run {
                setTextRemote(screenConfig.subtitle)
                highlightText(getLocalizedString(screenConfig.description, false), true, resolveColorAttr(requireContext(), R.attr.fuelingAssistanceLinkColor), LinkAction(GatewayLinkType.FAQ, 0))
            }
            // Without a hint, subtitle2 keeps the visibility the layout declares.
            screenConfig.hint?.let {
                subtitle2.run {
                    isVisible = true
                    setTextRemote(it)
                }
            }
            // The phone text is applied after the hint, to the same subtitle2, and does not itself
            // change visibility. The DialPhoneAction receives this fragment, not the dialog.
            screenConfig.phoneText?.let {
                subtitle2.run {
                    highlightText(getLocalizedString(it, false), true, resolveColorAttr(requireContext(), R.attr.fuelingAssistanceLinkColor), LinkAction(DialPhoneAction(this@FuelingInfoAssistanceDialogFragment)))
                }
            }
            buttonClose.setTextRemote(screenConfig.buttonText)

        }
    }

}
