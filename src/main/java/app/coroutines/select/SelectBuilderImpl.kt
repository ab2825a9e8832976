/*
 * Keeps a select's lifecycle in one volatile field that changes only through compare-and-set on
 * STATE_UPDATER, rereading and retrying whenever another thread wins. selectOrRegister adds clause
 * objects to a list held in that field. e, which is also reached through invoke, replaces any
 * state except COMPLETED_STATE with CANCELLED_STATE.
 */
package app.coroutines.select

import Ah.U0_2
import Ah.g_2
import Ah.h_2
import Gh.B_2
import app.coroutines.select.SelectStates.CANCELLED_STATE
import app.coroutines.select.SelectStates.COMPLETED_STATE
import app.coroutines.select.SelectStates.REG_STATE
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@PublishedApi
internal class SelectBuilderImpl<R> : g_2(), SelectInstance<R>, U0_2 {

    /**
     * Starts at REG_STATE, becomes a list after the first registration, and becomes
     * CANCELLED_STATE after e.
     */
    @Volatile
    private var state: Any? = REG_STATE

    override fun a(node: B_2<*>?, index: Int) {
    }

    override fun trySelect(clauseObject: Any?, result: Any?): Boolean {
        return selectOrRegister(clauseObject) == 0
    }

    /**
     * Example: a state of [a, b] is swapped for CANCELLED_STATE. If another thread changes the
     * field during the swap, the loop rereads it and tries again. It stops without any change once
     * COMPLETED_STATE is seen.
     */
    override fun e(cause: Throwable?) {
        while (true) {
            val old = state
            if (old === COMPLETED_STATE) {
                break
            } else {
                val new = CANCELLED_STATE
                while (true) {
                    if (STATE_UPDATER.compareAndSet(this, old, new)) {
                        return
                    }
                    if (STATE_UPDATER.get(this) !== old) {
                        break
                    }
                }
            }
        }
    }

    // 1: registered, 2: cancelled, 3: already completed.
    fun selectOrRegister(desc: Any?): Int {
        while (true) {
            val curState = STATE_UPDATER.get(this)
            when (curState) {
                is h_2 -> {}
                COMPLETED_STATE, is SelectBuilderImpl<*>.CancelNode -> return 3
                CANCELLED_STATE -> return 2
                REG_STATE -> {
                    // The first registration wraps desc in a one-element list.
                    val newState = listOf(desc)
                    while (true) {
                        if (STATE_UPDATER.compareAndSet(this, curState, newState)) {
                            return 1
                        }
                        if (STATE_UPDATER.get(this) !== curState) {
                            break
                        }
                    }
                }
                is List<*> -> {
                    // plus builds a new list and leaves the old one unchanged for any reader still
                    // holding it, so [a] plus b gives [a, b].
                    val newState = (curState as Collection<Any?>) + desc
                    while (true) {
                        if (STATE_UPDATER.compareAndSet(this, curState, newState)) {
                            return 1
                        }
                        if (STATE_UPDATER.get(this) !== curState) {
                            break
                        }
                    }
                }
                else -> throw IllegalStateException("Unexpected state: $curState".toString())
            }
        }
    }

    override fun invoke(cause: Throwable) {
        e(cause)
    }

    inner class CancelNode

    companion object {
        @JvmField
        val STATE_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(SelectBuilderImpl::class.java, Any::class.java, "state")
    }

}
