// Stand-in for Google Play services' com.google.android.gms.tasks.Task: the result of an asynchronous call;
// listeners added after completion run at once.
package com.google.android.gms.tasks

open class Task<T> {
    private var completed = false
    private var value: T? = null
    private val listeners = mutableListOf<OnCompleteListener<T>>()
    private var failure: Exception? = null

    val isComplete: Boolean
        get() = completed

    val isSuccessful: Boolean
        get() = completed && failure == null

    val exception: Exception?
        get() = failure

    /**
     * This gives null before completion or on failure; the real Task throws instead.
     */
    val result: T?
        get() = value

    fun setResult(result: T?) {
        value = result
        completed = true
        listeners.toList().forEach { it.onComplete(this) }
        listeners.clear()
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        // Listeners run inline on the calling thread; the real Task posts them to the main thread.
        if (completed) listener.onComplete(this) else listeners.add(listener)
        return this
    }

    fun setException(exception: Exception) {
        failure = exception
        setResult(null)
    }

    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        addOnCompleteListener { task -> @Suppress("UNCHECKED_CAST") if (task.isSuccessful) listener.onSuccess(task.result as T) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        addOnCompleteListener { task -> task.exception?.let { listener.onFailure(it) } }
}
