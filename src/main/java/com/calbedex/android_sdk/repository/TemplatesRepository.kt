package com.calbedex.android_sdk.repository

import app.entity.BaseTemplate
import app.network.Resource
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.network.RequestStatus
import com.calbedex.android_sdk.network.http.HttpService
import cytezo.sdk.CyteZoSdk as SdkCore
import org.json.JSONException
import org.json.JSONObject
import app.calbedex.model.Story

/**
 * Minimal repository for fetching and storing HTML base template in the database.
 */
internal class TemplatesRepository(val database: CytezoDatabase) {

    val httpServiceLazy: Lazy<HttpService> = lazy(HttpServiceProvider)

    var templateStatus: BaseHtmlTemplateStatus = BaseHtmlTemplateStatus.IDLE

    // The stories of the widget last loaded; their pages are drawn on the base template.
    var stories: List<Story> = emptyList()
        private set

    fun setStories(stories: List<Story>) {
        this.stories = ArrayList(stories)
    }


    /**
     * Loads base template from server
     *
     * This function does nothing if base template is already loaded or loading.
     */

    suspend fun loadBaseTemplate() {

        if (templateStatus == BaseHtmlTemplateStatus.SYNCING) return
        if (templateStatus == BaseHtmlTemplateStatus.SUCCESS) return

        templateStatus = BaseHtmlTemplateStatus.SYNCING

        val result = getRawTemplate()
        if (result.status == RequestStatus.SUCCESS) {
            templateStatus = BaseHtmlTemplateStatus.SUCCESS
            result.data?.let {
                // Extract html code inside JSON
                val json = try { JSONObject(it) } catch (e: JSONException) { null }
                val parsedHtml = if (json != null && json.has("html")) {
                    json.getString("html")
                } else null
                if (parsedHtml == null) templateStatus = BaseHtmlTemplateStatus.FAILED
                parsedHtml?.let { html -> database.baseTemplateDao().insertBaseTemplate(BaseTemplate(1L, html)) }
            }
        } else if (result.status == RequestStatus.FAILED) {
            templateStatus = BaseHtmlTemplateStatus.FAILED
        }
    }

    object HttpServiceProvider : (() -> HttpService) by { HttpService.instance }

    //Downloads template from server.
    private suspend fun getRawTemplate(): Resource<String> = try {
        val webStoriesEndpoi = "stories/${SdkCore.instance.accountId}/base-template/mobile"
        val html: String = httpServiceLazy.value.apiClient.get(webStoriesEndpoi)
        Resource.Success(html)
    } catch (e: Exception) {
        Resource.Failure(e)
    }


}
