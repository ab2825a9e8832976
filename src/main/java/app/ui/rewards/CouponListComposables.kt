/*
 * Shared item lambdas for the rewards coupon lists: four fixed-height spacers for lazy lists and a
 * padded title for the staggered grid. Because they live in an object, every caller reuses the
 * same lambda instances.
 */
package app.ui.rewards

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.TextMessage

import compose.ComposeStrings
import compose.stringResource

object CouponListComposables {

    /**
     * The small header and small footer are identical 5.dp spacers, and the large pair are both
     * 11.dp. Within each pair only the name differs.
     */
    val spacerSmallHeader: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.Companion
        Spacer(modifier.height(5.dp))
    }


    val spacerLargeHeader: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.Companion
        Spacer(modifier.height(11.dp))
    }


    val spacerSmallFooter: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.Companion
        Spacer(modifier.height(5.dp))
    }


    val spacerLargeFooter: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.Companion
        Spacer(modifier.height(11.dp))
    }


    /**
     * Takes a staggered-grid receiver, so it fits CouponGridContent's item call but not
     * LazyListScope items. The padding sets no end inset.
     */
    val titleText: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        val string = stringResource(2132017834)
        val modifier = Modifier.Companion
        val paddingModifier = modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
        TextMessage(string, paddingModifier)

    }
}
