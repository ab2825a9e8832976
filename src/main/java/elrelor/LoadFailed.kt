/*
 * Singleton UI event that loadMetadata emits when fetching metadata fails.
 */
package elrelor

import mvi.UiEvent

object LoadFailed : UiEvent
