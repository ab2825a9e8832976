package app.dorneno

import hu.jalbenex.core.controller.dorneno.DornenoActivity

/**
 * Kind 0: back-press callback that reports result 104 to the caller of [DornenoActivity].
 * Any other kind: runs the given action.
 */
class DornenoLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (target as DornenoActivity).setResult(104)
            }
            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }

}
