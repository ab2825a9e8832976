package com.calbedex.android_sdk.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calbedex.model.AdEntity
import app.calbedex.model.Story
import java.util.concurrent.atomic.AtomicBoolean
import widget.WidgetConfigResolver

// The stories of a stories widget, one StoryItem a story; a tap marks the story seen and opens it in the viewer.
class StoriesAdapter(
    // Told of the story the user picked (the widget marks it seen).
    val storyCallback: (Story) -> Unit,
    // Opens the picked story (its index in the list and the view it was picked on).
    val onStoryClick: (Story, Int, View) -> Unit
) : RecyclerView.Adapter<StoriesAdapter.ViewHolder>() {

    var widgetLayout: WidgetLayout = WidgetLayout.DYNAMIC

    var widgetTheme: WidgetConfigResolver? = null

    // The stories shown (at most the widget's limit) and all the widget's stories.
    val stories: MutableList<Story> = ArrayList()

    val allStories: MutableList<Story> = ArrayList()

    val items: MutableList<Story>
        get() = stories

    // The ids of all the widget's stories, in order: the viewer pages through them.
    var storyIds: LongArray = LongArray(0)

    // The height the widget gives its stories list, in px.
    var totalHeight: Int = 0

    // The ads loaded for the widget's ad configuration: the viewer shows them between the stories.
    var ads: Array<AdEntity> = emptyArray()
        private set

    // Set while a tap is handled: taps that follow within half a second are ignored.
    val resetting = AtomicBoolean(false)

    fun setAds(ads: Array<AdEntity>) {
        this.ads = ads
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = stories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = StoryItem(parent.context)
        item.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val story = stories[position]
        val item = holder.itemView as StoryItem
        item.bind(widgetTheme, story, widgetLayout, totalHeight, position, stories.size)
        item.setOnClickListener { view ->
            if (!resetting.getAndSet(true)) {
                openStory(story, view, holder, this)
                view.postDelayed({ resetting.set(false) }, RESET_DELAY_MS)
            }
        }
    }

    companion object {
        private const val RESET_DELAY_MS = 500L

        // Marks the story picked and opens it at the holder's place in the list.
        fun openStory(story: Story, view: View, holder: ViewHolder, adapter: StoriesAdapter) {
            adapter.storyCallback(story)
            val index = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: adapter.stories.indexOf(story)
            adapter.onStoryClick(story, index, view)
        }
    }
}
