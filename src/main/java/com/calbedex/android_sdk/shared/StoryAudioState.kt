/*
 * Enumerates the two story audio states, muted and unmuted.
 */
package com.calbedex.android_sdk.shared

enum class StoryAudioState(value: String) {
    MUTED("MUTED"),
    UNMUTED("UNMUTED")
}
