/*
 * Fragment helpers for navigation, screen results, transitions and localized text, mostly
 * delegating to the NavController, the hosting activity's interfaces and CoreApplication. Results
 * travel through back stack entries: setResult writes a value into the SavedStateHandle of the
 * previous or a named entry, and observeResult on that screen watches its own entry's LiveData.
 * Each value passes through LiveDataObserver to DelayedClearAndDispatch. Toast messages take this
 * path under the key KEY_TOAST_MESSAGE. Shared element navigation pairs a Hold exit transition
 * from applyExitTransition with the shared MaterialContainerTransform enter transition.
 */
@file:JvmName("FragmentExtKt")

package app.ext

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.transition.Transition
import app.core.CoreApplication
import app.core.LifecycleBinder
import app.core.MainScreenContract
import app.core.R
import app.core.Refreshable
import app.core.ScreenController
import app.core.ToggleListener
import app.di.formatResource
import app.di.getTranslation
import app.di.getTranslationByResId
import app.di2.AppInjector
import com.google.android.material.transition.Hold
import com.google.android.material.transition.MaterialContainerTransform
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.data.network.model.customer.Feature
import hu.jalbenex.core.domain.model.ScreenName
import hu.jalbenex.core.domain.model.ToastMessage
import base.BaseFragment

fun Fragment.addBackPressCallback(onBack: () -> Any?) {
    val dispatcher = requireActivity().onBackPressedDispatcher
    dispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // a lambda returning Unit consumes the press
            val consumed = (onBack() as? Boolean) ?: true
            // If onBack returns false, this callback is disabled while the press is dispatched
            // again, so the next callback or the activity handles it. Without disabling it, the
            // dispatcher would call this same handler again. It is enabled again afterwards.
            if (!consumed) {
                isEnabled = false
                dispatcher.onBackPressed()
                isEnabled = true
            }
        }
    })
}

/**
 * One transform instance is shared by every fragment that calls prepareSharedElement; it draws
 * inside the nav host view with a transparent scrim for 300 ms.
 */
val sharedElementTransition = MaterialContainerTransform().apply {
    scrimColor = Color.TRANSPARENT
    duration = 300L
    drawingViewId = R.id.nav_host_fragment
}

/**
 * Bundle for starting an activity with a scene transition from this view, under the shared default
 * transition name.
 */
fun Fragment.sharedElementOptions(sharedElementView: View): Bundle =
    ActivityOptions
        .makeSceneTransitionAnimation(requireActivity(), sharedElementView, getString(R.string.transition_name_shared_element))
        .toBundle()

