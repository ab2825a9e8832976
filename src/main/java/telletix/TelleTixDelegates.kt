package telletix

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DelegateAdapter
import app.di.AutoLoginModel
import app.ui.listeners.TelleTixHeader
import com.bumptech.glide.Glide
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.ItemViewHolder
import hu.jalbenex.core.R
import hu.jalbenex.core.controller.onboarding.OnboardingActivity
import hu.jalbenex.core.domain.model.GarnoDexItem
import hu.jalbenex.core.domain.model.ShimmerLoadingView
import hu.jalbenex.core.ui.rewards.RewardsViewModel

// The rows of the partner offer (TelleTix) list. Each row delegate takes the items it shows as [matches]; the
// delegates are tried in the order compoundDelegate lists them.

private const val TEASER_ALPHA = 0.4f

/** The row delegates of one list, tried in this order, and the actions that run while the list is bound. */
class CompoundDelegate(val delegates: List<DelegateAdapter<*, *, *>>)

fun compoundDelegate(vararg delegates: DelegateAdapter<*, *, *>) = CompoundDelegate(delegates.toList())

/**
 * A delegating adapter over a [CompoundDelegate]. The rows [header] and [footer] accept take the full width of a grid;
 * a list without a layout manager is laid out as a vertical list. Binding a row runs the enabled [LoadActionDelegate]s.
 */
class DelegatesAdapter<T : List<*>>(private val compound: CompoundDelegate) :
    app.adapter.DelegatesAdapter<T>(*compound.delegates.toTypedArray()) {

    private var headerPredicate: (Any) -> Boolean = { false }
    private var footerPredicate: (Any) -> Boolean = { false }

    fun header(predicate: (Any) -> Boolean) {
        headerPredicate = predicate
    }

    fun footer(predicate: (Any) -> Boolean) {
        footerPredicate = predicate
    }

    private fun isFullWidth(position: Int): Boolean {
        val item = items?.getOrNull(position) ?: return false
        return headerPredicate(item) || footerPredicate(item)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        } else if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (isFullWidth(position)) layoutManager.spanCount else 1
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        compound.delegates.filterIsInstance<LoadActionDelegate>().forEach { it.runIfEnabled() }
    }
}

/** Runs [action] once while [isEnabled] holds (e.g. loads the offers while the loading shimmer shows); shows no row. */
class LoadActionDelegate(
    private val isEnabled: () -> Boolean,
    private val action: () -> Unit,
) : DelegateAdapter<Any, Any, RecyclerView.ViewHolder>() {

    private var hasRun = false

    fun runIfEnabled() {
        if (!isEnabled()) {
            hasRun = false
        } else if (!hasRun) {
            hasRun = true
            action()
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder =
        throw IllegalStateException("A load action shows no row")

    override fun matches(item: Any, items: List<Any>, position: Int) = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {}
}

fun loadActionDelegate(isEnabled: () -> Boolean, action: () -> Unit) = LoadActionDelegate(isEnabled, action)

/** Shows the teaser (upcoming) offers of [delegate]'s rows dimmed, the available ones in full. */
@Suppress("UNCHECKED_CAST")
fun alignTeaserToTelleTixDelegate(delegate: DelegateAdapter<*, *, *>): DelegateAdapter<*, *, *> {
    val rows = delegate as DelegateAdapter<Any, Any, RecyclerView.ViewHolder>
    return object : DelegateAdapter<Any, Any, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: android.view.ViewGroup) = rows.onCreateViewHolder(parent)

        override fun matches(item: Any, items: List<Any>, position: Int) = rows.matches(item, items, position)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
            rows.onBindViewHolder(holder)
            val offer = (holder as? ItemViewHolder<*>)?.item as? GarnoDexItem ?: return
            holder.itemView.alpha = if (offer.isTeaser) TEASER_ALPHA else 1f
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) = rows.onViewRecycled(holder)

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = rows.onViewAttachedToWindow(holder)

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = rows.onViewDetachedFromWindow(holder)
    }
}

/** A partner offer: image, title and description; a tap hands the offer, its row and its position to [clickListener]. */
fun logInOutGarnoDexDelegate(
    @LayoutRes layoutRes: Int,
    clickListener: (GarnoDexItem, View, Int) -> Unit,
): DelegateAdapter<*, *, *> = ItemDelegate<GarnoDexItem, Any>(layoutRes, { _, _ -> this is GarnoDexItem }) {
    val image = findView<ImageView>(R.id.offerImage)
    val title = findView<TextView>(R.id.offerTitle)
    val description = findView<TextView>(R.id.offerDescription)
    bind {
        Glide.with(context).load(item.imageUrl).centerCrop().into(image)
        title.text = item.title
        description.text = item.description
        // The row is the shared element of the detail's transition, named by its offer (as app/ui/listeners/GarnoDexClickListener)
        itemView.setOnClickListener { itemView.transitionName = item.id; clickListener(item, itemView, bindingAdapterPosition) }
    }
}

