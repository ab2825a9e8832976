/*
 * Sets up the slider screen from the intent's "data" bundle. It applies the theme, chooses shorts
 * or story mode for the pager and adapter, and builds the URL and audio settings from bundle
 * strings. It then creates the widget repository that the JS-interface lambdas save through, and
 * passes ads to addAds when the stored ads config enables them. Finally it fills the adapter from
 * the registry's story list, starts at the requested story, and closes the activity when the list
 * is empty.
 */
package com.calbedex.android_sdk.ui.slider

import effects.StoryPageTransformer
import android.os.Build
import androidx.viewpager2.widget.ViewPager2
import com.salesforce.marketingcloud.messages.iam.n_2
import com.calbedex.android_sdk.db.CytezoDatabase
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import com.calbedex.android_sdk.shared.WidgetExperienceType
import app.entity.StoryEntity
import app.filter2.SearchFilter
import ads.model.Story
import relation.AdEntity
import relation.StoryWithRelations
import app.calbedex.content.WidgetLoader
import cytezo.sdk.CyteZoSdk
import story.DynamicData
import theme.WindowThemeHelper
import app.util.ThemeConfiguration
import viewer.CameraStateInfo
import app.story.viewer.ListenerRegistry
import app.story.viewer.StoryAudioController

class SliderActivityOnCreateLambda(private val activity: SliderActivity) {
    /**
     * With no intent or no "data" bundle this returns at once, and the activity is left open and
     * unconfigured.
     */
    suspend fun invoke() {
        // 1. Extract and validate the bundle
        val bundle = activity.intent?.getBundleExtra("data") ?: return

        // 2. Configure Theme and Metadata
        val theme: ThemeConfiguration? =
            bundle.getParcelable("ACTIVITY_THEME_CONFIGURATION")
        // A missing theme parcelable gives null, which is passed to WindowThemeHelper as is.
        WindowThemeHelper.apply(theme, activity.window)

        // Defaults to false and is read by SliderActivityJsInterfaceLambdaA to decide whether a
        // viewed story is saved as seen.
        activity.markAsSeen = bundle.getBoolean("item_mark_as_seen", false)
        // callerId keys the audio controller, repository and ads lookup, and id only picks the
        // starting story; both default to 0.
        val callerId = bundle.getLong("widgetId", 0)
        val id = bundle.getLong("id", 0)
        val safeAreaTop = bundle.getInt("SAFE_AREA_TOP_PADDING", 0)
        val safeAreaBottom = bundle.getInt("SAFE_AREA_BOTTOM_PADDING", 0)

        activity.queryParams = bundle.getString("query_params")
        val experienceTypeName =
            bundle.getString("experience_type")
        // Only the exact string "SHORTS" selects shorts mode, so a missing or unknown value falls
        // back to STORY.
        val experienceType =
            if (experienceTypeName == "SHORTS") WidgetExperienceType.SHORTS
            else WidgetExperienceType.STORY

        activity.experienceType = experienceType

        // 3. Configure UI Layout and Transformers based on Experience Type
        when (experienceType) {
            WidgetExperienceType.SHORTS -> {
                activity.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    n_2.a(activity.window.attributes)
                }
            }

            else -> {
                activity.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                activity.viewPager2.canScrollVertically(-1)
                // Only story mode gets a page transformer here.
                activity.viewPager2.setPageTransformer(
                    /* transformer = */ StoryPageTransformer()
                )
            }
        }

        // 4. Initialize Adapter
        val adapter = activity.sliderAdapter
        adapter.experienceType = experienceType

        val widgetFilter: SearchFilter? = bundle.getParcelable("widgetConfig")

        val dynamicDataParcelables = bundle.getParcelableArray("DYNAMIC_DATA")
        // Elements that are not DynamicData are dropped; an absent key makes dynamicData null, not
        // an empty array.
        adapter.dynamicData = dynamicDataParcelables
            ?.filterIsInstance<DynamicData>()
            ?.toTypedArray()

        // Initialize Audio Controller
        val audioBehaviourDefaultValue = "APPLY_CHANGE_FOR_SINGLE_STORY"
        val audioBehaviourStr =
            bundle.getString("AUDIO_BEHAVIOUR", audioBehaviourDefaultValue)

        val presentationBehaviourStr = bundle.getString(
            "URL_PRESENTATION_BEHAVIOUR",
            "EXTERNAL_BROWSER"
        )
        // valueOf throws IllegalArgumentException when the string matches no constant name
        // exactly, and the audio values below behave the same way.
        val urlPresentationBehavior = CyteZoURLPresentationBehaviour
            .valueOf(presentationBehaviourStr)
        adapter.urlPresentationBehaviour = urlPresentationBehavior

