/*
 * Draws a minigame card in Compose: the game type's icon beside three lines of text from that
 * type, the last of which shows the campaign end date formatted with a resource pattern. A tap
 * anywhere on the card reports the minigame to the callback. A second entry point lets code that
 * already holds a Composer draw the same card.
 */
package app.adapters2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame.Minigame

import java.util.Date

import app.ui.effects.clickableArea
import compose.getAsString
import compose.stringResourceWithArgs
import app.di.createDateFormat
import theme.LocalColors
import theme.LocalShapes
import theme.LocalTypography

@Composable
fun RenderMinigameCard(minigame: Minigame, modifier: Modifier, onCardClick: (Minigame) -> Unit) {
    // string resource holding the date pattern
    val formatter = createDateFormat(LocalContext.current, 2132017850)
    // Background and click handling come before padding in the chain, so the coloured shape and
    // the tappable area both include the 16 dp inner padding. The click lambda is remembered with
    // onCardClick and minigame as keys, so it keeps its identity across recompositions until
    // either of them changes.
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalColors.current.containerBackground,
                shape = LocalShapes.current.medium
            )
            .clickableArea(remember(onCardClick, minigame) { { onCardClick(minigame) } })
            .padding(16.dp)
    ) {
        Image(
            painter = painterResource(minigame.minigameAttributes.gameType.minigameIcon),
            contentDescription = null,
        )
        Column(
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                minigame.minigameAttributes.gameType.cardLine1.getAsString(),
                style = LocalTypography.current.bodyMediumBold,
                color = LocalColors.current.textPrimary
            )
            Text(
                minigame.minigameAttributes.gameType.cardLine2.getAsString(),
                style = LocalTypography.current.bodySmallRegular,
                color = LocalColors.current.textSecondary,
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // The validity resource receives the campaignDateTo value, converted to a Date and
            // formatted with the formatter built at the top.
            Text(
                stringResourceWithArgs(
                    minigame.minigameAttributes.gameType.cardValidity,
                    formatter.format(Date(minigame.campaignDateTo))
                ),
                style = LocalTypography.current.bodyMediumBold,
                color = LocalColors.current.textPrimary,
            )
        }
    }
}

/** The card as the decompiled card binder (MinigameComposable) calls it: into a composition started elsewhere. */
object MinigameCard {
    /**
     * Lets a caller that is not itself composable draw the card into an existing composition. The
     * composable lambda is cast to a function taking the Composer and the changed flags, and it is
     * called with them directly. onCardClick accepts Any?, so it fits the card's (Minigame) ->
     * Unit parameter and receives the tapped minigame.
     */
    fun renderMinigameCard(minigame: Minigame, modifier: Modifier, onCardClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { RenderMinigameCard(minigame, modifier, onCardClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
