/*
 * Builds the rewards coupons screen as compose content inside a fragment, using a RewardsViewModel
 * resolved from the CoreApplication's view model factory. onViewCreated wraps
 * RewardsCouponsContent in a PullToRefreshContainer and passes it the view model's resource state
 * and a nested scroll connection to an ancestor view. CouponsContent shows an error view when
 * LoyaltyData is null or has no coupons, and otherwise a visibility-tracked CouponListView grid
 * driven by the view model's offer type flows. Each composable method folds its arguments into
 * changed bits, calls w() instead of rebuilding when its check passes and s() returns true, and
 * leaves a restart object holding its arguments on the scope from X().
 */
package hu.jalbenex.core.ui.rewards.coupons

import B6.w_2
import B6.x_2
import B6.y_2

import C0.j_2

import D.J_2

import F0.B1_2
import F0.V_2

import H.M_2
import H.S_2
import H.U_2

import S.W_2
import androidx.compose.runtime.MutableState
import S.y1_2

import app.core.CoreApplication

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.r_2

import app.ext.observeResult

import hu.jalbenex.core.domain.model.CouponItem
import hu.jalbenex.core.domain.model.LoyaltyData
import hu.jalbenex.core.ui.compose.component.common.ListErrorType
import hu.jalbenex.core.ui.rewards.BaseRewardsFragment
import hu.jalbenex.core.ui.rewards.RewardsViewModel

import app.ui.binding.FragmentCouponsBinding

import hitbox.VisibilityAnalyticsScope
import hitbox.VisibilityAnalyticsSection
import hitbox.VisibilityTrackingModifierFactory

import app.rewards.RewardsAction

import app.ui.AppListErrorStateView
import app.ui.AppTextView
import app.ui.ParentInterceptConnection
import app.ui.PullToRefreshContainer

import mvi.BaseViewModel
import mvi.InjectedViewModel
import mvi.ViewModelOwner

import app.ui.rewards.CouponGridContent
import app.ui.rewards.CouponListViewRestart
import app.ui.rewards.CouponsContentRestart
import app.ui.rewards.LottieHeaderRestart
import app.ui.rewards.NoCouponsTextRestart
import app.ui.rewards.PersonalConsentResultListener

import compose.localizedString
import compose.setComposeContent

import theme.LocalColors

import x6.h_2

import app.theme.ColorTheme

class RewardsCouponsFragment : BaseRewardsFragment<FragmentCouponsBinding>(FragmentCouponsBinding::bind) {

    /**
     * Refreshing is left to the view model; this only emits RewardsRefreshedEvent.
     */
    override fun onRefresh() {
        (viewModel as RewardsViewModel).emitEvent(RewardsViewModel.RewardsRefreshedEvent)
    }

    override val layoutId: Int
        get() = 2131558662

