package app.authorization.registration

import hu.jalbenex.core.ui.authorization.registration.RegistrationViewModel
import app.rewards.TabConfig

// Type 0 forwards registration errors; any other type matches a tab by its fragment creator.
class ListCallbackDispatcher(val target: Any, val type: Int) :
    Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> {
                (target as RegistrationViewModel)
                    .handleRegistrationErrors(p1 as List<Nothing>, null)
                Unit
            }
            else -> ((p1 as TabConfig).fragmentCreator == target as Function0<*>)
        }
    }
}
