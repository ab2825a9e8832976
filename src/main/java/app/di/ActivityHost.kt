package app.di

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hu.jalbenex.core.R

/**
 * The main screen's header bar above the tabs: it tells about a missing connection, an ongoing maintenance,
 * an available update and other messages. Several may be pending; the one with the highest [HeaderType] is shown.
 */
class ActivityHost(@JvmField val container: ViewGroup) {

    enum class HeaderType { PLAIN, STATUS, INFO, TOGGLE, CONTENT, FLAG }

    class StatusHeaderData(@JvmField val first: String, @JvmField val second: Int)

    class InfoHeaderData(@JvmField val first: String, @JvmField val second: String?)

    @JvmField
    val context: Context = container.context

    @JvmField
    val messageView = TextView(context)

    @JvmField
    val headerView: View = messageView

    @JvmField
    var transitionTarget: View? = headerView

    @JvmField
    val headerTypes: MutableSet<HeaderType> = LinkedHashSet()

    @JvmField
    val savedData: MutableMap<HeaderType, Any?> = HashMap()

    init {
        headerView.visibility = View.GONE
        container.addView(headerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The update banner. */
    fun showPlainHeader(animate: Boolean) {
        if (show(HeaderType.PLAIN, null, getTranslationByResId(R.string.main_header_update_available, context, false), animate)) {
            headerView.setOnClickListener(AppPageClickListener(this))
        }
    }

    fun showStatusHeader(message: String, colorRes: Int, animate: Boolean) {
        if (show(HeaderType.STATUS, StatusHeaderData(message, colorRes), message, animate) && colorRes != 0) headerView.setBackgroundResource(colorRes)
    }

    fun showInfoHeader(message: String, detail: String?, animate: Boolean) {
        show(HeaderType.INFO, InfoHeaderData(message, detail), if (detail == null) message else "$message\n$detail", animate)
    }

    /** The connection banner: shown while [connected] is false. */
    fun showToggleHeader(connected: Boolean, animate: Boolean) {
        show(HeaderType.TOGGLE, connected, getTranslationByResId(R.string.apptap_no_internet_title, context, false), animate)
    }

    fun showContentHeader(content: HeaderContent, animate: Boolean) {
        if (show(HeaderType.CONTENT, content, content.text, animate)) content.clickListener?.let { headerView.setOnClickListener(it) }
    }

    /** The maintenance banner. */
    fun showFlagHeader(ongoing: Boolean, animate: Boolean) {
        show(HeaderType.FLAG, ongoing, getTranslationByResId(R.string.main_header_maintenance, context, false), animate)
    }

    fun updateEnabled(isConnected: Boolean, delayed: Boolean) {
        if (isConnected) hide(HeaderType.TOGGLE, delayed) else showToggleHeader(false, true)
    }

    fun selectItem(isOngoingMaintenance: Boolean, delayed: Boolean) {
        if (isOngoingMaintenance) showFlagHeader(true, true) else hide(HeaderType.FLAG, delayed)
    }

    fun setUpdateBannerVisible(visible: Boolean) {
        if (visible) showPlainHeader(true) else hide(HeaderType.PLAIN, false)
    }

    /** Hides the header (unless [show]), runs [onHidden], then shows the next pending one. */
    fun navigateToPage(show: Boolean, onHidden: (() -> Unit)?, delayed: Boolean) {
        if (!show) container.post(HeaderDisplayRunnable(this, onHidden, delayed))
    }

    /** The user closed the header: it goes away and [onProceed] runs. */
    fun proceed(onProceed: () -> Unit) {
        container.post(HeaderDisplayRunnable(this, onProceed, false))
    }

    /** Shows [type]'s header unless a higher one is shown; says whether it is shown. */
    private fun show(type: HeaderType, data: Any?, text: CharSequence, animate: Boolean): Boolean {
        headerTypes.add(type)
        savedData[type] = data
        if (headerTypes.maxByOrNull { it.ordinal } != type) return false
        messageView.text = text
        headerView.setOnClickListener(DelegatingClickListener(this, 0))
        if (animate) container.post(TransitionStarter(this)) else headerView.visibility = View.VISIBLE
        return true
    }

    private fun hide(type: HeaderType, delayed: Boolean) {
        if (headerTypes.remove(type)) {
            savedData.remove(type)
            container.post(HeaderDisplayRunnable(this, null, delayed))
        }
    }
}