    /**
     * Looks up RewardsViewModel through the app component's viewModelFactory, in a store chosen by
     * owner: this fragment's store for Self, the parent fragment's for Parent. A context that is
     * not a CoreApplication, or a null factory, ends in an IllegalStateException naming
     * InjectedViewModel.
     */
    override fun createViewModel(): BaseViewModel {
        val owner: ViewModelOwner = ViewModelOwner.Parent.DEFAULT
        val reference = InjectedViewModel::class
        // context is null while the fragment is detached, and the safe cast gives null for any
        // other Application type; both cases reach the throw at the end.
        val coreApplication = context?.applicationContext as? CoreApplication
        if (coreApplication != null) {
            val factory = coreApplication.appComponent().viewModelFactory()
            if (factory != null) {
                val created: BaseViewModel = when (owner) {
                    ViewModelOwner.Self -> {
                        val store = viewModelStore
                        val extras = defaultViewModelCreationExtras
                        val provider = X1.e_2(store, factory, extras)
                        val modelClass = RewardsViewModel::class
                        val qualifiedName = modelClass.qualifiedName
                            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                        // Here the key is always built from the class name, e.g.
                        // androidx.lifecycle.ViewModelProvider.DefaultKey:hu.jalbenex.core.ui.rewards.RewardsViewModel.
                        provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as BaseViewModel
                    }
                    is ViewModelOwner.Parent -> {
                        val parentFragment = parentFragment ?: throw IllegalStateException("No parent Fragment")
                        val key = owner.key
                        // A non-null owner key is used as given; null falls back to the same
                        // class-name key as the Self branch.
                        if (key != null) {
                            val store = parentFragment.viewModelStore
                            val extras = parentFragment.defaultViewModelCreationExtras
                            X1.e_2(store, factory, extras).a(RewardsViewModel::class, key) as BaseViewModel
                        } else {
                            val store = parentFragment.viewModelStore
                            val extras = parentFragment.defaultViewModelCreationExtras
                            val provider = X1.e_2(store, factory, extras)
                            val modelClass = RewardsViewModel::class
                            val qualifiedName = modelClass.qualifiedName
                                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                            provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as BaseViewModel
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // This cast throws ClassCastException if the factory produced some other
                // BaseViewModel.
                return created as RewardsViewModel
            }
        }
        throw IllegalStateException(
            reference.simpleName + " should not be used without an Application that inherits from CoreApplication",
        )
    }

    /**
     * No view is supplied here; the pull-to-refresh on this screen is the PullToRefreshContainer
     * built in onViewCreated.
     */
    override val swipeRefreshLayout: androidx.swiperefreshlayout.widget.a_2?
        get() = null

    /**
     * Lays out the coupon grid through H.f_2.a with CouponGridContent as its content. coupons
     * feeds only the dirty bits and LoadCouponsCoroutine. CouponGridContent is built from the
     * three offer type states, the scrolled flag and analyticsScope.
     */
    fun CouponListView(
        analyticsScope: VisibilityAnalyticsScope,
        coupons: List<CouponItem>,
        nestedScrollConnection: x0.a_2,
        composer: S.k_2,
        changed: Int,
    ) {
        val empty = S.k_2.a_2.a
        val restartGroup = composer.o(-381186516)
        // Bits of "dirty" record which parameters changed since the last composition
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartGroup.k(analyticsScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Each parameter owns a bit slot: analyticsScope 2/4, coupons 16/32,
        // nestedScrollConnection 128/256, this 1024/2048. The larger value is written when k() or
        // I() returns true. A slot that is already set in changed is kept as the caller passed it.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartGroup.k(coupons)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (restartGroup.k(nestedScrollConnection)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (restartGroup.I(this)) 2048 else 1024
        }
        // 0x493 masks bit 0 plus the 2, 16, 128 and 1024 bits. With changed 0 and every check
        // false, dirty is 1170 and matches. If coupons gives 32 instead, dirty is 1186, which
        // masks to 1154, so the body runs.
        if ((dirty and 0x493) == 1170 && restartGroup.s()) {
            restartGroup.w()
        } else {
            restartGroup.J(10669765)
            // The scrolled state is created from false only when f() gives the empty marker; it
            // goes to CouponGridContent, not to the grid call.
            var scrolledValue = restartGroup.f()
            if (scrolledValue === empty) {
                scrolledValue = J1.a_2.e(false, y1_2.a)
                restartGroup.B(scrolledValue)
            }
            val scrolled = scrolledValue as MutableState<*>
            restartGroup.T(false)
            val saverInputs = arrayOfNulls<Any>(0)
            val saver = M_2.v
            // The state factory S_2(0, 0) is rebuilt when h(0) returns true, and is passed to
            // c0.c_2.b with saver M_2.v and no extra inputs.
            val invalidState = restartGroup.h(0) or restartGroup.h(0)
            var stateFactory = restartGroup.f()
            if (invalidState || stateFactory === empty) {
                stateFactory = S_2(0, 0)
                restartGroup.B(stateFactory)
            }
            @Suppress("UNCHECKED_CAST")
            val gridState = c0.c_2.b(saverInputs, saver, stateFactory as Function0<Any?>, restartGroup, 0) as M_2
            // The three flows become states on every run of the body, and they are read inside
            // CouponGridContent rather than here.
            val offerTypeState = J1.a_2.b((viewModel as RewardsViewModel).offerTypeStateFlow, restartGroup)
            val telleTixState = J1.a_2.b((viewModel as RewardsViewModel).telleTixStateFlow, restartGroup)
            val selectedOfferTypesState =
                J1.a_2.b((viewModel as RewardsViewModel).selectedOfferTypesStateFlow, restartGroup)
            restartGroup.J(10681641)
            val thisChanged = dirty and 0x1c00
            // thisChanged is the fragment's slot, and 2048 means I(this) returned true. A new
            // LoadCouponsCoroutine is built when that holds or k() flags coupons or gridState, so
            // the block captures the current list and grid state.
            val invalidEffect = (thisChanged == 2048) or restartGroup.k(coupons) or restartGroup.k(gridState)
            var effect = restartGroup.f()
            if (invalidEffect || effect === empty) {
                effect = LoadCouponsCoroutine(this, coupons, gridState)
                restartGroup.B(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val effectBlock = effect as Function2<Any?, Any?, Any?>
            restartGroup.T(false)
            W_2.c(restartGroup, Unit, effectBlock)
            val contentPadding = J_2(0f, 16f, 0f, 112f)
            val columns = U_2.a_2()
            val arrangement = androidx.compose.foundation.layout.a_2.e
            val modifierCompanion = f0.g_2.a_2.b
            restartGroup.J(-1111901238)
            val colors = restartGroup.q(LocalColors) as ColorTheme
            restartGroup.T(false)
            // The modifiers are applied in this order: background in backgroundPrimary, then
            // visibility tracking bound to analyticsScope, then SizeKt.c.
            val background = BackgroundKt.b(modifierCompanion, colors.backgroundPrimary, androidx.compose.ui.graphics.e_2.a)
            val trackedModifier =
                f0.f_2.a(background, VisibilityTrackingModifierFactory(false, analyticsScope)).c(SizeKt.c)
            restartGroup.J(10717390)
            val fragmentChanged = thisChanged == 2048
            // The content lambda is rebuilt when the connection, the fragment, any of the three
            // states or analyticsScope is flagged; coupons is not one of these inputs.
            val invalidContent = restartGroup.k(nestedScrollConnection) or fragmentChanged or
                restartGroup.I(selectedOfferTypesState) or restartGroup.I(telleTixState) or
                restartGroup.k(analyticsScope) or restartGroup.I(offerTypeState)
            var content = restartGroup.f()
            if (invalidContent || content === empty) {
                val gridContent = CouponGridContent(
                    this,
                    nestedScrollConnection,
                    selectedOfferTypesState,
                    telleTixState,
                    analyticsScope,
                    scrolled,
                    offerTypeState,
                )
                restartGroup.B(gridContent)
                content = gridContent
            }
            @Suppress("UNCHECKED_CAST")
            val gridContent = content as Function1<Any?, Unit>
            restartGroup.T(false)
            H.f_2.a(
                columns, trackedModifier, gridState, contentPadding, false, 0f, arrangement, null, false,
                gridContent, restartGroup, 1576448,
            )
        }
        // The restart object receives the original changed value, not dirty, together with the
        // same arguments.
        val scope = restartGroup.X()
        if (scope != null) {
            scope.d = CouponListViewRestart(this, analyticsScope, coupons, nestedScrollConnection, changed)
        }
    }

    /**
     * Shows a string resource in an AppTextView, with 16 passed twice as padding to r_2.g. It has
     * no parameters, so bit 0 of changed alone decides whether w() may stand in for the body.
     */
    fun NoCouponsText(composer: S.k_2, changed: Int) {
        val restartGroup = composer.o(1311235302)
        if ((changed and 1) == 0 && restartGroup.s()) {
            restartGroup.w()
        } else {
            val text = localizedString(restartGroup, 2132017835)
            val modifierCompanion = f0.g_2.a_2.b
            val padding = 16f
            AppTextView(text, r_2.g(modifierCompanion, padding, padding, 0f, 8, 4), restartGroup, 48)
        }
        val scope = restartGroup.X()
        if (scope != null) {
            scope.d = NoCouponsTextRestart(this, changed)
        }
    }

    /**
     * Chooses what to show from loyaltyData. null gives a BACK_END error view, and an empty
     * couponData gives a COUPON error view. Any other value gives a VisibilityAnalyticsSection
     * with baseOfferAnalytics around CouponListView. Each branch opens its own J key and closes it
     * with T(false).
     */
    fun CouponsContent(
        loyaltyData: LoyaltyData?,
        nestedScrollConnection: x0.a_2,
        composer: S.k_2,
        changed: Int,
    ) {
        val restartGroup = composer.o(-1183887203)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartGroup.k(loyaltyData)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartGroup.k(nestedScrollConnection)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (restartGroup.I(this)) 256 else 128
        }
        // The slots are loyaltyData 2/4, nestedScrollConnection 16/32 and this 128/256. With all
        // three unflagged, dirty is 2+16+128 = 146, which matches mask 0x93.
        if ((dirty and 0x93) == 146 && restartGroup.s()) {
            restartGroup.w()
        } else if (loyaltyData == null) {
            restartGroup.J(-658898621)
            AppListErrorStateView(ListErrorType.BACK_END, null, restartGroup, 6)
            restartGroup.T(false)
        } else if (loyaltyData.couponData.isEmpty()) {
            restartGroup.J(-658895839)
            AppListErrorStateView(ListErrorType.COUPON, null, restartGroup, 6)
            restartGroup.T(false)
        } else {
            restartGroup.J(-658893911)
            // sectionChanged and 0xe keeps only bits 1 to 3, so only the analyticsScope slot
            // carries the section's flag and CouponListView fills in the other slots itself;
            // couponData becomes its coupons argument.
            VisibilityAnalyticsSection(
                baseOfferAnalytics,
                b0.b_2.b(
                    438557785,
                    { analyticsScope: VisibilityAnalyticsScope, sectionComposer: S.k_2, sectionChanged: Int ->
                        CouponListView(
                            analyticsScope,
                            loyaltyData.couponData,
                            nestedScrollConnection,
                            sectionComposer,
                            sectionChanged and 0xe,
                        )
                    },
                    restartGroup,
                ),
                restartGroup,
                48,
            )
            restartGroup.T(false)
        }
        val scope = restartGroup.X()
        if (scope != null) {
            scope.d = CouponsContentRestart(this, loyaltyData, nestedScrollConnection, changed)
        }
    }

    /**
     * Builds a Lottie composition result state from B6.p_2.e_2() and passes it, with the fonts/
     * prefix and .ttf suffix, to x_2 under the internal default cache key. It then renders the
     * result's value through B6.l_2.a with content scale j_2.a_2.c.
     */
    fun LottieHeader(composer: S.k_2, changed: Int) {
        val restartGroup = composer.o(-1310924546)
        if ((changed and 1) == 0 && restartGroup.s()) {
            restartGroup.w()
        } else {
            val spec = B6.p_2.e_2()
            restartGroup.e(-1248473602)
            val fontAssets = w_2(3, null)
            val context = restartGroup.q(V_2.b_5) as Context
            restartGroup.e(1388713922)
            val specChanged = restartGroup.I(spec)
            var resultValue = restartGroup.f()
            val empty = S.k_2.a_2.a
            // The result state starts from B6.o_2() and is replaced only when I(spec) flags the
            // spec.
            if (specChanged || resultValue === empty) {
                resultValue = J1.a_2.e(B6.o_2(), y1_2.a)
                restartGroup.B(resultValue)
            }
            val compositionResult = resultValue as MutableState<*>
            restartGroup.T(false)
            restartGroup.e(1388714213)
            val invalidTask = restartGroup.I(spec) or restartGroup.I("__LottieInternalDefaultCacheKey__")
            var task = restartGroup.f()
            if (invalidTask || task === empty) {
                task = y_2.c(context, spec, "__LottieInternalDefaultCacheKey__", true)
                restartGroup.B(task)
            }
            restartGroup.T(false)
            W_2.d(
                spec,
                "__LottieInternalDefaultCacheKey__",
                x_2(fontAssets, context, spec, null, "fonts/", ".ttf", "__LottieInternalDefaultCacheKey__", compositionResult, null),
                restartGroup,
            )
            val result = compositionResult.value as B6.o_2
            restartGroup.T(false)
            // composition is nullable, and it is passed to B6.l_2.a as is, including when it is
            // null.
            val composition = result.value as h_2?
            val contentScale = j_2.a_2.c
            B6.l_2.a(
                composition, null, false, false, null, 0f, Int.MAX_VALUE, false, false, false, false, null, false,
                false, null, f0.b_2.a_2.b, contentScale, false, false, null, false, null, restartGroup, 1572864,
                1769472, 0,
            )
        }
        val scope = restartGroup.X()
        if (scope != null) {
            scope.d = LottieHeaderRestart(this, changed)
        }
    }

    /**
     * Calls super first, then sets the compose content on binding.composeView, and only after that
     * registers the personal consent listener.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val couponsBinding = binding!!
        val strategy = B1_2.a_2.a
        val composeView = couponsBinding.composeView
        composeView.setViewCompositionStrategy(strategy)
        val content: (S.k_2, Int) -> Unit = { composer, changed ->
            if ((changed and 3) == 2 && composer.s()) {
                composer.w()
            } else {
                val fragment = this@RewardsCouponsFragment
                // loyaltyState comes from the view model's resource flow and reaches the screen
                // only through RewardsCouponsContent.
                val loyaltyState = J1.a_2.b((fragment.viewModel as RewardsViewModel).resource, composer)
                val refreshState = Q.l_2.d(composer)
                composer.J(-1448059338)
                var connection = composer.f()
                val empty = S.k_2.a_2.a
                // This value has no inputs, so it is built only when f() gives the empty marker,
                // and the ancestor is read at that moment.
                if (connection === empty) {
                    // The host pager sits three levels above the compose view
                    val parent = fragment.binding!!.composeView.parent.parent.parent
                    val interceptConnection = ParentInterceptConnection(parent)
                    composer.B(interceptConnection)
                    connection = interceptConnection
                }
                val nestedScrollConnection = connection as x0.a_2
                composer.A()
                composer.J(-1448055702)
                // refreshingState starts from false. Its current value goes to
                // PullToRefreshContainer, and the state object itself goes to
                // RewardsCouponsContent.
                var refreshingValue = composer.f()
                if (refreshingValue === empty) {
                    refreshingValue = J1.a_2.e(false, y1_2.a)
                    composer.B(refreshingValue)
                }
                val refreshingState = refreshingValue as MutableState<*>
                composer.A()
                val refreshing = refreshingState.value as Boolean
                val fillMaxSize = SizeKt.c
                composer.J(-1111901238)
                val colors = composer.q(LocalColors) as ColorTheme
                composer.A()
                val background = BackgroundKt.b(fillMaxSize, colors.backgroundPrimary, androidx.compose.ui.graphics.e_2.a)
                composer.J(-1448049114)
                // The refresh callback RewardsAction(fragment, 1) is rebuilt only when I(fragment)
                // returns true.
                val fragmentChanged = composer.I(fragment)
                var refresh = composer.f()
                if (fragmentChanged || refresh === empty) {
                    refresh = RewardsAction(fragment, 1)
                    composer.B(refresh)
                }
                @Suppress("UNCHECKED_CAST")
                val onRefresh = refresh as Function0<Unit>
                composer.A()
                PullToRefreshContainer(
                    onRefresh,
                    refreshing,
                    background,
                    0L,
                    refreshState,
                    null,
                    b0.b_2.b(
                        -1258550120,
                        RewardsCouponsContent(fragment, loyaltyState, refreshingState, nestedScrollConnection),
                        composer,
                    ),
                    composer,
                    1572864,
                )
            }
        }
        setComposeContent(composeView, b0.a_2(-1353816623, true, content))
        // The PersonalConsentResultListener bound to this fragment is registered for
        // KEY_PERSONAL_CONSENT_ACCEPTED after the content is set.
        observeResult("KEY_PERSONAL_CONSENT_ACCEPTED", callback = PersonalConsentResultListener(this))
    }

    companion object {

        /**
         * A static entry point that forwards a coupon click to trackOfferEvent. The last argument
         * is true only for a non-null, non-empty code, so both null and "" give false.
         */
        @JvmStatic
        fun trackCouponClick(fragment: RewardsCouponsFragment, item: CouponItem, index: Int) {
            fragment.trackOfferEvent(item.getOfferTypeForAnalytics(), item.title, item.id, index, !item.code.isNullOrEmpty())
        }
    }

}
