/*
 * Abstract fragment base that starts Google, Apple and Facebook sign-in and routes their outcomes
 * to hooks the subclass implements. The Google and Apple result launchers are registered as fields
 * at construction. The Facebook callback manager and the one-tap client are set up in onCreate, so
 * launchGoogleSignIn and startFacebookLogin depend on onCreate having run, and launchAppleLogin
 * depends on idpHelper being assigned. Google sign-in first clears the previous session, then
 * picks an intent by sign-in mode; Apple opens a browser flow through
 * AuthorizationManagementActivity; Facebook builds a PKCE login request and starts
 * FacebookActivity.
 */
package app.login

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import apimanager.ApiCall
import apimanager.ApiManager
import base.BaseFragment
import androidx.viewbinding.ViewBinding
import checks.Checks
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.FacebookSdkNotInitializedException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.CodeChallengeMethod
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import customtabs.BrowserIntent
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.FacebookSdk
import fbcore.FacebookResultCallback
import com.facebook.Profile
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import fblogin.CodeVerifierUtil
import fblogin.FacebookLoginManager
import fblogin.FacebookLoginResult
import fblogin.LoginActivityResultCallback
import fblogin.LoginEventLogger
import fblogin.StaticLoginResultCallback
import hu.jalbenex.core.ui.authorization.social.AuthorizationManagementActivity
import identity.IdentityFeatures
import identity.OneTapClient
import identity.SignOutCall
import identityrequest.SignInClientOptions
import identityrequest.SignInRequest
import app.di.ServiceContainer as IdpHelper
import timber.log.Timber
import mvi.BaseViewModel
import org.json.JSONException
import org.json.JSONObject
import signinintent.SignInIntentFactory
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import kotlin.random.asKotlinRandom

/**
 * The type parameters and bindingMethod are passed straight to BaseFragment; subclasses must
 * implement the five abstract hooks below.
 */
