package app.dorneno

import app.remote.CustomerInteractor
import app.remote.SignOut

/** Aggregates the interactors used by the dorneno flow. */
class ConsentInteractors(

    val customerInteractor: CustomerInteractor,

    /** Logs out the user from the application. */
    val logOutInteractor: SignOut,

    ) {

}
