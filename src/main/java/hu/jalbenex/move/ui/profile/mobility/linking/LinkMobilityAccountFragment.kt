/*
 * Drives a screen for linking a mobility account, with its texts, image and bullet rows taken from
 * the screen config in the navigation arguments. The view model holds a LinkState. render shows or
 * hides views for each state, but the ReadyState branch picks the next state from the arguments
 * instead of drawing anything. Link attempts with a typed code, and status refreshes on resume
 * while a code is shown, run through the view model's launchExclusive. onViewCreated gives the
 * screen config to the view model and fills the parts of the screen that stay fixed.
 */
package hu.jalbenex.move.ui.profile.mobility.linking

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import clicks.bind
import app.core.CoreApplication
import app.ext.LinkAction
import app.ext.getFormattedString
import app.ext.setBottomBarVisible
import app.ext.setOutline
import app.ext.setToastMessage
import app.ext.trackScreenView
import hu.jalbenex.core.domain.model.ErrorToastMessage
import hu.jalbenex.core.ui.common.RemoteTextView
import hu.jalbenex.move.databinding.FragmentLinkMobilityAccountBinding
import inpututils.EditorActionListener
import app.mobility.linking.ErrorState
import app.mobility.linking.HandleLinkingResultLambda
import app.mobility.linking.LoadLinkStatusLambda
import app.mobility.linking.IdleState
import app.mobility.linking.LaunchLinkingAppAction
import mobilitylinking.LinkButtonClickListener
import app.mobility.linking.LinkCodeCopyClickListener
import app.mobility.linking.LinkMobilityAccountArgs
import app.mobility.linking.LinkState
import app.mobility.linking.LinkedState
import app.mobility.linking.LinkingCodeReadyState
import app.mobility.linking.LoadingState
import app.mobility.linking.ReadyState
import mobilitylinking.RefreshLinkStatusLambda
import mvi.CoreViewModelProvider
import mvi.UiEvent
import app.ext.navigateSafe

