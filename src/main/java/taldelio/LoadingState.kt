/*
 * TaldeLioState that wraps the state it replaced, printed as Loading(previousState=...).
 */
package taldelio

data class LoadingState(val previousState: TaldeLioState) : TaldeLioState() {
    override fun toString(): String {
        return "Loading(previousState=$previousState)"
    }
}
