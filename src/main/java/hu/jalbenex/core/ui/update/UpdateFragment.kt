/*
 * Shows the force-update screen. Dependencies are injected in onCreate, the layout is inflated,
 * and in onViewCreated the greeting, title and description are filled and the update button
 * launches the injected intent, but only when preferences hold a customer. The close button
 * finishes the host activity whether or not a customer exists, and every resume logs a screen
 * view.
 */
package hu.jalbenex.core.ui.update

import updatescreen.UpdateBinding
import clicks.bindClick
import app.data.AppPreferences
import app.ext.getCoreApplication
import app.ext.getFormattedString
import app.ext.getLocalizedString
import app.ext.trackScreenView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import base.BaseBindingFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import javax.inject.Inject

internal class UpdateFragment : BaseBindingFragment<UpdateBinding>(::UpdateBinding) {
    @Inject
    lateinit var updateIntent: Intent

    @Inject
    lateinit var persistentDataSource: AppPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.force_update, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before any later
        // callback such as onViewCreated reads them; reading them uninjected would throw.
        getCoreApplication().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        trackScreenView(screenName = ScreenName.FORCE_UPDATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // content
        persistentDataSource.customer?.let { customer ->
            with(binding) {
                // Reached only when a customer is stored; otherwise the group keeps its layout
                // visibility and the update button gets no click handler.
                contentGroup.isVisible = true
                updateButton.bindClick {
                    startActivity(updateIntent)
                }
                // A null greeting name becomes "", so null and empty both pick the generic text;
                // any other value is formatted into the first-name string.
                greetingText.text = when (val firstNameForGreeting = customer.getFirstNameForGreeting(view.context) ?: "") {
                    "" -> getLocalizedString(R.string.update_main_content_text_other_mys, false)
                    else -> getFormattedString(R.string.update_main_content_text_with_first_name, firstNameForGreeting)
                }
                titleText.text = getLocalizedString(R.string.update_text_main_content_title, false)
                descriptionText.text = getLocalizedString(R.string.update_main_content_text, false)
            }
        }

        // toolbar
        binding.closeButton.bindClick {
            requireActivity().finish()
        }
        // The first menu item is retitled only if its current title is non-blank.
        binding.toolbar.menu.getItem(0).takeIf { !it.title.isNullOrBlank() }
            ?.setTitle(getLocalizedString(R.string.global_edit_profile, false))
    }
}
