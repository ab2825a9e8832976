// Stand-in for Play In-App Review's ReviewInfo (com.google.android.play:review), not served here.
package com.google.android.play.core.review

class ReviewInfo internal constructor()
