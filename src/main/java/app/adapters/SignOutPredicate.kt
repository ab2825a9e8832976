/*
 * Matches any item that is a SignOut, whatever the list or position.
 */
package app.adapters

import hu.jalbenex.core.domain.model.profile.SignOut

object SignOutPredicate : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(data: Any?, list: List<*>, position: Int): Boolean {
        return data is SignOut
    }
}
