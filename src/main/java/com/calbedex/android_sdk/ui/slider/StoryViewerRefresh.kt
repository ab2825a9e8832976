/*
 * Rebuilds a StoryViewer from its savedState bundle. It applies the window theme, reads the flags
 * and paddings, and picks pager orientation and transformer by experience type. It gives the
 * adapter audio and URL behaviour parsed from enum names. It then loads stories for the widget
 * through a WidgetLoader and the shared listener registry. When the widget's ad config is enabled,
 * it passes ad stories from the bundle to insertSpacedItems. Last, it fills the adapter, attaches
 * it to the pager, and closes the viewer if no stories are left. Being suspend, it must run in a
 * coroutine, and savedState must already hold the bundle, as StoryViewerActivity sets it.
 */
package com.calbedex.android_sdk.ui.slider

import android.os.Build
import androidx.viewpager2.widget.ViewPager2
import android.view.WindowManager
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.WidgetExperienceType
import app.filter2.SearchFilter
import effects.StoryPageTransformer
import app.entity.StoryEntity
import ads.model.Story
import relation.AdEntity
import relation.StoryRelation
import app.calbedex.content.WidgetLoader
import app.calbedex.model.entity
import cytezo.sdk.CyteZoSdk as SdkCore
import story.DynamicData
import app.util.ThemeConfiguration
import theme.WindowThemeHelper
import app.story.viewer.ListenerRegistry
import app.story.viewer.StoryAudioController
import viewer.ViewPagerSyncRunnable

suspend fun StoryViewer.refreshStoryViewerData() {
    val args = savedState
    val themeConfiguration = args.getParcelable<ThemeConfiguration>("ACTIVITY_THEME_CONFIGURATION")
    val window = requireActivity().window
    WindowThemeHelper.apply(themeConfiguration, window)

    // Missing keys read as false for booleans and 0 for the numeric keys read below.
    hasPendingWork = args.getBoolean("item_mark_as_seen")
    val widgetId = args.getLong("widgetId")
    val id = args.getLong("id")
    val safeAreaTopPadding = args.getInt("SAFE_AREA_TOP_PADDING")
    val safeAreaBottomPadding = args.getInt("SAFE_AREA_BOTTOM_PADDING")
    pendingKey = args.getString("query_params")

    // Any value other than "SHORTS", including a missing key, gives STORY.
    experienceType = when (args.getString("experience_type")) {
        "SHORTS" -> WidgetExperienceType.SHORTS
        else -> WidgetExperienceType.STORY
    }

    when (experienceType) {
        WidgetExperienceType.SHORTS -> {
            viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
            // The display cutout mode only exists from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                requireActivity().window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        else -> {
            viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager2.canScrollVertically(-1)
            viewPager2.setPageTransformer(StoryPageTransformer())
        }
    }
    sliderAdapter.experienceType = experienceType

    val widgetConfig = args.getParcelable<SearchFilter>("widgetConfig")
    // Elements that are not DynamicData are dropped. The result is null when the key is absent.
    sliderAdapter.dynamicData = args.getParcelableArray("DYNAMIC_DATA")
        ?.filterIsInstance<DynamicData>()?.toTypedArray()

    val audioBehaviour = args.getString("AUDIO_BEHAVIOUR", "APPLY_CHANGE_FOR_SINGLE_STORY")
    // The default name is used only when the key is absent or null. A name that matches no
    // constant makes valueOf throw IllegalArgumentException, and the same holds for the audio
    // enums below.
    sliderAdapter.urlPresentationBehaviour = CyteZoURLPresentationBehaviour.valueOf(
        args.getString("URL_PRESENTATION_BEHAVIOUR", "EXTERNAL_BROWSER")
    )
    val defaultState = args.getString("AUDIO_DEFAULT_STATE", "UNMUTED")
    val unmuteOnOutputRouteChange =
        args.getBoolean("AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE", true)

    sliderAdapter.audioController = StoryAudioController(
        StoryAudioBehaviour.valueOf(audioBehaviour),
        StoryAudioState.valueOf(defaultState),
        unmuteOnOutputRouteChange,
        widgetId
    )
    val instance = SdkCore.instance
    val database = instance.database

    storiesRepository = WidgetLoader(widgetId, widgetConfig, database)
    // The shared registry list is the source of the adapter's stories. The start index is looked
    // up in it only after the ad step below.
    val stories = ListenerRegistry.INSTANCE.storyListeners

    val adsConfig = storiesRepository.database.widgetDao().getAdConfig(widgetId)

    if (adsConfig != null) {
        sliderAdapter.adsConfig = adsConfig
        if (adsConfig.enabled) {
            // The viewer is paused whenever ads are enabled, even if no ad array is present in the
            // bundle.
            isPaused = true
            // The CUSTOM provider reads "CUSTOM_ADS" as AdEntity items, and every other provider
            // reads "ads" as Story items. A missing array skips insertion, and an element of
            // another type fails the cast.
            if (adsConfig.provider == AdsConfigProvider.CUSTOM) {
                val adEntities = args.getParcelableArray("CUSTOM_ADS")
                if (adEntities != null) {
                    StoryViewer.insertSpacedItems(
                        this,
                        stories,
                        adEntities.map { (it as AdEntity).toStory() }.toTypedArray(),
                        adsConfig,
                    )
                }
            } else {
                val ads = args.getParcelableArray("ads")
                if (ads != null) {
                    StoryViewer.insertSpacedItems(
                        this,
                        stories,
                        ads.map {
                            it as Story
                            // Each ad Story becomes a StoryRelation. Missing posters become empty
                            // strings, two fields are fixed at "" and "all", and the two other
                            // relation parts are null.
                            StoryRelation(
                                StoryEntity(
                                    it.id,
                                    widgetId,
                                    "",
                                    it.tags,
                                    "all",
                                    it.handle,
                                    it.name,
                                    it.url,
                                    it.live,
                                    it.originalPoster ?: "",
                                    it.resizedPoster ?: "",
                                    it.thumbnail,
                                    it.posterPortrait,
                                    it.posterLandscape,
                                    it.posterSquare,
                                    it.content,
                                    it.deeplink,
                                    it.published,
                                    it.publishedAt,
                                    it.updatedAt,
                                    it.storyType,
                                ),
                                null,
                                null,
                            )
                        }.toTypedArray(),
                        adsConfig,
                    )
                }
            }
        }
    }

    // This is -1 when the id is not found, and that -1 is passed to both the adapter's startIndex
    // and currentIndex. With ids [3, 7, 9] and id 7, it is 1.
    val startIndex = stories.indexOfFirst { it.entity.id == id }
    sliderAdapter.safeAreaTopPadding = safeAreaTopPadding
    sliderAdapter.safeAreaBottomPadding = safeAreaBottomPadding
    // Clearing first means the adapter holds only this load's stories, never leftovers from an
    // earlier refresh.
    sliderAdapter.stories.clear()
    if (stories.isNotEmpty()) {
        sliderAdapter.stories.addAll(stories)
    }
    sliderAdapter.startIndex = startIndex
    sliderAdapter.pendingKey = this.pendingKey
    currentIndex.set(startIndex)
    // The adapter is attached only after all its fields are set, so the first bind sees the final
    // values.
    viewPager2.adapter = sliderAdapter
    // Posting runs the sync on a later main-thread pass, after the pager has the adapter.
    viewPager2.post(ViewPagerSyncRunnable(this, 0))
    // An empty list closes the viewer, but only after the adapter and pager are already set up.
    if (stories.isEmpty()) {
        closeViewer()
    }
}
