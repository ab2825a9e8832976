/*
 * Returns the payload of a BaseResponse as a DashboardResponse, and the cast throws on any other
 * payload type.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.dashboard.DashboardResponse

class DashboardResponseExtractor : (BaseResponse<*>) -> DashboardResponse {
    override fun invoke(response: BaseResponse<*>): DashboardResponse = response.response as DashboardResponse
}
