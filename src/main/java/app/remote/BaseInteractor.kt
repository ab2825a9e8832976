/*
 * Turns suspend Retrofit calls into ServiceResult values. callService runs the call and logs it in
 * debug builds. It maps a 2xx response to Success or NoContent, passes other statuses to
 * handleErrorResponse, and turns thrown exceptions into NoInternet, ConnectionTimeout or
 * UnknownError. handleErrorResponse parses the error body with the injected Retrofit converter. On
 * a 401 with EXPIRED_TOKEN it refreshes the token and retries through callService; on a 412 it can
 * sign out and open onboarding. All injected fields must be set before any method is called.
 */
package app.remote

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import app.di.RateTheAppManager
import app.di.RefreshFailure
import app.di.RefreshSuccess
import app.di.StationDefaults
import app.di.TokenRefresher
import app.log.LoggerInterface
import com.squareup.moshi.JsonDataException
import hu.jalbenex.core.BuildConfig
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.data.network.model.BaseErrorResponse
import hu.jalbenex.core.util.ClearRatingsTriggerEvent
import hu.jalbenex.core.util.analytics.event.SignOutEvent
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Generic Interactor functionality for network calls
 */
abstract class BaseInteractor {

	@Inject
	lateinit var context: Context
	@Inject
	lateinit var retroFit: Retrofit
	@Inject
	lateinit var tokenRefreshHelper: dagger.Lazy<TokenRefresher>
	@Inject
	lateinit var rateTheAppHandler: RateTheAppManager
	@Inject
	lateinit var logOutInteractor: SignOut
	@Inject
	lateinit var logger: LoggerInterface
	
	/** Should the responses be logged */
	private val loggingEnabled by lazy { BuildConfig.DEBUG }
	
	/** Will check if the response call has an EXPIRED_TOKEN error inside, if it does refresh the access token and return a service result based on the token refresh
	 */
	@Suppress("NAME_SHADOWING")
	suspend fun <T : Any> handleErrorResponse(function: suspend () -> Response<T>, result: Response<T>, logOutOnDeactivated: Boolean): ServiceResult<T> {
		// The block resumes before it returns, so parsing runs on the calling coroutine. A missing
		// error body or an IOException while converting gives a null errorBody, which skips the
		// 401 handling below.
		val errorBody: BaseErrorResponse? = suspendCoroutine { continuation ->
			val converter = retroFit.responseBodyConverter<BaseErrorResponse>(BaseErrorResponse::class.java, arrayOfNulls(0))
			val parsedErrorBody: BaseErrorResponse? = try {
				result.errorBody()?.let { converter.convert(it) }
			} catch (e: IOException) {
				Timber.tag("SERVICECALLTAG")
				Timber.e("Error when parsing error body!")
				null
			}
			continuation.resume(parsedErrorBody)
		}
		
		// StationDefaults clears ratings and opens onboarding, but return@also only leaves the
		// also block. The method then falls through and still returns an HttpError with code 401.
		// RefreshSuccess reruns the same function through callService, so the retry gets the same
		// error handling.
		if (result.raw().code == 401 && errorBody != null) {
			// Token was invalid, and we tried to send a request with it. Should refresh it and make the call again. If it's expired, we should clear the ratings and send them to onboarding
			errorBody.errors?.firstOrNull { it.errorCode == "EXPIRED_TOKEN" }?.also {
				when (tokenRefreshHelper.get().refreshTokenBlocking()) {
					StationDefaults -> {
						rateTheAppHandler.onTriggerEvent(ClearRatingsTriggerEvent.TOKEN_EXPIRED, null)
						navigateToOnboarding(true)
						return@also
					}
					RefreshFailure  -> return ServiceResult.UnknownError
					RefreshSuccess  -> return callService(logOutOnDeactivated, function)
				}
			}
		}
		
		// A 412 does not return early. After sign-out and navigation it still produces
		// HttpError(412, ...).
		if (result.raw().code == 412 && logOutOnDeactivated) {
			logOutInteractor.signOut(SignOutEvent.Location.deactivated)
			navigateToOnboarding(false)
		}
		
		Timber.d("Network interactor error: $result")
		// The message falls back to the HTTP status message when the body could not be parsed or
		// has no message.
		return ServiceResult.HttpError(result.raw().code, errorBody?.message ?: result.raw().message, errorBody?.errors)
	}
	
	/**
	 * The three flags clear the existing task so onboarding starts as the only activity. NEW_TASK
	 * is required when starting an activity from a non-Activity Context.
	 */
	fun navigateToOnboarding(tokenRefreshFailed: Boolean) {
		Intent(context, OnboardingActivity::class.java).apply {
			this.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
			this.addFlags(FLAG_ACTIVITY_NEW_TASK)
			this.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
			val bundle = Bundle()
			bundle.putBoolean("EXTRA_KEY_TOKEN_REFRESH_FAILED", tokenRefreshFailed)
			this.putExtras(bundle)
		}.also { context.startActivity(it) }
	}
	
	fun <T : Any> logResponse(result: Response<T>) {
		// Runs only in debug builds. Any exception while reading the request is caught and logged
		// to Timber instead of failing the call.
		if (!loggingEnabled) return
		try {
			result.raw().request.let {
				val requestUrl = it.url
				// A missing header is printed as "null".
				val requestID = it.headers["X-Correlation-ID"]
				if (loggingEnabled) {
					logger.logMsg("### Network call ###")
					logger.logMsg("Request url: $requestUrl")
					logger.logMsg("Request correlationId: $requestID\n")
				}
			}
		} catch (e: Exception) {
			Timber.tag("SERVICECALLTAG")
			if (result.raw().isSuccessful) Timber.e("Failed to print response!") else Timber.e("Failed to print response error!")
		}
	}
	
	/**
	 * The function itself is kept, not just its result, so that handleErrorResponse can invoke it
	 * again after a token refresh.
	 */
	suspend fun <T : Any> callService(logOutOnDeactivated: Boolean, function: suspend () -> Response<T>): ServiceResult<T> {
		return try {
			val result = function.invoke()
			logResponse(result)
			
			if (result.raw().isSuccessful) {
				val code = result.raw().code
				// 204 maps to NoContent, which is a Failure subtype, so callers do not see it as
				// Success.
				if (code == 204) return ServiceResult.NoContent
				// Any other 2xx response with a null body becomes UnknownError.
				result.body()?.let { ServiceResult.Success(code, it) } ?: ServiceResult.UnknownError
			} else {
				handleErrorResponse(function, result, logOutOnDeactivated)
			}
		} catch (e: Throwable) {
			// Cancellation is rethrown so that catching Throwable does not swallow coroutine
			// cancellation.
			if (e is CancellationException) throw e
			Timber.e(e)
			Timber.tag("SERVICECALLTAG")
			Timber.d("Error occurred while performing service call: $e")
			when (e) {
				is UnknownHostException   -> ServiceResult.NoInternet
				is SocketTimeoutException -> ServiceResult.ConnectionTimeout
				is JsonDataException      -> {
					// Moshi throws this when a body does not fit the model; only its message is
					// logged.
					logger.logMsg("JsonDataException: ${e.message}")
					ServiceResult.UnknownError
				}
				else                      -> ServiceResult.UnknownError
			}
		}
	}
}
