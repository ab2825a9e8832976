/*
 * Receives JSON messages from story page JavaScript through the single bridge method executeAction
 * and routes each one, by its "action" field, to an overridable hook that does nothing by default.
 * The outer object is parsed on the calling bridge thread, but dispatch runs in a coroutine on the
 * main dispatcher, so every hook is invoked on the main thread. Some actions pass the whole
 * message to their hook. Others pull fields from the nested "data" object and skip the hook when a
 * required field is missing or has the wrong type.
 */
package com.calbedex.android_sdk.ui.slider

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import cytezo.sdk.CyteZoSdk

// Abstract class to handle JavaScript interface callbacks
abstract class CytezoJavaScriptInterface {

    /**
     * Main moves hook calls off the WebView bridge thread. SupervisorJob keeps the scope alive
     * when one launched message fails, so later messages are still dispatched.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Each hook below is a no-op until a subclass overrides it. They are reached only through
     * executeAction.
     */
    open fun onStoryStarted(storyId: Long) {}
    
    /**
     * Hooks that take a JSONObject receive the whole message, including its "action" field, not
     * just the nested "data".
     */
    @Throws(JSONException::class)
    open fun onStoryClosed(msg: JSONObject) {}
    
    @Throws(JSONException::class)
    open fun onStorySeen(msg: JSONObject) {}
    
    /**
     * storyId is 0 when the message has no numeric "storyId".
     */
    open fun onStorageGet(storyId: Long, key: String) {}
    
    open fun onStorageSet(key: String, value: String) {}
    
    open fun onStorageClear(key: String) {}
    
    /**
     * Called only for the SHARE_STORY type of STORY_ACTION, with storyId 0 when the id is not an
     * Int.
     */
    open fun onStoryAction(storyId: Long, url: String) {}
    
    open fun onAdLoaded(msg: JSONObject) {}
    
    open fun onAdFailed(msg: JSONObject) {}
    
    /**
     * Called only when the message's data.value is the boolean true.
     */
    open fun onPreventSwipe() {}
    
    open fun onOpenNextStory() {}
    
    open fun onOpenPrevStory() {}
    
    @Throws(JSONException::class)
    open fun onStorySlideOpen(msg: JSONObject) {}
    
    open fun onStoryMuted(msg: JSONObject) {}
    
    open fun onStoryUnmuted(msg: JSONObject) {}
    
    open fun onStoryLoaded(msg: JSONObject) {}

