// Stand-in for Google Play services' com.google.android.gms.common.api.internal.TaskApiCall: one call to a Play
// services API, made with its builder.
package apimanager

class ApiCall private constructor(
    val features: Array<String>,
    val runner: Runnable?,
    val resolveMissingFeatures: Boolean,
    val methodKey: Int
) {
    class Builder {
        var features: Array<String> = emptyArray()
        var runner: Runnable? = null
        var resolveMissingFeatures: Boolean = true
        var methodKey: Int = 0

        fun build(): ApiCall = ApiCall(features, runner, resolveMissingFeatures, methodKey)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
