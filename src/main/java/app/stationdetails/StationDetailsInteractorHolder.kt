/*
 * Wraps the interactor that the presenter uses to request station distances.
 */
package app.stationdetails

import app.remote.MileTorInteractor

internal class StationDetailsInteractorHolder(val mileTorInteractor: MileTorInteractor)
