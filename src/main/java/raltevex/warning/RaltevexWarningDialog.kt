/*
 * Shows a warning dialog whose top description highlights a terms-and-conditions link.
 * Dependencies are injected before the base onCreate. The layout is inflated directly, and the
 * base class builds its binding through a binder that requires every child view. The button, the
 * icon and a cancel all close the dialog. onDismiss then sets the helper's fraud level to Yellow
 * and calls the optional listener. A screen view is tracked on each resume.
 */
package raltevex.warning

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import base.BaseBindingDialogFragment
import clicks.bind
import databinding.FragmentFraudsterWarningBinding
import app.ext.LinkAction
import app.ext.TextHighlighter
import app.ext.getCoreApplication
import app.ext.getLocalizedString
import app.ext.trackScreenView
import fraud.FraudsterHelper
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.customer.FraudLevel
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.ui.common.CoreButton
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.core.util.GatewayLinkType
import javax.inject.Inject
import app.di.ThemeAttributeResolver

class RaltevexWarningDialog(private val listener: RaltevexWarningListener? = null) :
    BaseBindingDialogFragment<FragmentFraudsterWarningBinding>(bindingFactory = RaltevexWarningBinder.BINDER) {

    /**
     * Set by the injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var raltevexHelper: FraudsterHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so raltevexHelper is set before any later
        // lifecycle step reads it.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_fraudster_warning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context = requireContext()
        getLocalizedString(2132017904, false).also {
            // The same string resource is used for the highlighted text and the link title. The
            // colour comes from a theme attribute, not a fixed colour.
            TextHighlighter.highlightText(
                view = binding!!.descriptionTop,
                highlighted = it,
                bold = true,
                colorRes = ThemeAttributeResolver.resolveAttributeResourceId(
                    context,
                    R.attr.fraudWarningLinkColor
                ),
                linkAction = LinkAction(
                    type = GatewayLinkType.TERMS_AND_CONDITIONS,
                    titleRes = 2132017904
                ),
            )
        }
        // The button only dismisses; the level change and listener call happen in onDismiss.
        binding!!.button.bind { dismiss() }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(ScreenName.RALTEVEX_WARNING)
    }

    override fun onDialogSetup(dialog: Dialog) {
        // The icon dismisses the dialog object directly instead of calling the fragment's dismiss.
        binding?.icon?.bind { dialog.dismiss() }
    }

    // A cancel dismisses the dialog too, so onDismiss handles both
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The level is updated before the listener is called.
        raltevexHelper.level = FraudLevel.Yellow
        listener?.onDismissed()
    }

    /**
     * Stateless mapper from the root view to the binding, handed to the base class through BINDER.
     */
    internal class RaltevexWarningBinder : (View) -> FragmentFraudsterWarningBinding {
        // Every child view is required; the id checked last names the missing one.
        override fun invoke(view: View): FragmentFraudsterWarningBinding {
            var id = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, id)
            if (icon != null) {
                id = 2131362572
                // Some lookups are only checked for presence, and their views are not passed into
                // the binding.
                if (ViewBindings.findChildViewById<RemoteTextView>(view, id) != null) {
                    id = R.id.description_top
                    val descriptionTop = ViewBindings.findChildViewById<RemoteTextView>(view, id)
                    if (descriptionTop != null) {
                        id = 2131362981
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.button
                            val button = ViewBindings.findChildViewById<CoreButton>(view, id)
                            if (button != null) {
                                id = 2131364049
                                if (ViewBindings.findChildViewById<RemoteTextView>(view, id) != null) {
                                    // The root is cast to ConstraintLayout, and only button,
                                    // descriptionTop and icon are kept.
                                    return FragmentFraudsterWarningBinding(
                                        view as ConstraintLayout,
                                        button,
                                        descriptionTop,
                                        icon
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // For example, if icon is found but the next lookup fails, id is still 2131362572 and
            // its resource name goes into the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        companion object {
            /**
             * A single shared instance is enough, as the binder keeps no state.
             */
            val BINDER = RaltevexWarningBinder()
        }
    }
}
