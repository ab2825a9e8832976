package app.remote

import hu.jalbenex.core.data.network.model.Error

/**
 * Generic sealed class for service call results indicating success or failure
 */
sealed class ServiceResult<out T : Any> {
	open class Success<out T : Any>(val code: Int, open val body: T) : ServiceResult<T>()
	
	class CachedSuccess<out T : Any>(val value: T, val cached: Boolean) : ServiceResult.Success<T>(-1, value) {
		override val body: T
			get() = value
	}
	
	sealed class Failure : ServiceResult<Nothing>()
	
	/** When there's a backend error */
	data class HttpError(val code: Int, val message: String, val errors: List<Error>?) : Failure()
	
	/** When there's no content to a response */
	data object NoContent : Failure()
	
	/** No internet */
	data object NoInternet : Failure()
	
	/** Service connection timed out */
	data object ConnectionTimeout : Failure()
	
	/** Unknown error situations */
	data object UnknownError : Failure()
	
	inline fun <V : Any> map(function: (T) -> V?): ServiceResult<V> {
		return when (this) {
			is CachedSuccess  -> function(value)?.let { CachedSuccess(it, cached) } ?: NoContent
			is Success        -> function(body)?.let { Success(code, it) } ?: NoContent
			is HttpError      -> HttpError(code, message, errors)
			is NoInternet     -> NoInternet
			is ConnectionTimeout -> ConnectionTimeout
			is UnknownError      -> UnknownError
			is NoContent         -> NoContent
		}
	}
}