/** A link to the partner offers page of the gateway, on the rows [matches] accepts. */
fun logInOutGatewayLinkViewDelegate(
    @LayoutRes viewRes: Int,
    clickListener: (View) -> Unit,
    matches: (Any) -> Boolean,
): DelegateAdapter<*, *, *> = ItemDelegate<Any, Any>(viewRes, { _, _ -> matches(this) }) {
    itemView.setOnClickListener { clickListener(it) }
}

/** The section headers; with [placeTop] only the first row stands on [backgroundDrawable], else every header does. */
fun logInOutGradientCoverDelegate(
    @LayoutRes viewRes: Int,
    @DrawableRes backgroundDrawable: Int,
    placeTop: Boolean,
): DelegateAdapter<*, *, *> = ItemDelegate<TelleTixHeader, Any>(viewRes, { _, _ -> this is TelleTixHeader }) {
    val label = findView<TextView>(R.id.headerText)
    bind {
        label.text = item.label
        if (!placeTop || bindingAdapterPosition == 0) {
            itemView.setBackgroundResource(backgroundDrawable)
        } else {
            itemView.background = null
        }
    }
}

/**
 * A message row for the rows [matches] accepts, shown whether or not the customer is logged in: [logInIcon],
 * [logInDescription] and a button with [logInText] that calls [clickListener]; [logInConstraint] is the group of the
 * layout that holds them.
 */
fun logInOutErrorDelegate(
    @LayoutRes viewRes: Int,
    clickListener: () -> Unit,
    logInText: () -> String?,
    logInDescription: () -> String?,
    logInIcon: () -> Int,
    @IdRes logInConstraint: Int,
    matches: (Any) -> Boolean,
): DelegateAdapter<*, *, *> = ItemDelegate<Any, Any>(viewRes, { _, _ -> matches(this) }) {
    val group = findView<View>(logInConstraint)
    val icon = findView<ImageView>(R.id.errorIcon)
    val description = findView<TextView>(R.id.descriptionText)
    val button = findView<TextView>(R.id.actionButton)
    bind {
        group.visibility = View.VISIBLE
        icon.setImageResource(logInIcon())
        description.text = logInDescription()
        button.text = logInText()
        button.setOnClickListener { clickListener() }
    }
}

/** The message row asking a logged-out customer to log in; the same row as [logInOutErrorDelegate]. */
fun logInErrorDelegate(
    @LayoutRes viewRes: Int,
    clickListener: () -> Unit,
    logInText: () -> String?,
    logInDescription: () -> String?,
    logInIcon: () -> Int,
    @IdRes logInConstraint: Int,
    matches: (Any) -> Boolean,
) = logInOutErrorDelegate(viewRes, clickListener, logInText, logInDescription, logInIcon, logInConstraint, matches)

/** The loading placeholder rows of the offer list. */
fun telleTixShimmerLoadingDelegate(@LayoutRes layoutRes: Int): DelegateAdapter<*, *, *> =
    ItemDelegate<ShimmerLoadingView, Any>(layoutRes, { _, _ -> this is ShimmerLoadingView }) {}

/** Opens the log-in screens. */
fun logInDelegate(fragment: TelleTixFragment) {
    fragment.startActivity(Intent(fragment.requireContext(), OnboardingActivity::class.java))
}

/** Loads the partner offers again, with the loading shimmer. */
fun TelleTixFragment.loadPdata() {
    (viewModel as RewardsViewModel).refreshRewards(retry = false, refreshCoupons = false, refreshChallenges = false)
}

/** The customer's partner offer consent changed: the partner offers are loaded again. */
fun RewardsViewModel.partnerConsentUpdateChange() {
    refreshRewards(refreshCoupons = false, refreshChallenges = false)
}

/** The available offers under [availableHeader], then the upcoming (teaser) ones under [upcomingHeader]. */
fun RewardsViewModel.getOfferList(
    offers: List<GarnoDexItem?>,
    availableHeader: String,
    upcomingHeader: String,
): List<AutoLoginModel> {
    val available = offers.filterNotNull().filter { it.isAvailable }
    val upcoming = offers.filterNotNull().filter { it.isTeaser }
    val list = mutableListOf<AutoLoginModel>()
    if (available.isNotEmpty()) {
        list.add(TelleTixHeader(availableHeader))
        list.addAll(available)
    }
    if (upcoming.isNotEmpty()) {
        list.add(TelleTixHeader(upcomingHeader))
        list.addAll(upcoming)
    }
    return list
}