abstract class SocialLoginActivity<VS : Any, VM : BaseViewModel<VS>, VB : ViewBinding>(
    bindingMethod: (View) -> VB
) : BaseFragment<VB, VS, VM>(bindingMethod) {

    /**
     * Registered in a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created; the result goes to ActivityResultDataCallback, which holds
     * this fragment.
     */
    val appleSignInLauncher = registerForActivityResult(
        StartActivityContract(),
        ActivityResultDataCallback(this)
    );

    /**
     * Receives the result of the intent started by launchGoogleSignIn, through a
     * SignInResultCallback that holds this fragment.
     */
    val googleSignInLauncher = registerForActivityResult(
        StartActivityContract(),
        SignInResultCallback(this)
    );

    /**
     * Must be assigned before launchAppleLogin, which reads its context and languageManager.
     */
    lateinit var idpHelper: IdpHelper;

    /**
     * Facebook login outcome handler, registered under the Login request code. Success calls
     * onLoginSuccess, cancel does nothing (onSignInCancelled is not called), and an error is
     * logged and reported through onLoginFailure.
     */
    val loginCallback = object : FacebookResultCallback<FacebookLoginResult> {
        override fun onSuccess(loginResult: FacebookLoginResult) {
            onLoginSuccess()
        }

        override fun onCancel() {
        }

        override fun onError(e: FacebookException) {
            // Timber.tag applies only to the next log call, so it must stay directly before
            // Timber.e.
            Timber.tag("IDP_AUTH")
            Timber.e(e)
            onLoginFailure()
        }
    };

    /**
     * Both stay unset if their init step in onCreate throws before assigning them, and reading
     * them then throws UninitializedPropertyAccessException.
     */
    lateinit var oneTapClient: OneTapClient;
    lateinit var callbackManager: CallbackManagerImpl;

    abstract fun onSignInResult(intent: Intent);

    abstract fun onDeepLinkReceived(uri: Uri);

    abstract fun onLoginSuccess();

    abstract fun onAuthorizationReady();

    abstract fun onLoginFailure();
    /**
     * Has an empty body, so subclasses may override it but need not.
     */
    open fun onSignInCancelled() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Either sign-in provider may be unavailable; the screen still works without it
        try {
            // Only FacebookSdkNotInitializedException is swallowed here and only
            // IllegalArgumentException below; any other exception still propagates out of
            // onCreate.
            initFacebookCallbacks();
        } catch (e: FacebookSdkNotInitializedException) {
        }
        try {
            initOneTapClient();
        } catch (iae: IllegalArgumentException) {
        }
    }

    fun initFacebookCallbacks() {
        callbackManager = CallbackManagerImpl()
        val loginManager = FacebookLoginManager.getInstance()
        // startFacebookLogin uses this same Login request code and passes callbackManager to its
        // activity starter, so results for that code can reach loginCallback.
        val requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        callbackManager.registerCallback(requestCode, LoginActivityResultCallback(loginManager, loginCallback))
    }

    fun initOneTapClient() {
        val context = requireContext();
        Checks.checkNotNull(context);
        val clientOptions = SignInClientOptions();
        // oneTapClient is assigned before the client id is read and checked, so it is set even if
        // those later steps fail.
        this.oneTapClient = OneTapClient(context, clientOptions);
        val passwordOptions = SignInRequest.PasswordOptions(false);
        SignInRequest.IdTokenOptions(false, null, null, true, null, null, false);
        val passkeyOptions = SignInRequest.PasskeyOptions(null, false, null);
        val passkeyJsonOptions = SignInRequest.PasskeyJsonOptions(false, null);
        val clientId = getString(2132017927);
        Checks.checkNotEmpty(clientId);
        // The string resource read above is passed as the id-token client id, with the first flag
        // set to true.
        val idTokenOptions = SignInRequest.IdTokenOptions(true, clientId, null, false, null, null, false);
        SignInRequest(passwordOptions, idTokenOptions, null, false, 0, passkeyOptions, passkeyJsonOptions, false);
    }

    fun launchGoogleSignIn() {
        val client = oneTapClient
        // Sign out of any previous Google session before starting a new sign-in
        client.context.getSharedPreferences("com.google.android.gms.signin", 0).edit().clear().apply()
        val apiClients = GoogleApiClient.allClients
        synchronized(apiClients) {}
        val iterator = apiClients.iterator()
        if (iterator.hasNext()) {
            iterator.next()
            throw UnsupportedOperationException()
        }
        // Once local state is cleared, a sign-out call is built with the SIGN_OUT feature and a
        // SignOutCall runner, and it runs on the one-tap client before the new sign-in intent is
        // built.
        ApiManager.reportSignOut()
        val builder = ApiCall.builder()
        builder.features = arrayOf(IdentityFeatures.SIGN_OUT)
        builder.runner = SignOutCall(client)
        builder.resolveMissingFeatures = false
        builder.methodKey = 1554
        client.execute(1, builder.build())
        val signInClient = createGoogleSignInClient(requireContext())
        val signInMode = signInClient.signInMode()
        // signInMode is shifted to zero-based before an intent is chosen. Example: mode 3 gives
        // index 2 and the APPAUTH_SIGN_IN fallback intent, mode 4 gives index 3 and the plain
        // intent, and any other mode gets the NO_IMPL action.
        val modeIndex = signInMode - 1
        val apiOptions = signInClient.apiOptions
        val appContext = signInClient.applicationContext
        val intent: Intent
        if (modeIndex != 2) {
            if (modeIndex != 3) {
                val options = apiOptions as GoogleSignInOptions
                SignInIntentFactory.logger.debug("getNoImplementationSignInIntent()")
                intent = SignInIntentFactory.createIntent(appContext, options)
                intent.action = "com.google.android.gms.auth.NO_IMPL"
            } else {
                intent = SignInIntentFactory.createIntent(appContext, apiOptions as GoogleSignInOptions)
            }
        } else {
            val options = apiOptions as GoogleSignInOptions
            SignInIntentFactory.logger.debug("getFallbackSignInIntent()")
            intent = SignInIntentFactory.createIntent(appContext, options)
            intent.action = "com.google.android.gms.auth.APPAUTH_SIGN_IN"
        }
        // The outcome comes back through googleSignInLauncher, not as a return value.
        googleSignInLauncher.launch(intent);
    }

    fun launchAppleLogin() {
        val context = requireContext()
        val helper = idpHelper
        val browserIntent = BrowserIntent.Builder().build()
        val helperContext = helper.context
        // The base string resource is joined directly before "api/", so it must end with a slash.
        // Country comes from languageManager and deepLinkBase from a second string resource, and
        // both are inserted as they are.
        val uri = Uri.parse(
            "${helperContext.getString(2132017362)}api/auth/idp/token/v0?idp=APPLE&platform=ANDROID&country=" +
                "${helper.languageManager.getCountryCode()}&deepLinkBase=${helperContext.getString(2132017317)}"
        )
        Timber.tag("IdpHelper")
        Timber.d("Opening browser with Apple URL: $uri")
        val authorizationIntent = browserIntent.intent
        authorizationIntent.data = uri
        // The browser intent is not started here. It travels as the KEY_AUTHORIZATION_INTENT extra
        // of an intent to AuthorizationManagementActivity, and the outcome returns through
        // appleSignInLauncher.
        val intent = Intent(context, AuthorizationManagementActivity::class.java)
        intent.putExtra("KEY_AUTHORIZATION_INTENT", authorizationIntent)
        appleSignInLauncher.launch(intent)
    }

    fun startFacebookLogin() {
        val loginManager = FacebookLoginManager.getInstance()
        // Clear any previous Facebook session
        AccessToken.setCurrentAccessToken(null)
        AuthenticationToken.setCurrentAuthenticationToken(null)
        Profile.setCurrentProfile(null)
        // express_login_allowed is written false in the login manager's preferences before the
        // request is built.
        val editor = loginManager.sharedPreferences.edit()
        editor.putBoolean("express_login_allowed", false)
        editor.apply()
        val activity = requireActivity()
        val callbacks = callbackManager
        val permissions: Collection<String> = listOf("public_profile", "email")
        // Any permission that isPublishPermission reports ends the call with a FacebookException
        // before a request is built, though the session was already cleared above.
        for (permission in permissions) {
            if (FacebookLoginManager.isPublishPermission(permission)) {
                throw FacebookException("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
            }
        }
        val nonce = UUID.randomUUID().toString()
        // PKCE code verifier
        val secureRandom = SecureRandom().asKotlinRandom()
        // The verifier is 43 to 128 characters long, both ends inclusive, and each character is
        // drawn with SecureRandom from 66 choices: 26 lower case, 26 upper case, 10 digits and 4
        // symbols. Example: a drawn length of 50 gives 50 such characters.
        val verifierLength = (43..128).random(secureRandom)
        val allowedCharacters = ('a'..'z') + ('A'..'Z') + ('0'..'9') + '-' + '.' + '_' + '~'
        val codeVerifier = List(verifierLength) { allowedCharacters.random(secureRandom) }.joinToString("")
        // require throws IllegalArgumentException if the nonce is empty or contains a space, or if
        // CodeVerifierUtil rejects the verifier.
        require(nonce.isNotEmpty() && nonce.indexOf(' ') < 0 && CodeVerifierUtil.isValidCodeVerifier(codeVerifier))
        val permissionSet = HashSet(permissions)
        // openid is always added to the requested permissions, and the set drops any duplicate.
        permissionSet.add("openid")
        val readPermissions = Collections.unmodifiableSet(permissionSet)
        var challengeMethod = CodeChallengeMethod.S256
        // If generating the S256 challenge throws FacebookException, the method falls back to
        // PLAIN, and the challenge is then the verifier itself.
        val codeChallenge = try {
            CodeVerifierUtil.generateCodeChallenge(codeVerifier)
        } catch (e: FacebookException) {
            challengeMethod = CodeChallengeMethod.PLAIN
            codeVerifier
        }
        val requestPermissions = readPermissions.toSet()
        val applicationId = FacebookSdk.getApplicationId()
        val authId = UUID.randomUUID().toString()
        val loginBehavior = loginManager.loginBehavior
        val request = LoginClient.Request(
            loginBehavior, requestPermissions, loginManager.defaultAudience, loginManager.authType,
            applicationId, authId, loginManager.loginTargetApp, nonce, codeVerifier, codeChallenge, challengeMethod
        )
        // isRerequest takes the value of isCurrentAccessTokenActive() at this point, after the
        // current token was set to null above.
        request.isRerequest = AccessToken.isCurrentAccessTokenActive()
        request.messengerPageId = null
        request.resetMessengerState = false
        request.isFamilyLogin = false
        request.shouldSkipAccountDeduplication = false
        val starter = FacebookLoginManager.ActivityStarter(activity, callbacks)
        val logger = FacebookLoginManager.LoggerHolder.getLogger(activity)
        // Start-of-login logging is skipped when there is no logger or when CrashShieldHandler
        // marks it as crashing. Any throwable inside goes to CrashShieldHandler instead of
        // reaching the caller.
        if (logger != null) {
            // isFamilyLogin was set false just above, so the event name here is
            // fb_mobile_login_start.
            val eventName = if (request.isFamilyLogin) "foa_mobile_login_start" else "fb_mobile_login_start"
            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                try {
                    val bundle = LoginEventLogger.newAuthorizationLoggingBundle(request.authId)
                    try {
                        // A JSONException while building the extras only drops the 6_extras entry;
                        // the event is still logged.
                        val extras = JSONObject()
                        extras.put("login_behavior", loginBehavior.toString())
                        extras.put("request_code", CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
                        extras.put("permissions", TextUtils.join(",", request.permissions))
                        extras.put("default_audience", request.defaultAudience.toString())
                        extras.put("isReauthorize", request.isRerequest)
                        val facebookVersion = logger.facebookVersion
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion)
                        }
                        val targetApp = request.loginTargetApp
                        if (targetApp != null) {
                            extras.put("target_app", targetApp.toString())
                        }
                        bundle.putString("6_extras", extras.toString())
                    } catch (e: JSONException) {
                    }
                    logger.eventLogger.log(bundle, eventName)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, logger)
                }
            }
        }
        val loginOffset = CallbackManagerImpl.RequestCodeOffset.Login
        val requestCode = loginOffset.toRequestCode()
        val staticCallback = StaticLoginResultCallback(loginManager)
        // The static callback for the Login request code is registered before FacebookActivity is
        // started, so it is in place when the result arrives.
        CallbackManagerImpl.registerStaticCallback(requestCode, staticCallback)
        val intent = Intent()
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity::class.java)
        // The action carries the login behavior name, and the request is nested in a Bundle under
        // "request" inside the com.facebook.LoginFragment:Request extra.
        intent.action = request.loginBehavior.toString()
        val requestBundle = Bundle()
        requestBundle.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
        // FacebookActivity is started only if the package manager resolves it, and a successful
        // start returns. An unresolved intent or an ActivityNotFoundException falls through to the
        // error path below.
        if (FacebookSdk.getApplicationContext().packageManager.resolveActivity(intent, 0) != null) {
            try {
                loginOffset.toRequestCode()
                starter.startActivityForResult(intent)
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
        val owner = starter.resultRegistryOwner
        // The failure is logged as a completed login with code ERROR before the same exception is
        // thrown; resultRegistryOwner is passed only if it is an Activity, and null otherwise.
        FacebookLoginManager.logCompleteLogin(owner as? Activity, LoginClient.Result.Code.ERROR, null, exception, false, request)
        throw exception
    }
}
