/*
 * For the item at index p2, builds an OfferVisibleEventProvider, which
 * modifierFactory.trackVisibility turns into the card's modifier. It also builds an
 * OfferClickAction bound to actions and onSelect. It then passes the item, the click callback and
 * that modifier to CouponCard. Each callback is first taken from $composer.f(). It is replaced by
 * a new instance, which is passed to B, only when its inputs are flagged as changed or f()
 * returned k_2.a_2.a.
 */
package hu.jalbenex.core.domain.delegate.dashboard

import E.c_2
import S.k_2
import f0.g_2
import app.analytics2.HitBoxTracker
import app.dashboard.OfferClickAction
import app.dashboard.OfferVisibleEventProvider
import app.coupon.ui3.CouponCard
import hitbox.HitBoxVisibilityTracker
import hu.jalbenex.core.domain.model.CouponItem
import kotlin.jvm.internal.Lambda

// Compiled content of one offer item: remembers the visibility and click callbacks and draws the coupon card.
class CouponsDelegateOffersLambdaLambdaLambdaInlinedItemsIndexedDefaultClosure7x6x5x3(
    val items: List<CouponItem>,
    val modifierFactory: HitBoxVisibilityTracker,
    val actions: HitBoxTracker,
    val onSelect: Function2<CouponItem, String?, Unit>
) : Lambda<Unit>(4), Function4<c_2, Int, k_2, Int, Unit> {
    override fun invoke(
        p1: c_2,
        p2: Int,
        p3: k_2,
        p4: Int
    ) {
        var p4 = p4
        val index = p2
        val `$composer` = p3
        // Bits 0x6 and 0x30 of p4 are filled in only when the caller left them zero: 4 or 2 from
        // I(p1), and 32 or 16 from h(index).
        if ((p4 and 0x6 and 6) == 0) {
            p4 = p4 or (if (`$composer`.I(p1)) 4 else 2)
        }
        if ((p4 and 0x30 and 0x30) == 0) {
            p4 = p4 or (if (`$composer`.h(index)) 32 else 16)
        }
        // The mask 0x93 keeps bits 0x80, 0x10, 0x2 and 0x1. The w() branch is taken only when
        // these equal 146 (0x80, 0x10 and 0x2 set, 0x1 clear) and s() is true. For example, p4 = 0
        // with both checks above false gives 18, so the card is drawn.
        if ((p4 and 0x93) == 146 && (`$composer`.s())) {
            `$composer`.w()
        } else {
            // p2 must be a valid index into items, or this throws IndexOutOfBoundsException.
            val item = items[index]
            // The J and A calls form nested pairs: 348280510 is closed by the last A, and each of
            // the other two by the A after its callback. Keep this pairing when moving code.
            `$composer`.J(348280510)
            `$composer`.J(2089468596)
            var invalid = `$composer`.k(item)
            // This parses as ((p4 and 0x70) xor 0x30) > 0x20, so h(index) is consulted only when
            // the 0x30 bits are zero or 0x40 is set. With 0x20 set it yields 0x10, and with 0x10
            // set it yields 0x20; both are false. The check below then flags a change only for
            // 0x20.
            var tmp5_other = p4 and 0x70 xor 0x30 > 0x20
            if (tmp5_other) {
                tmp5_other = `$composer`.h(index)
            }
            invalid = invalid or tmp5_other
            val it = p4 and 0x30
            var tmp8_other = it == 32
            invalid = invalid or tmp8_other
            var value: Any? = `$composer`.f()
            if (invalid || value === k_2.a_2.a) {
                value = OfferVisibleEventProvider(item, index)
                `$composer`.B(value)
            }
            val composerInt = value as Function0<Unit>
            `$composer`.A()
            val modifier = this.modifierFactory.trackVisibility(g_2.a_2, composerInt)
            `$composer`.J(2089446912)
            // The click callback also depends on actions and on onSelect, so a different tracker
            // or selection handler forces a new OfferClickAction.
            var invalid2 = `$composer`.k(actions)
            invalid2 = invalid2 or `$composer`.k(item)
            var tmp15_other = p4 and 0x70 xor 0x30 > 0x20
            if (tmp15_other) {
                tmp15_other = `$composer`.h(index)
            }
            invalid2 = invalid2 or tmp15_other
            val it2 = p4 and 0x30
            val tmp18_other = it2 == 32
            invalid2 = invalid2 or tmp18_other
            invalid2 = invalid2 or `$composer`.I(onSelect)
            value = `$composer`.f()
            if (invalid2 || value === k_2.a_2.a) {
                value = OfferClickAction(actions, item, index, onSelect)
                `$composer`.B(value)
            }
            `$composer`.A()
            CouponCard(
                item,
                value as Function0<Unit>,
                modifier,
                0, true,
                null,
                `$composer`,
                0x6000, 40
            )
            `$composer`.A()
        }
    }
}
