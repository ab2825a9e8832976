package hu.jalbenex.core.ui.compose.component.common.toast

enum class ToastType {
    SuccessToastType,
    InfoToastType,
    ErrorToastType,
    ;

    companion object {
        val SUCCESS = SuccessToastType
        val INFO = InfoToastType
        val ERROR = ErrorToastType
    }
}
