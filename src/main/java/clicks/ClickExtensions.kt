/*
 * Extension functions that put a click listener on a view under many names. The plain forms pass
 * the listener straight to setOnClickListener; the debounced forms wrap it in a new
 * DebouncedClickListener first. Each call replaces the view's previous listener, and each wrapper
 * keeps its own last-click time, so binding again starts the debounce afresh.
 */
package clicks

import android.view.View

/**
 * Plain form: the listener runs on every click.
 */
fun View.bindClick(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.bind(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.onClick(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.setClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.setClickAction(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.registerClickEvent(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.attachClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.click(onClickListener: View.OnClickListener) = setOnClickListener(onClickListener)

// Debounced forms: a second click within a second of the last one is ignored
fun View.setSafeOnClickListener(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))

/**
 * The debounced forms all wrap the listener the same way and use the default one-second interval.
 */
fun View.setOnSafeClickListener(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))

fun View.setSafeClickListener(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))

fun View.setOnClickListenerRecent(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))

fun View.setEnsureSingleClickListener(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))

fun View.setDebouncedClickListener(listener: View.OnClickListener) = setOnClickListener(DebouncedClickListener(listener))

/**
 * A plain form, separate from the same-named extension in the click package; the caller's imports
 * decide which one runs.
 */
fun View.bindClickListener(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.clicks(listener: View.OnClickListener) = setOnClickListener(listener)
