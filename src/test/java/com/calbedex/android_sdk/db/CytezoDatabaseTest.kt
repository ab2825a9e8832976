/*
 * Checks the stories table through its DAO on Robolectric's application. Replacing a widget's
 * stories stores them under widget 7 and placement "home", and another placement reads none.
 * Removing stale stories keeps only the stories in the passed list.
 */
package com.calbedex.android_sdk.db

import app.entity.StoryEntity
import com.calbedex.android_sdk.shared.CyteZoWidgetContentType
import com.calbedex.android_sdk.shared.StoryType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CytezoDatabaseTest {
    /**
     * The asserts compare freshly built entities with stored ones, so they need equal fields to
     * make equal entities. The id sets the hash, title, link and date.
     */
    private fun story(id: Long) = StoryEntity(
        id, 7L, "home", listOf("fuel", "coffee"), "all", "h$id", "Story $id", "https://stories/$id", false,
        null, null, null, null, null, null, null, null, true, Date(1_000L * id), null, StoryType.DEFAULT
    )

    @Test
    fun widgetStoriesRoundTripAndStaleOnesGo() = runBlocking {
        val dao = CytezoDatabase.getDatabase(RuntimeEnvironment.getApplication()).storiesDao()
        dao.replaceWidgetStories(7L, listOf(story(1), story(2), story(3)), "home", CyteZoWidgetContentType.ALL)

        // Stored order isn't asserted, so the rows are sorted by id first.
        val stored = dao.getStories(7L, "home", "all") as List<*>
        assertEquals(listOf(story(1), story(2), story(3)), stored.sortedBy { (it as StoryEntity).id })
        assertEquals(emptyList<StoryEntity>(), dao.getStories(7L, "other", "all"))

        // Of the three, only story 2 is in the list, and it is the only one left.
        dao.removeStaleStories(7L, listOf(story(2)), "home", CyteZoWidgetContentType.ALL)
        assertEquals(listOf(story(2)), dao.getStories(7L, "home", "all"))
    }
}
