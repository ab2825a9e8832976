/*
 * Shows a full-screen error page for the ErrorType passed in navigation arguments. onCreateView
 * picks the layout and records the matching screen view, and for types that carry an error code it
 * builds an ErrorMessageBinder, which onViewCreated then applies to the inflated view. The email
 * button, retry button and animation are wired only when the chosen layout contains them, and the
 * bottom bar is hidden while the page shows.
 */
package hu.jalbenex.core.ui.errorhandling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.error.ErrorCodeHolder
import app.error.ErrorFragmentArgs
import app.error.ErrorMessageBinder
import app.ext.getCoreApplication
import app.ext.restartAnimation
import app.ext.setBottomBarVisible
import app.ext.trackScreenView
import app.data.AppPreferences
import clicks.setClickListener
import app.view.setListener
import com.airbnb.lottie.LottieAnimationView
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.ScreenName
import javax.inject.Inject

class ErrorFragment: Fragment() {

    @Inject
    lateinit var errorHandler: AppPreferences

    private var errorCodeHandler: ErrorMessageBinder? = null

    private val args: ErrorFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before anything the
        // superclass triggers.
        getCoreApplication().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val errorType = args.errorType
        // The when is exhaustive over the sealed ErrorType, so adding a subtype fails to compile
        // until it gets a layout and a screen name here.
        val layoutResource = when(errorType) {
            is ErrorType.InactiveAccountError -> {
                trackScreenView(ScreenName.INACTIVE_ACCOUNT)
                R.layout.fragment_inactive_account_error
            }
            is ErrorType.RestoreStickersError -> {
                trackScreenView(ScreenName.BCM_RESTORE_STICKERS_ERROR)
                R.layout.fragment_restore_stickers_error
            }
            is ErrorType.SocialLoginMissingEmailError -> {
                trackScreenView(ScreenName.SOCIAL_LOGIN_MISSING_EMAIL_ERROR)
                R.layout.fragment_social_login_missing_email_error
            }
            is ErrorType.ProblematicError -> {
                trackScreenView(ScreenName.PROBLEMATIC_ERROR)
                R.layout.fragment_problematic_error
            }
        }
        // Only SocialLoginMissingEmailError and ProblematicError implement ErrorCodeHolder. For
        // the other types errorCodeHandler stays null, so the binder step is skipped and the email
        // intent receives a null code.
        if (errorType is ErrorCodeHolder) {
            errorCodeHandler = ErrorMessageBinder(this, errorType.errorCode)
        }

        return inflater.inflate(layoutResource, container, false)
    }

    override fun onStop() {
        // Each lifecycle callback reports itself through setListener with its own integer, before
        // calling super.
        setListener(this, 1)
        super.onStop()
    }

    override fun onStart() {
        setListener(this, 0)
        super.onStart()
    }

    override fun onResume() {
        setListener(this, 3)
        super.onResume()
    }

    override fun onPause() {
        setListener(this, 2)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomBarVisible(false)

        errorCodeHandler?.invoke(view)

        // The binder is created in onCreateView, so its code is ready by the time the email intent
        // reads it here.
        view.findViewById<View>(R.id.emailUs)?.setClickListener {
            startActivityWithGoodIntent(
                intent = CreateEmailIntent(errorCodeHandler?.errorCode).intent,
                getString(R.string.social_login_error_send_email)
            )
        }
        view.findViewById<View>(R.id.errorRetryButton)?.setClickListener {
            // Retry closes the whole hosting activity rather than popping only this fragment.
            activity?.finish()
        }
        view.findViewById<LottieAnimationView>(R.id.lottie_placeholder)?.restartAnimation()

    }
}
