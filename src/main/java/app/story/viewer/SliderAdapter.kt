/*
 * Feeds a ViewPager2 one StoryPageFragment for each entry of its story list, and builds a page
 * only when the pager asks for its position. The owner fills the list and the settings fields on
 * the adapter, which holds them for other code. Only the story, its position and the experience
 * type are copied into a page when it is created.
 */
package app.story.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.calbedex.model.Story
import app.entity.AdsConfigEntity
import com.calbedex.android_sdk.shared.CyteZoURLPresentationBehaviour
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.slider.StoryPageFragment
import java.lang.ref.WeakReference
import story.DynamicData

// The pages of the story viewer: one StoryPageFragment a story, with the viewer's settings each page reads.
class SliderAdapter : FragmentStateAdapter {

    // The viewer that shows the pages (the viewer's navigator or the slider activity).
    val host: WeakReference<*>

    /**
     * The pages' lifecycle follows this fragment. The host is held weakly, so its get can return
     * null once the viewer is gone.
     */
    constructor(fragment: Fragment, host: WeakReference<*>) : super(fragment) {
        this.host = host
    }

    /**
     * The pages' lifecycle follows this activity instead of a fragment.
     */
    constructor(activity: FragmentActivity, host: WeakReference<*>) : super(activity) {
        this.host = host
    }

    /**
     * The pager reads its count from this list, so changes made after the adapter is attached need
     * a RecyclerView notify call to appear.
     */
    val stories: MutableList<Story> = ArrayList()

    /**
     * Returns the same list object, not a copy, so edits through either name show in both.
     */
    val items: MutableList<Story>
        get() = stories

    /**
     * While null, every page is created as a STORY.
     */
    var experienceType: WidgetExperienceType? = null

    var dynamicData: Array<DynamicData>? = null

    var urlPresentationBehaviour: CyteZoURLPresentationBehaviour? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var audioController: StoryAudioController

    var adsConfig: AdsConfigEntity? = null

    var safeAreaTopPadding: Int = 0

    var safeAreaBottomPadding: Int = 0

    var startIndex: Int = 0

    var pendingKey: String? = null

    override fun getItemCount(): Int = stories.size

    /**
     * Fields other than the story, the position and the experience type are not passed to the page
     * here. A position outside the list throws on the index.
     */
    override fun createFragment(position: Int): Fragment =
        StoryPageFragment().apply {
            storyData = stories[position]
            this.position = position
            this.experienceType = this@SliderAdapter.experienceType ?: WidgetExperienceType.STORY
        }
}
