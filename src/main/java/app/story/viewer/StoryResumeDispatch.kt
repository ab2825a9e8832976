package app.story.viewer

// Written out from DispatchRunnable.kt (kept out of the build: its second branch is the decompiled body of
// Compose's content-capture runnable, on the runtime's obfuscated members). The story viewer only posts kind 0:
// run the given function (resume the story) on the main thread.
internal class DispatchRunnable(private val run: Any?, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) {
            // Resume the story
            @Suppress("UNCHECKED_CAST")
            val resumeStory = run as () -> Unit
            resumeStory()
        }
    }
}
