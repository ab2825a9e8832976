/*
 * Declares Retrofit calls for station data. They fetch station metadata (path version v1), measure
 * the distance from an origin point to one station, and search stations with a POST body wrapped
 * in BaseRequest.
 */
package app.network.api

import hu.jalbenex.core.data.network.model.BaseRequest
import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.data.network.model.miletor.StationsRequest
import hu.jalbenex.core.data.network.model.miletor.StationsResponse
import hu.jalbenex.core.data.network.model.miletor.distancematrix.MileTorOnRouteDistanceResponse

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MileTorApi {
    @GET("api/miletor/v1/stations/metadata")
    suspend fun getStationMetadata(): Response<BaseResponse<StationMetadata>>

    /**
     * Both coordinates and the station id go into the query string. All three are non-null, so
     * every request carries all three parameters.
     */
    @GET("api/miletor/v0/stations/distance")
    suspend fun getStationDistance(
        @Query("originLatitude") originLatitude: Double,
        @Query("originLongitude") originLongitude: Double,
        @Query("stationId") stationId: String
    ): Response<BaseResponse<MileTorOnRouteDistanceResponse>>

    @POST("api/miletor/v0/stations")
    suspend fun findStations(@Body request: BaseRequest<StationsRequest>): Response<BaseResponse<StationsResponse>>
}
