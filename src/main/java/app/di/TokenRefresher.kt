/*
 * Refreshes the stored token response through AuthRepository. It reports the outcome both as a
 * RefreshResult to the suspending caller and as state posted to RefreshStateLiveData.
 * refreshTokenBlocking hands off to refreshBlocking, which, under a lock, either reuses a success
 * from the last minute or launches performRefresh on the main dispatcher. In the second case it
 * blocks on a CompletableFuture until the refresh finishes. performRefresh and retryRefresh call
 * each other, retrying non-401 failures after growing delays, and completeRefresh ends the chain.
 */
package app.di

import android.os.Looper
import app.data.AppPreferences
import app.remote.AuthRepository
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.auth.TokenResponse
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenRefresher(
    private val persistentDataSource: AppPreferences,
    private val tokenRefreshState: RefreshStateLiveData,
    private val authorizationInteractor: AuthRepository,
    private val languageManager: LanguageManager,
) {
    /**
     * Uses the main dispatcher with its own Job; the refresh coroutines run here while
     * refreshBlocking waits on another thread.
     */
    private val refreshScope = CoroutineScope(Dispatchers.Main + Job())

    private suspend fun retryRefresh(
        status: Int?,
        retryIndex: Int,
        pendingFuture: CompletableFuture<RefreshResult>,
        response: TokenResponse
    ) {
        // A 401 stops retrying at once and goes to completeRefresh with true.
        if (status == 401) {
            completeRefresh(pendingFuture, true)
        } else {
            // retryIndex counts attempts from 1. A failed attempt 1 waits 500 ms, attempt 2 waits
            // 1500 and attempt 3 waits 3000. A failed attempt 4 finds no delay, so at most four
            // calls are made.
            val delay = retryDelays.getOrNull(retryIndex - 1)
            if (delay != null) {
                // ShortcutDefaults is posted only on the first retry, not on each one.
                if (retryIndex == 1) {
                    tokenRefreshState.postValue(
                        ShortcutDefaults
                    )
                }
                delay(delay)
                performRefresh(response, pendingFuture, retryIndex + 1)
            } else {
                completeRefresh(pendingFuture, false)
            }
        }
    }

    private fun completeRefresh(
        future: CompletableFuture<RefreshResult>,
        success: Boolean
    ) {
        // With true, the stored token response is cleared before the future completes.
        if (success) {
            persistentDataSource.tokenResponse = null
        }
        future.complete(
            if (success) {
                StationDefaults
            } else {
                RefreshFailure
            }
        )
        tokenRefreshState.postValue(DefaultHolder)
    }

    private suspend fun performRefresh(
        response: TokenResponse?,
        pendingFuture: CompletableFuture<RefreshResult>,
        retryIndex: Int
    ) {
        // With no stored token response, the network call is skipped and the refresh completes as
        // it would after a 401.
        if (response == null) {
            completeRefresh(pendingFuture, true)
            return
        }
        val language = languageManager.getLanguageCode()
        val isSocial = persistentDataSource.idpProvider != null
        val request = response.createTokenRefreshRequest(language, isSocial)
        val result = authorizationInteractor.refreshToken(request)
        when (result) {
            is ServiceResult.Success<TokenResponse> -> {
                Timber.tag("SERVICECALLTAG")
                Timber.d("Token refresh success")
                persistentDataSource.tokenResponse = result.body
                pendingFuture.complete(RefreshSuccess)
                tokenRefreshState.postValue(DefaultHolder)
            }

            is ServiceResult.HttpError -> retryRefresh(result.code, retryIndex, pendingFuture, response)
            else -> retryRefresh(null, retryIndex, pendingFuture, response)
        }
    }

    private fun refreshBlocking(continuation: Continuation<RefreshResult>) {
        // Calls on this instance are serialized, so a caller waiting behind a success less than a
        // minute old gets RefreshSuccess without a network call.
        synchronized(this@TokenRefresher) {
            // A refresh that succeeded within the last minute is reused.
            if ((lastRefreshTime?.let { it > System.currentTimeMillis() - 60_000L } == true)) {
                Timber.tag("SERVICECALLTAG")
                Timber.d("Token refresh skipped")
                continuation.resume(RefreshSuccess)
                tokenRefreshState.postValue(DefaultHolder)
            } else {
                Timber.tag("SERVICECALLTAG")
                Timber.d("Token refresh started")
                val response = persistentDataSource.tokenResponse
                val future = CompletableFuture<RefreshResult>()
                refreshScope.launch {
                    performRefresh(response, future, 1)
                }
                // join blocks this thread until the retry chain completes the future;
                // lastRefreshTime is set only on RefreshSuccess.
                val result = future.join()
                continuation.resume(result)
                if (result is RefreshSuccess) {
                    lastRefreshTime = System.currentTimeMillis()
                }
            }
        }
    }

    suspend fun refreshTokenBlocking(): RefreshResult = suspendCoroutine { continuation ->
        // The refresh blocks its thread, so it is moved off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // performRefresh runs on Dispatchers.Main, so joining on the main thread would block
            // the very coroutine it waits for.
            Thread { refreshBlocking(continuation) }.start()
        } else {
            refreshBlocking(continuation)
        }
    }

    companion object {
        private val retryDelays = arrayOf(500L, 1_500L, 3_000L)

        /**
         * Kept in the companion, so the one-minute window is shared by every TokenRefresher
         * instance.
         */
        private var lastRefreshTime: Long? = null
    }
}
