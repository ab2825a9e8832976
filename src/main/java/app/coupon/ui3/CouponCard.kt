/*
 * Renders one coupon offer as a card of fixed 305 by 152 dp, with its layers stacked in a Box.
 * From back to front these are an optional card-stack backdrop, a rounded background panel, the
 * offer image over the panel's left edge, and a column with the title, badges, expiry tag and
 * value. Colors and flags are read from the CouponItem and the system dark-theme setting at the
 * top, then passed down to the badges. The whole card is pressable and calls onPress.
 */
package app.coupon.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.effects.pressable
import app.ui.effects.shadowStroke
import androidx.compose.ui.draw.clip as clipToShape
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import hu.jalbenex.core.R
import hu.jalbenex.core.domain.model.CouponItem
import theme.AppTheme

/**
 * Card width in dp, used for the outer Box; internal, so it is visible across the module.
 */
internal const val CONTENT_WIDTH = 305

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun CouponCard(
    offer: CouponItem,
    onPress: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    shape: Shape = RoundedCornerShape(20.dp)
) {
    val isDarkTheme = isSystemInDarkTheme()
    // Only a literal false fails the != false test, so a null timeLimit counts as valid and the
    // tag then depends on isExpiring alone.
    val isAboutToExpire = offer.isExpiring(LocalContext.current) && offer.timeLimit?.valid != false
    val backgroundColorResolved = offer.getBackgroundColor(isDarkTheme, AppTheme.colors.backgroundElevation1)
    // For an enabled offer, getTextColor gets the dark-theme flag and onLink; a disabled offer
    // always uses looselyParagraphs.
    val textColorResolved = if (offer.isEnabled) offer.getTextColor(isDarkTheme, AppTheme.colors.onLink) else AppTheme.colors.looselyParagraphs
    // Disabled offers are shown in grayscale
    val backgroundColorFilter = if (!offer.isEnabled)
        // The filter is set only on the GlideImage below, so the background panel keeps its color.
        ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
    else null

    Box(
        modifier = Modifier
            .width(CONTENT_WIDTH.dp)
            .height(152.dp)
            .clipToShape(shape)
            .pressable { onPress() }
            .then(modifier)
    ) {
        if (offer.isCardStackVisible) {
            CouponCardStack(offer.visualAttributes, Modifier.padding(top = 8.dp))
        }
        // The panel is 128dp tall and starts 56dp from the left, so the 128dp image drawn next
        // covers its first 72dp. It is composed after the card stack, so it draws over it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(128.dp)
                .padding(start = 56.dp, end = 5.dp)
                .shadowStroke(shape, AppTheme.colors.shadow, 7.dp)
                .background(color = backgroundColorResolved, shape = shape)
        )
        // Prefers additionalImageURL and falls back to imageUrl when visualAttributes or that URL
        // is null; the same drawable shows while loading and on failure.
        GlideImage(
            model = offer.visualAttributes?.additionalImageURL ?: offer.imageUrl,
            contentDescription = "offer image",
            modifier = Modifier
                .size(128.dp)
                .clipToShape(shape),
            contentScale = ContentScale.Crop,
            colorFilter = backgroundColorFilter,
            loading = placeholder(R.drawable.ic_list_error_coupon),
            failure = placeholder(R.drawable.ic_list_error_coupon)
        )
        // Starts 16dp past the image's right edge at 128dp, leaving 305 - 144 = 161dp for text and
        // badges.
        Column(
            modifier = Modifier
                .padding(start = 144.dp, top = 16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // After the 4dp gap, the remaining 157dp splits 0.75 to 0.25, about 118dp for the
                // title and 39dp for the badges.
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    modifier = Modifier
                        .weight(0.75f)
                ) {
                    HappyHourBadge(offer)
                    Text(
                        text = offer.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = textColorResolved,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier
                        .weight(0.25f)
                ) {
                    // The applicability slot shows either the infinite icon or the applicability
                    // badge, never both; the employee badge is independent and stacks below it.
                    if (offer.isApplicabilityBadgeVisible) {
                        if (offer.isInfinite)
                            InfiniteIconBadge(offer.isEnabled)
                        else
                            CouponApplicabilityBadge(offer)
                    }
                    if (offer.isEmployeeCoupon) {
                        EmployeeCouponBadge(offer.isEnabled)
                    }
                }
            }
            // Pushes the bottom row down; with 28dp bottom padding the row ends at 152 - 28 =
            // 124dp, just inside the 128dp panel.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 28.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Fills the left side so the expiry tag and value sit at the right end.
                Spacer(modifier = Modifier.weight(1f))
                if (isAboutToExpire) {
                    OfferExpiringTagContent(offer.isEnabled)
                }
                if (offer.isValueBadgeVisible) {
                    CouponValueText(offer)
                }
            }
        }
    }
}
