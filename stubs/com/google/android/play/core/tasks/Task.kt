// Stand-in for Play Core's com.google.android.play.core.tasks.Task (com.google.android.play:core), not served here:
// the outcome of a call; listeners added after it completed run at once.
package com.google.android.play.core.tasks

class Task<T> {
    private var completed = false
    private var value: T? = null
    private var error: Exception? = null
    private val successListeners = mutableListOf<OnSuccessListener<in T>>()
    private val failureListeners = mutableListOf<OnFailureListener>()

    val isComplete: Boolean
        get() = completed

    val isSuccessful: Boolean
        get() = completed && error == null

    /**
     * Null while incomplete or after a failure, where Play Core's getResult throws instead.
     */
    val result: T?
        get() = value

    val exception: Exception?
        get() = error

    fun setResult(result: T) {
        value = result
        completed = true
        // Listeners run here on the thread that completes the task, not on the main thread as in
        // Play Core.
        successListeners.toList().forEach { it.onSuccess(result) }
        successListeners.clear()
    }

    fun setException(exception: Exception) {
        error = exception
        completed = true
        failureListeners.toList().forEach { it.onFailure(exception) }
        failureListeners.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> {
        if (!completed) successListeners.add(listener) else if (error == null) listener.onSuccess(value as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (!completed) failureListeners.add(listener) else error?.let { listener.onFailure(it) }
        return this
    }
}