fun Fragment.prepareSharedElement(view: View) {
    sharedElementEnterTransition = sharedElementTransition
    // Only a view without a transition name gets the shared default, the same name
    // navigateWithOptionalElement pairs it with.
    if (view.transitionName == null) {
        view.transitionName = getString(R.string.transition_name_shared_element)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T : AppInjector> Fragment.coreApplication(): T =
    (requireContext().applicationContext as CoreApplication).injector as T

fun Fragment.getCoreApplication(): AppInjector =
    (requireContext().applicationContext as CoreApplication).injector

/**
 * Property form of getCoreApplication, exposed to Java as coreApplicationOf.
 */
@get:JvmName("coreApplicationOf")
val Fragment.coreApplication: AppInjector
    get() = getCoreApplication()

fun Fragment.getLocalizedString(@androidx.annotation.StringRes resId: Int, optional: Boolean = false): String =
    getTranslationByResId(resId, requireContext(), optional)

fun Fragment.getFormattedString(@androidx.annotation.StringRes resId: Int, vararg args: Any?): String =
    formatResource(resId, requireContext(), *args)

fun Fragment.getLocalizedStringByKey(key: String): String =
    getTranslation(requireContext(), key, false)

// Like getLocalizedString, but null when the text is empty
fun Fragment.getRemoteStringFor(@androidx.annotation.StringRes resId: Int, optional: Boolean): String? =
    getLocalizedString(resId, optional).takeIf { it.isNotEmpty() }

// Observes a result stored under the key in the current (or previous) back stack entry.
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.observeResult(
    key: String,
    clearStored: Boolean = true,
    callback: (T) -> Unit
) {
    // Reads the current entry, so a value another screen sets with setResult on its previous entry
    // arrives here when the user returns; with no entry, nothing is observed.
    val entry = findNavController().currentBackStackEntry
    entry?.savedStateHandle?.let { savedStateHandle ->
        savedStateHandle.getLiveData<T>(key).observe(viewLifecycleOwner, LiveDataObserver(
            DelayedClearAndDispatch(clearStored, savedStateHandle, key, callback as Function1<Any?, Unit>)
        ))
    }
}

fun <T> Fragment.observeResult(key: String, callback: (T) -> Unit) {
    observeResult(key, true, callback)
}

// Shows the toast message another screen left for this one
fun Fragment.addResultListener(listener: (ToastMessage) -> Unit) {
    observeResult("KEY_TOAST_MESSAGE", callback = listener)
}

// The destination that shows a toast set now: the previous back stack entry
fun toastTarget(navController: NavController): Int? = navController.previousBackStackEntry?.destination?.id

fun Fragment.hideKeyboard() {
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a view or a window token there is nothing to hide.
    view?.windowToken?.let { token ->
        imm.hideSoftInputFromWindow(token, 0)
    }
}

/**
 * False when the fragment is not attached to a context.
 */
fun Fragment.isFeatureEnabled(feature: Feature): Boolean =
    context?.isFeatureEnabled(feature) ?: false

/**
 * Looks up the translation with optional set to true and tests it for empty text.
 */
fun Fragment.isEmptyString(@androidx.annotation.StringRes resId: Int): Boolean =
    getTranslationByResId(resId, requireContext(), true).isEmpty()

fun Fragment.navigateWithSharedElement(
    direction: NavDirections,
    sharedElementView: View,
    @androidx.annotation.StringRes transitionNameRes: Int,
    waitForFardTransition: Boolean = false
) {
    // The exit Hold is set before navigating so the outgoing screen stays during the transform;
    // waitForFardTransition puts it on the parent fragment instead.
    val transitionName = getString(transitionNameRes)
    applyExitTransition(waitForFardTransition)
    val extras = FragmentNavigatorExtras(sharedElementView to transitionName)
    findNavController().navigateSafe(direction, extras)
}

fun Fragment.navigateWithOptionalElement(
    direction: NavDirections,
    sharedElementView: View?,
    waitForFardTransition: Boolean = false
) {
    if (sharedElementView != null) {
        navigateWithSharedElement(direction, sharedElementView, R.string.transition_name_shared_element, waitForFardTransition)
    } else {
        // Without a view, navigation runs with no extras and no exit transition.
        findNavController().navigateSafe(direction, null)
    }
}

fun Fragment.navigateWithBundle(
    @IdRes destinationId: Int,
    sharedElementView: View,
    args: Bundle?,
    navOptions: NavOptions? = null,
    @androidx.annotation.StringRes transitionNameRes: Int
) {
    val transitionName = getString(transitionNameRes)
    applyExitTransition(false)
    val extras = FragmentNavigatorExtras(sharedElementView to transitionName)
    findNavController().navigateIfNotSelf(destinationId, args, navOptions, extras)
}

fun Fragment.observeNetworkChanges(networkChangeListener: ToggleListener) {
    (requireActivity() as? LifecycleBinder)?.observe(viewLifecycleOwner, networkChangeListener)
}

fun Fragment.openAppSettings() {
    val packageName = requireContext().packageName
    // The package URI opens this app's system details page.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    startActivity(intent)
}

/**
 * Registration happens only when the activity is a ScreenController.
 */
fun Fragment.setScrollToTopListener(scrollToTopListener: Refreshable) {
    (requireActivity() as? ScreenController)?.registerRefreshable(scrollToTopListener)
}

// Stores a result on the given destination's back stack entry, or on the previous one.
fun <T> Fragment.setResult(key: String, value: T, @IdRes destinationId: Int?) {
    val navController = findNavController()
    // getBackStackEntry throws if that destination is not on the back stack; with no destination,
    // the previous entry is used, and nothing is stored when there is none.
    val currentBackStackEntry = destinationId?.let {
        navController.getBackStackEntry(it)
    } ?: navController.previousBackStackEntry
    currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
        savedStateHandle.set(key, value)
    }
}

fun Fragment.setToastMessage(toastMessage: ToastMessage?, @IdRes destinationId: Int?) {
    setResult("KEY_TOAST_MESSAGE", toastMessage, destinationId)
}

@JvmOverloads
fun Fragment.openScreen(@IdRes action: Int, popUpToInclusive: Boolean = true, args: Bundle? = null, flags: Int = 0) {
     // The first commit's decompiled calls hand Kotlin's default mask on as [flags]: its bit 2 leaves popUpToInclusive at its default
     val inclusive = popUpToInclusive || flags and 2 != 0
     // An action within the current graph leads on there, back to where its destination already stands
     val navController = findNavController()
     // destination is where the action leads from the current destination, or the id itself when
     // it is not an action there. Example: action A leads to screen S, which is found in the
     // graph, so A is navigated after popping back to S (inclusive by default) and S is not
     // stacked twice.
     val destination = navController.currentDestination?.getAction(action)?.destinationId ?: action
     val node = navController.graph.findNode(destination)
     if (destination != action && node != null) {
         return navController.navigate(action, args, NavOptions.Builder().setPopUpTo(destination, inclusive).build())
     }
     // Else it opens the tab its destination graph stands for, or whose start its destination is, or whose graph holds the action
     val tags = (activity as? MainActivity)?.fragmentTags?.takeIf { node == null && destination == action }
     // The tab is chosen in this order: the parent graph whose start destination is the target,
     // then the first tab whose nav host graph defines the action, else the id itself. A null args
     // becomes an empty Bundle.
     val tab = node?.parent?.takeIf { it.startDestinationId == destination }?.id
         ?: List(tags?.size() ?: 0) { tags!!.keyAt(it) }.firstOrNull {
             (requireActivity().supportFragmentManager.findFragmentByTag(tags!![it]) as NavHostFragment).navController.graph.getAction(action) != null }
         ?: destination
     (activity as? MainScreenContract)?.selectTab(tab, inclusive, args ?: Bundle())
}

/**
 * A null withBarVisible becomes an empty Bundle; nothing happens when the activity is not a
 * MainScreenContract.
 */
fun Fragment.dispatchNavigation(itemId: Int, currentSelectedItem: Int, withBarVisible: Bundle?, args: Bundle?) {
    (activity as? MainScreenContract)?.selectTabWithArgs(itemId, currentSelectedItem, withBarVisible ?: Bundle(), args)
}

fun Fragment.navigateToTab(tabId: Int) {
    // Passes tabHome as the item and tabId as the current selection.
    dispatchNavigation(R.id.tabHome, tabId, null, null)
}

fun Fragment.setBottomBarVisible(visible: Boolean) {
    (activity as? MainScreenContract)?.setGroupVisible(visible)
}

fun Fragment.trackScreenView(screenName: ScreenName) {
    val activity = requireActivity()
    (activity.application as CoreApplication).analyticsManager.logScreenView(activity, screenName)
}

fun Fragment.applyExitTransition(fromParent: Boolean) {
    val fragment = this
    // A 300 ms Hold keeps the outgoing screen in place under the container transform; it becomes
    // the exit transition of this fragment or, when fromParent is true, of its parent.
    Hold().apply {
        duration = 300L
        addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            // On end or cancel the exit transition is cleared and the listener removed, so later
            // navigations from this fragment do not reuse the Hold.
            override fun onTransitionEnd(transition: Transition) {
                if (fromParent) {
                    fragment.parentFragment?.exitTransition = null
                } else {
                    fragment.exitTransition = null
                }
                removeListener(this)
            }

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {
                if (fromParent) {
                    fragment.parentFragment?.exitTransition = null
                } else {
                    fragment.exitTransition = null
                }
                removeListener(this)
            }

            override fun onTransitionResume(transition: Transition) {}
        })
        if (fromParent) {
            fragment.parentFragment?.exitTransition = this
        } else {
            fragment.exitTransition = this
        }
    }
}
