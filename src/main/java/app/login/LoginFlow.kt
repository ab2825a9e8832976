/*
 * Builds a Google sign-in client and turns login service results into callbacks.
 * createGoogleSignInClient copies the default sign-in options, adds id-token scopes and a server
 * client id read from a string resource, and wraps the result in a client bound to the main
 * looper. The two suspend handlers follow one pattern. On success they either deliver tokens and
 * customer, or wait the number of seconds the server gave and then hand back a state string. An
 * HTTP error passes its error list to onError, and any other result passes null.
 */
package app.login

import app.remote.ServiceResult
import android.content.Context
import android.os.Looper
import authapi.SignInApis
import checks.Checks
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Scope
import errors.ApiErrorMapper
import hu.jalbenex.core.data.network.model.Error
import hu.jalbenex.core.data.network.model.auth.IdpSignUpInResultDto
import hu.jalbenex.core.data.network.model.auth.LoginResult
import hu.jalbenex.core.data.network.model.auth.RegisterUserDto
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import kotlinx.coroutines.delay
import signin.SignInApiClient

fun createGoogleSignInClient(context: Context): SignInApiClient {
    val defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
    HashSet<Scope>();
    HashMap<Int, Any>();
    Checks.checkNotNull(defaultOptions);
    // Each field of the default options is read out so that a new options object can be built from
    // them with the changes below; the scopes go into a new HashSet, so adding to it leaves the
    // defaults unchanged.
    val scopes = HashSet(defaultOptions.scopeList);
    val serverClientId = defaultOptions.serverClientId;
    val account = defaultOptions.account;
    val hostedDomain = defaultOptions.hostedDomain;
    val extensions = GoogleSignInOptions.toExtensionMap(defaultOptions.extensions);
    val logSessionId = defaultOptions.logSessionId;
    scopes.add(GoogleSignInOptions.ID_TOKEN_SCOPE);
    val idpClientId = context.getString(2132017927);
    Checks.checkNotEmpty(idpClientId);
    // A default that already names a server client id must match the resource value, and a
    // different one fails this check; a null one lets the resource value be used.
    Checks.checkArgument("two different server client ids provided", serverClientId == null || serverClientId == idpClientId);
    // The full scope supersedes the lite one
    if (scopes.contains(GoogleSignInOptions.FULL_SCOPE)) {
        val liteScope: Scope = GoogleSignInOptions.LITE_SCOPE;
        if (scopes.contains(liteScope)) {
            scopes.remove(liteScope);
        }
    }
    // ID_SCOPE is added when there is no account or any scope is present; because scopes is a set,
    // adding it again keeps one copy.
    if (account == null || scopes.isNotEmpty()) {
        scopes.add(GoogleSignInOptions.ID_SCOPE);
    }
    val list = ArrayList(scopes);
    val serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
    val forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
    // The rebuilt options keep the default account, hosted domain, extensions and code flags, take
    // the resource value as server client id, and replace the default's fourth argument with true.
    val options = GoogleSignInOptions(
        3, list, account, true, serverAuthCodeRequested, forceCodeForRefreshToken,
        idpClientId, hostedDomain, extensions, logSessionId
    );
    val api: Api<GoogleSignInOptions> = SignInApis.GOOGLE_SIGN_IN_API;
    val errorMapper = ApiErrorMapper();
    val mainLooper = Looper.getMainLooper();
    // Errors from the client go through ApiErrorMapper, and results are delivered on the main
    // looper.
    val settings = GoogleApi.Settings(errorMapper, mainLooper);
    return SignInApiClient(context, null, api, options, settings);
}

suspend fun handleLoginResult(
    result: ServiceResult<LoginResult>,
    onError: (List<Error>?) -> Unit,
    onStateCallback: suspend (String) -> Unit,
    onTokens: suspend (TokenResponse, CustomerResponse) -> Unit
) {
    // When needWait() is false, tokens and customer must both be non-null or the !! throws;
    // otherwise waitSecs and state must be set. Example: waitSecs 5 delays 5 * 1000 = 5000 ms, and
    // then onStateCallback receives the state.
    when (result) {
        is ServiceResult.Success -> {
            if (!result.body.needWait()) {
                val tokens = result.body.tokens!!;
                val customer = result.body.customer!!;
                onTokens(tokens, customer);
                return;
            }
            // delay suspends without blocking the thread; if the coroutine is cancelled during the
            // wait, onStateCallback is never reached.
            delay(result.body.waitSecs!! * 1000L)
            onStateCallback(result.body.state!!)
        }

        is ServiceResult.HttpError -> onError(result.errors)
        else -> onError(null)
    }
}

suspend fun handleIdpSignUpResult(
    result: ServiceResult<IdpSignUpInResultDto>,
    onError: (errors: List<Error>?) -> Unit,
    onStateCallback: suspend (String) -> Unit,
    onTokens: suspend (tokens: TokenResponse, customer: CustomerResponse) -> Unit,
    onRegisterUser: (RegisterUserDto) -> Unit
) {
    when (result) {
        is ServiceResult.Success -> {
            // A non-null registerUserData goes to onRegisterUser and ends the handler: let returns
            // Unit, which is non-null, so also runs the return. A null value skips both and falls
            // through.
            result.body.registerUserData?.let { data -> onRegisterUser(data) }
                ?.also { return }

            if (!result.body.needWait()) {
                val tokens = result.body.tokens;
                val customer = result.body.customer;

                // Unlike handleLoginResult, missing tokens or customer are allowed here; the
                // handler then returns without calling any callback.
                if (tokens != null && customer != null) {
                    onTokens(tokens, customer)
                }
                return;
            }
            // This is the same wait path as handleLoginResult: waitSecs is in seconds and is
            // scaled to milliseconds for delay.
            delay(result.body.waitSecs!! * 1000L);
            onStateCallback(result.body.state!!);
        }

        is ServiceResult.HttpError -> {
            onError(result.errors);
        }

        else -> onError(null)
    }
}
