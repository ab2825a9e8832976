/*
 * Bundles the MileTorInteractor and a Context so station fetching and mapping reach both through
 * one object.
 */
package app.checklocation

import android.content.Context
import app.remote.MileTorInteractor

class MileTorDependencies(
    val mileTorInteractor: MileTorInteractor,
    val context: Context
)
