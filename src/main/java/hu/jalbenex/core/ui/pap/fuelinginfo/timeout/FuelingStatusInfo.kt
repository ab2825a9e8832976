package hu.jalbenex.core.ui.pap.fuelinginfo.timeout

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.jalbenex.core.R

// How a fueling ended, as the error screen reports it to analytics.
enum class FuelingStatus { CANCELLED, ABORTED, ERROR }

// Texts of the fueling error screen by what went wrong.
enum class FuelingStatusInfo(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @StringRes val subtitleHighlightRes: Int?,
    @StringRes val upperTextRes: Int?,
    @StringRes val lowerTextRes: Int?,
    @StringRes val actionButtonRes: Int,
) {
    ERROR(
        R.string.fueling_info_error_error_title, R.string.fueling_info_error_error_description, null,
        R.string.fueling_info_error_tip_amount_released, R.string.fueling_info_error_tip_contact_support,
        R.string.fueling_info_error_action_close
    ),
    CANCELLED(
        R.string.fueling_info_error_cancelled_title, R.string.fueling_info_error_cancelled_description, null,
        R.string.fueling_info_error_tip_amount_released, R.string.fueling_info_error_tip_contact_support,
        R.string.fueling_info_error_action_close
    ),
    INVALID_SCANNING(
        R.string.fueling_info_error_invalid_scanning_title, R.string.fueling_info_error_invalid_scanning_description, null,
        null, null, R.string.fueling_info_error_action_close
    ),
    INVALID_PUMP_ID(
        R.string.fueling_info_error_invalid_pump_id_title, R.string.fueling_info_error_invalid_pump_id_description, null,
        null, null, R.string.fueling_info_error_action_close
    );
}

// Where the fueling error screen leads: back to the fueling info screen under it, which asks again, or home when the fueling is given up.
object FuelingInfoErrorFragmentDirections {
    fun back(): NavDirections = ActionOnlyNavDirections(R.id.action_fueling_error_back_to_fueling_info)

    fun toCancel(): NavDirections = ActionOnlyNavDirections(R.id.action_to_dashboard)
}

// The screen's view of the error data the fueling screens pass.
val FuelingInfoTimeOutData.errorStatus: FuelingStatus
    get() = when (errorType) {
        FuelingErrorType.ABORTED -> FuelingStatus.ABORTED
        FuelingErrorType.CANCELLED -> FuelingStatus.CANCELLED
    }

val FuelingInfoTimeOutData.info: FuelingStatusInfo
    get() = when (errorType) {
        FuelingErrorType.ABORTED -> FuelingStatusInfo.ERROR
        FuelingErrorType.CANCELLED -> FuelingStatusInfo.CANCELLED
    }

// The error type reported to analytics.
val FuelingInfoTimeOutData.type: String
    get() = errorType.name.lowercase()

// The error the back end gave, reported to analytics and shown in debug builds.
val FuelingInfoTimeOutData.message: String?
    get() = errorValue

val FuelingInfoTimeOutData.errorCode: String?
    get() = errorValue

// The amount blocked for the fueling, which is released.
val FuelingInfoTimeOutData.preauthorizedAmount: Long?
    get() = fuelingAmount

// An aborted fueling can be started again; a cancelled one is over.
val FuelingInfoTimeOutData.retryPossible: Boolean
    get() = errorType == FuelingErrorType.ABORTED
