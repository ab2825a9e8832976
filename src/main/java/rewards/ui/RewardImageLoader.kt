package rewards.ui

import android.widget.ImageView

/** Loads a challenge's reward image into the challenge card's image view. */
interface RewardImageLoader : (ImageView) -> Unit
