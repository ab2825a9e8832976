package transition

import android.app.SharedElementCallback

/** A shared element callback that changes nothing, so the exit transition keeps its views as they are. */
class NoOpSharedElementCallback : SharedElementCallback()