        val audioStateStr =
            bundle.getString("AUDIO_DEFAULT_STATE", "UNMUTED")
        val unmuteOnOutputValueChange =
            bundle.getBoolean("AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE", true)

        // If the bundle omits these keys, the controller uses APPLY_CHANGE_FOR_SINGLE_STORY,
        // UNMUTED, and unmuting on output change.
        adapter.audioController = StoryAudioController(
            StoryAudioBehaviour.valueOf(audioBehaviourStr),
            StoryAudioState.valueOf(audioStateStr),
            unmuteOnOutputValueChange,
            callerId
        )

        // The repository must be assigned before the ads lookup below reads its database, and
        // before the JS-interface lambdas save through it.
        val database: CytezoDatabase = CyteZoSdk.instance.database
        // 5. Data Loading & Filtering
        activity.storiesRepository =
            WidgetLoader(callerId, widgetFilter, database)

        // This shared list goes to addAds first and is only then used for the start position and
        // adapter items, so the order matters.
        val storyListeners = ListenerRegistry.instance.storyListeners

        // Handle Custom or In-built Ads
        val adsConfig = activity.storiesRepository.database.getWidgetsDao()
            .findAdsConfig(callerId)

        // A null config adds no ads and leaves adapter.adsConfig unchanged; a disabled config is
        // stored but adds none.
        adsConfig?.let { config ->
            adapter.adsConfig = config
            if (config.enabled) {
                when (config.provider) {
                    AdsConfigProvider.CUSTOM -> {
                        // Each element must be an AdEntity or the cast throws ClassCastException;
                        // a missing array skips addAds.
                        val customAdsParcelables = bundle.getParcelableArray("CUSTOM_ADS")
                        customAdsParcelables?.map { (it as AdEntity).toStory() }?.let { ads ->
                            SliderActivity.addAds(activity, storyListeners, ads.toTypedArray(), config)
                        }
                    }

                    else -> {
                        // Each Story becomes a StoryWithRelations owned by callerId, with audience
                        // "all", no templates or tags, and null posters stored as empty strings.
                        bundle.getParcelableArray("ads")?.map {
                            val story = it as Story
                            StoryWithRelations(
                                entity = StoryEntity(
                                    id = story.id,
                                    widgetId = callerId,
                                    type = "",
                                    tags = story.tags,
                                    audience = "all",
                                    handle = story.handle,
                                    name = story.name,
                                    url = story.url,
                                    live = story.live,
                                    originalPoster = story.originalPoster ?: "",
                                    resizedPoster = story.resizedPoster ?: "",
                                    thumbnail = story.thumbnail,
                                    posterPortrait = story.posterPortrait,
                                    posterLandscape = story.posterLandscape,
                                    posterSquare = story.posterSquare,
                                    content = story.content,
                                    deeplink = story.deeplink,
                                    publisher = story.publisher,
                                    publishedAt = story.publishedAt,
                                    updatedAt = story.updatedAt,
                                    storyType = story.storyType
                                ),
                                templates = null,
                                tags = null
                            )
                        }?.let { ads ->
                            SliderActivity.addAds(
                                activity,
                                storyListeners,
                                ads.toTypedArray(),
                                config
                            )
                        }
                    }
                }
            }

        }

        // 6. Find Position and Update Adapter
        val targetStory = storyListeners.firstOrNull { it.entity.id == id }
        // If no story has the id, firstOrNull gives null and indexOf returns -1; for example, a
        // bundle without "id" looks for id 0 and starts at -1 if no story has it.
        val initialPosition = storyListeners.indexOf(targetStory)

        adapter.safeAreaTop = safeAreaTop
        adapter.safeAreaBottom = safeAreaBottom

        adapter.items.clear()
        if (storyListeners.isNotEmpty()) {
            adapter.items.addAll(storyListeners)
        }

        adapter.initialPosition = initialPosition
        adapter.queryParams = activity.queryParams

        activity.currentIndex.set(initialPosition)

        // 7. View Layout Setup
        activity.viewPager2.post(CameraStateInfo(activity))

        // The pager, adapter and posted CameraStateInfo are all set up before this check, so they
        // still run for an empty list.
        if (storyListeners.isEmpty()) {
            activity.finish()
        }
    }
}
