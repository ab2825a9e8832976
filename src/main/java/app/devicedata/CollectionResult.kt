/*
 * Models the outcome of a device data request: a JSON payload, or an error result carrying an
 * error code, with mismatch and no-data both reporting DEVICE_DATA_FAILURE.
 */
package app.devicedata

import atd.errors.ErrorCode
import org.json.JSONObject

sealed interface CollectionResult {
    object MismatchResult : ErrorResult {
        override val errorCode = ErrorCode.DEVICE_DATA_FAILURE
    }

    class DataResult(
        val data: JSONObject
    ) : CollectionResult

    object NoDataResult : ErrorResult {
        override val errorCode = ErrorCode.DEVICE_DATA_FAILURE
    }

    sealed interface ErrorResult : CollectionResult {
        val errorCode: ErrorCode
    }
}