class LinkMobilityAccountFragment :
    BaseFragment<FragmentLinkMobilityAccountBinding, LinkState, LinkMobilityAccountViewModel>(
        FragmentLinkMobilityAccountBinding::bind,
    ) {
    /**
     * Read lazily from the fragment's arguments. render, onResume and onViewCreated all depend on
     * it.
     */
    val args by navArgs<LinkMobilityAccountArgs>()

    override val layoutId: Int get() = 2131558599

    /**
     * Every branch that draws sets loaderLayout, readyLayout and fullScreenLoadingView itself, so
     * none of them depends on what the previous state left visible.
     */
    override fun render(viewState: LinkState) {
        when (viewState) {
            is ReadyState -> {
                val linkStatus = args.linkStatus
                val linkingCode = args.linkingCode
                val linkingCodeType = args.screenConfig.linkingCodeType
                // The order sets priority: a linked status beats a passed code, and a passed code
                // beats loading by code type. With none of these the screen falls back to
                // ErrorState. Example: isLinked false and linkingCode "ABC1234" give
                // LinkingCodeReadyState("ABC1234") with no load.
                when {
                    linkStatus.isLinked -> viewModel.setState(LinkedState)
                    linkingCode != null -> viewModel.setState(LinkingCodeReadyState(linkingCode))
                    // The load runs inside launchExclusive, and ErrorState is handed to the
                    // lambda.
                    linkingCodeType != null -> viewModel.launchExclusive {
                        LoadLinkStatusLambda(viewModel, args.screenConfig, ErrorState)()
                    }
                    else -> viewModel.setState(ErrorState)
                }
            }

            is ErrorState -> {
                val b = binding
                // show the code input
                b.loaderLayout.root.isVisible = false
                b.readyLayout.isVisible = true
                b.codeContainer.isVisible = false
                b.userInputGroup.isVisible = true
                b.fullScreenLoadingView.root.isVisible = false

                // The counter limit of 7 matches the upper length bound that submitLinkingCode
                // accepts.
                b.linkingCodeTextInput.setCounterMaxLength(7)
                // The keyboard action key submits the typed code through submitLinkingCode.
                b.linkingCodeTextInput.editText?.setOnEditorActionListener(
                    EditorActionListener { submitLinkingCode() },
                )

                val launchLinkingAppAction = LinkButtonClickListener(this)
                b.linkButton.bind(launchLinkingAppAction)
            }

            is LoadingState -> {
                val b = binding
                // show the loader instead of the content
                b.loaderLayout.root.isVisible = true
                b.readyLayout.isVisible = false
                b.fullScreenLoadingView.root.isVisible = false
            }

            is LinkedState -> {
                val b = binding
                // hide the code input and show the linked content
                b.loaderLayout.root.isVisible = false
                b.readyLayout.isVisible = true
                b.codeContainer.isVisible = true

                // LinkedState and LinkingCodeReadyState both show the code container. They differ
                // only in which of unlinkedContent and linkedContent is visible.
                b.userInputGroup.isVisible = false

                b.fullScreenLoadingView.root.isVisible = false
                b.unlinkedContent.isVisible = false
                b.linkedContent.isVisible = true
            }

            is LinkingCodeReadyState -> {
                val b = binding
                // hide the code input and display the generated linking code
                b.loaderLayout.root.isVisible = false
                b.readyLayout.isVisible = true
                b.codeContainer.isVisible = true

                b.userInputGroup.isVisible = false

                b.fullScreenLoadingView.root.isVisible = false
                b.unlinkedContent.isVisible = true
                b.linkedContent.isVisible = false

                // The received code is placed into a formatted string resource. The copy listener
                // gets the whole state, which carries the code.
                b.linkingCodeTitle.text = getFormattedString(2132018105, viewState.linkingCode)
                b.optionalLinkingCode.bind(LinkCodeCopyClickListener(this, viewState))
            }

            is IdleState -> {
                val b = binding
                // show the full screen loading view
                b.loaderLayout.root.isVisible = false
                b.readyLayout.isVisible = false
                b.fullScreenLoadingView.root.isVisible = true
            }
        }
    }

    /**
     * PlaceSelectedEvent shows an error toast and then navigates away through navigateSafe.
     * AutocompleteListEvent shows the event's text in the layout's own toast view.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is LinkMobilityAccountViewModel.PlaceSelectedEvent -> {
                setToastMessage(ErrorToastMessage(2132018125), 2131363777)
                navigateSafe(findNavController(), 2131363022, null, null, null)
            }
            is LinkMobilityAccountViewModel.AutocompleteListEvent -> {
                val b = binding
                b.toast.show(event.text, null, null)
            }
        }
    }

    /**
     * The factory comes from the application's component. If the context is null or the
     * application is not a CoreApplication, this throws IllegalStateException. Keying on
     * viewModelStore returns the same instance for as long as that store lives.
     */
    override fun createViewModel(): LinkMobilityAccountViewModel {
        val coreApplication = context?.applicationContext as? CoreApplication
        val factory = coreApplication?.let { it.component().viewModelFactory() }
            ?: throw IllegalStateException(
                "${CoreViewModelProvider::class.simpleName} should not be used without an Application that inherits from CoreApplication",
            )
        return ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[LinkMobilityAccountViewModel::class.java]
    }

    /**
     * Fills one bullet row with text and a start icon. A tappable link wrapping
     * LaunchLinkingAppAction is added only when linkRes is not null.
     */
    fun bindBulletRow(
        textRes: Int,
        iconRes: Int,
        view: RemoteTextView,
        linkRes: Int?,
    ) {
        view.setTextRemote(textRes)
        view.setIconStart(iconRes)

        if (linkRes != null) {
            val action = LinkAction(LaunchLinkingAppAction(this))
            view.addLink(linkRes, 2131101324, action)
        }
    }

    /**
     * Accepts only 6 to 7 characters, inclusive, and a null text counts as empty. Example: "12345"
     * (length 5) shows the error and toast and returns false; "1234567" launches the attempt. A
     * true result means the attempt was launched, not that linking succeeded.
     */
    fun submitLinkingCode(): Boolean {
        val b = binding
        b.linkingCodeTextInput.clearInputFocus()
        val text = b.linkingCodeTextInput.text?.toString().orEmpty()
        // Both branches leave through their own return, so the if-expression's value is never
        // used.
        return if (text.length in 6..7) {
            // attempt to link with linking code
            val viewModel = viewModel
            viewModel.launchExclusive {
                HandleLinkingResultLambda(viewModel, text)()
            }
            return true
        } else {
            b.linkingCodeTextInput.setCoreErrorState(false)
            // show validation error toast
            b.toast.show(2132018128, null, null)
            return false
        }
    }

    /**
     * The screen view is tracked on every resume.
     */
    override fun onResume() {
        super.onResume()
        trackScreenView(args.screenConfig.screenName)

        val viewModel = viewModel
        val screenConfig = args.screenConfig
        val currentState = viewModel.state
        // Only a state that shows a linking code triggers a status refresh here. Every other state
        // is left as it is.
        if (currentState is LinkingCodeReadyState) {
            viewModel.launchExclusive(
                RefreshLinkStatusLambda(viewModel, screenConfig, currentState),
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)

        // The view model gets the screen config before any load that this screen starts.
        viewModel.uiState = args.screenConfig
        val b = binding
        b.titleTextView.setTitleRes(args.screenConfig.titleRes)
        b.applicationImage.setImageResource(args.screenConfig.imageRes)
        b.applicationDescriptionTextView.setTextRemote(args.screenConfig.descriptionRes)

        bindBulletRow(
            args.screenConfig.bullet1TextRes,
            args.screenConfig.bullet1IconRes,
            b.bulletRow1,
            args.screenConfig.bullet1LinkRes,
        )
        bindBulletRow(
            args.screenConfig.bullet2TextRes,
            args.screenConfig.bullet2IconRes,
            b.bulletRow2,
            args.screenConfig.bullet2LinkRes,
        )
        // The third bullet row never gets a link.
        bindBulletRow(
            args.screenConfig.bullet3TextRes,
            args.screenConfig.bullet3IconRes,
            b.bulletRow3,
            null,
        )

        b.codeContainer.setOutline()
    }
}
