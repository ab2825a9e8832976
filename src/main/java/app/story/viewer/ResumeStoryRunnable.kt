/*
 * Wraps a resume callback as a Runnable that calls it on each run.
 */
package app.story.viewer

internal class ResumeStoryRunnable(private val resumeStory: () -> Unit) : Runnable {
    override fun run() {
        resumeStory()
    }
}
