/*
 * Fetches the account's ad items and reports the outcome to a flow collector. loadAds emits a
 * DataSourceSuccess, runs makeRawCall, and then emits an update with the parsed ads, a failure, or
 * another DataSourceSuccess, depending on the returned status. makeRawCall catches request and
 * parsing exceptions and returns them as Resource.Failure.
 */
package com.calbedex.android_sdk.repository

import ads.model.AdsResponse
import ads.model.Story
import app.calbedex.content.DataSourceResult
import app.calbedex.content.WidgetLoader
import app.entity.AdsConfigEntity
import app.network.Resource
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.repository.exceptions.JSONParsingException
import com.calbedex.android_sdk.repository.exceptions.NetworkLoadException
import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import com.calbedex.android_sdk.shared.StoryType
import kotlinx.coroutines.flow.FlowCollector
import cytezo.sdk.CyteZoSdk as SdkCore
import java.net.UnknownHostException
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads Stories and Ads
 */

internal class StoriesRepository {

    /**
     * Because this is an extension on FlowCollector, callers need a collector receiver, such as
     * the body of a flow builder.
     */
    suspend fun FlowCollector<DataSourceResult>.loadAds(
        httpHolder: WidgetLoader,
        adRequest: AdsConfigEntity,
    ) {

        emit(DataSourceResult.DataSourceSuccess())

        val result = makeRawCall(httpHolder.httpService, adRequest)

        when (result.status) {
            RequestStatus.SUCCESS -> {
                // A success with null data emits nothing more, so the initial DataSourceSuccess
                // stays the last value.
                if (result.data != null) {
                    emit(DataSourceResult.DataSourceUpdate(result.data))
                }
            }
            // A failure without an attached error is reported as a NetworkLoadException.
            RequestStatus.FAILED -> emit(DataSourceResult.Failure(result.error ?: NetworkLoadException()))
            else -> emit(DataSourceResult.DataSourceSuccess())
        }
    }

    private suspend fun makeRawCall(httpService: HttpService, adRequest: AdsConfigEntity)
            : Resource<AdsResponse> {
        return try {
            val accountId = SdkCore.instance.accountId
            // Yields an endpoint such as
            // monetize/v1/<accountId>/items?expand=html&provider=<provider value>, with the
            // provider value inserted as is.
            val params = "?expand=html&provider=${adRequest.provider.value}"
            val endpoint = "monetize/v1/$accountId/items$params"
            val payload = httpService.apiClient.get(endpoint)
            // A payload that is not JSON, or that lacks an "ads" array, throws JSONException here
            // and is reported as a JSONParsingException.
            val rawOldAds = JSONObject(payload).getJSONArray("ads")
            val ads: MutableList<Story> = ArrayList()
            for (i in 0 until rawOldAds.length()) {
                ads.add(Story.StoryParser.fromJson(rawOldAds.getJSONObject(i)))
            }
            // Marks every parsed entry as an AD story, replacing whatever storyType parsing set.
            for (ad in ads) {
                ad.storyType = StoryType.AD
            }
            Resource.Success(AdsResponse(ads))
        } catch (unknown: JSONException) {
            // Throws if the SDK instance was never initialized
            SdkCore.instance
            Resource.Failure(
                JSONParsingException(
                    unknown
                )
            )

        } catch (e: UnknownHostException){
            // Throws if the SDK instance was never initialized
            SdkCore.instance
            // A failed host lookup is reported as having no internet connection.
            Resource.Failure(NoInternetConnectionException(e))
        } catch (unknown: Exception) {
            // Throws if the SDK instance was never initialized
            SdkCore.instance
            // Any other exception is returned unwrapped; this catch must stay last, because placed
            // earlier it would absorb the two more specific cases.
            Resource.Failure(unknown)
        }
    }
}
