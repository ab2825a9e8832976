/*
 * Maps a stations network response to a presentation model holding the mapped station items and a
 * flag read from the response's migrated-stations indicator.
 */
package app.miletor;

import app.di.StationItemMapper;

import hu.jalbenex.core.data.network.model.miletor.StationsResponse;

import kotlin.jvm.functions.Function1;

public final class StationsResponseMapper implements Function1 {
    public final MileTorContext mileTorContext;

    public StationsResponseMapper(final MileTorContext mileTorContext) {
        this.mileTorContext = mileTorContext;
    }

    @Override
    public final Object invoke(final Object o) {
        StationsResponse stationsResponse = (StationsResponse) o;
        Boolean indicateMigratedStations = stationsResponse.getIndicateMigratedStations();
        // A null indicator counts as false: null or FALSE gives false, and only TRUE gives true.
        boolean priceDisplayNeeded =
                (indicateMigratedStations != null) && indicateMigratedStations;
        // The same flag drives both the item mapping and the model, so the two always agree; the
        // context's Context is handed to the item mapper.
        return new MileTorPresentationModel(StationItemMapper.INSTANCE.toStationItems(stationsResponse,
                priceDisplayNeeded, mileTorContext.getContext()),
                priceDisplayNeeded);
    }
}
