package app.dashboard

import D.T_2
import E.c_2
import S.k_2
import b0.a_2
import androidx.compose.foundation.layout.SizeKt

object ComposeSpacers {
    val spacerLambdaA =
        a_2(
            -21101045,
            false
        ) { _: c_2, composer: k_2, changed: Int ->
            if ((changed and 17) == 16 && composer.s()) {
                composer.w()
            } else T_2.a(composer, SizeKt.c(9))
        }

    val spacerLambdaB =
        a_2(
            -267843070,
            false
        ) { _: c_2, composer: k_2, changed: Int ->
            if ((changed and 17) == 16 && composer.s()) {
                composer.w()
            } else T_2.a(composer, SizeKt.c(9))
        }
}
