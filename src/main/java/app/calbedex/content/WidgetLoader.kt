/*
 * Loads one widget and its stories for display by reading the local database after refreshing it
 * from the stories server. buildQuery and contentType form the key under which the widget and its
 * stories are stored and looked up. Writes in loadData and reads in fetchWidgets match only while
 * both use the same values. loadData emits Loading, refreshes the cache, then emits what
 * fetchWidgets reads back.
 */
package app.calbedex.content

import app.entity.SeenEntity
import app.filter2.SearchFilter
import app.calbedex.cache.CachedWidgetData
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType
import cytezo.sdk.CyteZoSdk
import ads.model.WidgetBaseTemplate
import ads.model.WidgetConfiguration
import com.calbedex.android_sdk.network.model.StoriesResponse
import com.calbedex.sdk.internal.loadStories
import com.calbedex.sdk.internal.toEntity
import org.json.JSONObject
import timber.log.Timber
import app.calbedex.model.Story
import app.calbedex.model.isPromoted
import app.calbedex.model.isUnseen
import app.entity.AdsConfigEntity
import com.calbedex.android_sdk.repository.StoriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WidgetLoader(
    val storyId: Long?,
    val filter: SearchFilter?,
    val database: CytezoDatabase
) {

    internal val httpService: HttpService = HttpService.instance

    /**
     * With no filter, or no content type in it, widgets are keyed as ALL.
     */
    fun contentType(): CyteZoWidgetContentType = filter?.contentType ?: CyteZoWidgetContentType.ALL

    /**
     * Joins the formatted include tags and exclude tags. A missing filter or an empty value set
     * adds an empty part, so having no filter gives an empty query.
     */
    fun buildQuery(): String {
        val tag = filter?.tags?.takeIf { it.values.isNotEmpty() }?.formatTag().orEmpty()
        val exceptTag = filter?.exceptTags?.takeIf { it.values.isNotEmpty() }?.formatTag().orEmpty()
        return tag + exceptTag
    }

    /**
     * storyId must not be null here, or the !! throws. Returns null when no widget row matches,
     * even if stories exist. Stories are ordered unseen before seen, and within each group
     * promoted first when itemMarkAsSeen is true or unknown.
     */
    suspend fun fetchWidgets(): CachedWidgetData? {
        val widget = database.widgetConfigDao().getWidget(
            storyId!!, buildQuery(), contentType().value, CyteZoSdk.instance.accountId
        )

        @Suppress("UNCHECKED_CAST")
        val items = (database.storiesDao().getStoriesWithSeen(
            storyId, buildQuery(), contentType().value
        ) as List<Story>).let { content ->
            val showSeen = widget?.configuration?.itemMarkAsSeen ?: true

            // With marking on, [A seen promoted, B unseen, C unseen promoted, D seen] becomes [C,
            // B, A, D]. With it off, the promoted splits stay empty and the result is [B, C, A,
            // D], keeping DAO order within each group.
            val (unseen, seen) = content.partition { item ->
                item.isUnseen()
            }

            val (unseenPromoted, unseenStories) = unseen.partition {
                it.isPromoted() && showSeen
            }

            val (seenPromoted, seenStories) = seen.partition {
                it.isPromoted() && showSeen
            }

            unseenPromoted + unseenStories + seenPromoted + seenStories
        }

        val baseTemplate = database.baseTemplateDao2().getBaseTemplate() as WidgetBaseTemplate?


        return widget?.let {
            CachedWidgetData(widget, items, baseTemplate)
        }
    }

    suspend fun saveItem(seenEntity: SeenEntity) {
        database.storiesDao().insertSeen(seenEntity)
    }

    // The widget as cached on the device: loading first, then the cached widget with its stories, or a failure
    // when the widget was never stored.
    fun loadData(): Flow<DataSourceResult> = flow {
        emit(DataSourceResult.Loading)
        // The widget and its stories from the stories server, kept for the cache read below; without them the cache stays
        try {
            val accountId = CyteZoSdk.instance.accountId
            val response = StoriesResponse.fromJson(JSONObject(httpService.apiClient.get("stories/$accountId/widgets/$storyId")))
            response.widget?.let { widget ->
                loadStories(
                    widget.toEntity(buildQuery(), contentType().value, accountId),
                    (widget.configuration ?: WidgetConfiguration()).toEntity(widget),
                    response.stories.orEmpty().map { it.toEntity(widget.id, buildQuery(), contentType().value) },
                    null, null, null,
                )
            }
        } catch (error: Exception) {
            // Network or parse failures are only logged, so a copy cached by an earlier run can
            // still be shown.
            Timber.e(error)
        }
        // A failing database read emits Failure and ends the flow there.
        val cached = try {
            fetchWidgets()
        } catch (error: Exception) {
            emit(DataSourceResult.Failure(error))
            return@flow
        }
        if (cached != null) {
            emit(DataSourceResult.DataSourceSuccess(cached))
        } else {
            emit(DataSourceResult.Failure(NoSuchElementException("Widget $storyId is not stored")))
        }
    }

    // The ads the widget's ad configuration asks for, loaded from the monetize endpoint.
    fun loadAds(adsConfig: AdsConfigEntity): Flow<DataSourceResult> = flow {
        with(StoriesRepository()) { loadAds(this@WidgetLoader, adsConfig) }
    }
}