    @JavascriptInterface
    @Throws(JSONException::class)
    fun executeAction(message: String?) {

        message?.let { msg ->
            val jsonObject = JSONObject(msg)
            // When "action" is absent, the fallback branch at the end of the when runs instead of
            // any hook.
            val action = if (jsonObject.has("action")) jsonObject.getString("action") else null
            coroutineScope.launch {
                action?.let { act ->
                    when (act) {
                        "STORY_ANALYTICS_EVENT" -> {
                            val data = if (jsonObject.has("data")) jsonObject.getJSONObject("data") else null

                            data?.let { d ->
                                val eventAction = if (d.has("action")) d.getString("action") else null
                                eventAction?.let { act ->
                                    if (act == "story_started") {
                                        // story_id may be a number or a numeric string: 42 or "42"
                                        // give 42L. "abc", or a decimal such as 42.5, give null,
                                        // and onStoryStarted is then not called.
                                        val storyId = d.opt("story_id")
                                        if (null != storyId) {
                                            val id = when (storyId) {
                                                is Long -> storyId
                                                is Int -> storyId.toLong()
                                                is String -> storyId.toLongOrNull()
                                                else -> null
                                            }
                                            id?.let { onStoryStarted(id) }
                                        }
                                    }
                                    // Requires an initialised SDK instance
                                    CyteZoSdk.instance
                                }
                            }


                        }
                        "STORY_SLIDE_OPEN" -> {
                            onStorySlideOpen(jsonObject)
                        }
                        "STORY_SEEN" -> {
                            onStorySeen(jsonObject)
                        }
                        "STORY_CLOSED" -> {
                            onStoryClosed(jsonObject)
                        }
                        "STORAGE_GET" -> {
                            val data = if (jsonObject.has("data")) jsonObject.optJSONObject("data") else null
                            data?.let {
                                // The return@launch ends the whole coroutine, so a message without
                                // "key" reaches no hook.
                                val key = it.optString("key", null) ?: return@launch
                                // optLong yields 0 when "storyId" is missing or not numeric.
                                val storyId = it.optLong("storyId")
                                onStorageGet(storyId,key)
                            }
                        }
                        "STORAGE_SET" -> {
                            val data = if (jsonObject.has("data")) jsonObject.optJSONObject("data") else null
                            data?.let {
                                val key = it.optString("key", null) ?: return@launch
                                // optString without a fallback returns an empty string for a
                                // missing "value", so that case still reaches onStorageSet with
                                // "".
                                val value = it.optString("value") ?: return@launch
                                onStorageSet(key,value)
                            }
                        }
                        "STORAGE_CLEAR" -> {
                            val data = if (jsonObject.has("data")) jsonObject.optJSONObject("data") else null
                            data?.let {
                                val key = it.optString("key", null) ?: return@launch
                               onStorageClear(key)
                            }
                        }
                        "STORY_ACTION" -> {
                            val data = if (jsonObject.has("data")) jsonObject.optJSONObject("data") else null

                            data?.let {
                                // opt returns the raw value, so only the exact string
                                // "SHARE_STORY" matches below.
                                val type = it.opt("type")
                                if (type == "SHARE_STORY") {
                                    val obj = if (it.has("data")) it.optJSONObject("data") else null
                                    obj?.let {
                                        // A url that is missing or not a string ends the coroutine
                                        // without calling onStoryAction.
                                        val url = it.opt("url") as? String ?: return@launch
                                        // Only an Int id survives the cast. For example, 7 becomes
                                        // 7L, while "7" or a value too large for Int becomes 0L.
                                        val storyId = (it.opt("id") as? Int)?.toLong() ?: 0L
                                        onStoryAction(storyId,url)
                                        // Returning here keeps a handled share out of the generic
                                        // type handling below.
                                        return@launch
                                    }
                                }
                            }
                            // Reached for every other STORY_ACTION type, and for a share whose
                            // nested data object is absent.
                            val data2 = if (jsonObject.has("data")) jsonObject.getJSONObject("data") else null
                            data2?.let {
                                val genericType = if (it.has("type")) it.getString("type") else null
                                genericType?.let {
                                    // Requires an initialised SDK instance
                                    CyteZoSdk.instance
                                }
                            }
                        }
                        "AD_LOADED" -> {
                            onAdLoaded(jsonObject)
                        }
                        "AD_FAILED" -> {
                            onAdFailed(jsonObject)
                        }
                        "PREVENT_SWIPE_ACTION" -> {
                            val data = if (jsonObject.has("data")) jsonObject.optJSONObject("data") else null
                            data?.let {
                                val value = it.opt("value") ?: return@launch
                                // Only the boolean true matches; "true" or 1 do not trigger
                                // onPreventSwipe.
                                if (value == true) {
                                    onPreventSwipe()
                                }
                            }
                        }
                        "OPEN_NEXT_STORY" -> {
                            onOpenNextStory()
                        }
                        "OPEN_PREV_STORY" -> {
                            onOpenPrevStory()
                        }
                        "STORY_MUTED" -> {
                            onStoryMuted(jsonObject)
                        }
                        "STORY_UNMUTED" -> {
                            onStoryUnmuted(jsonObject)
                        }
                        "STORY_LOADED" -> {
                            onStoryLoaded(jsonObject)
                        }
                        else -> {
                            // Handle unknown actions
                           jsonObject.toString()
                        }
                    }
                } ?: run {
                    // Handle cases where the action is missing


                    jsonObject.toString()
                }
            }
        }
    }
}
