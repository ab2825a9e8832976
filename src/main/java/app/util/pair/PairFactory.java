package app.util.pair;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.theme.DesignTokens;
import graphics.Color2;

/**
 * Pairs the given value with the color taken from the given DesignTokens.
 */
public final class PairFactory {

    public static Pair createPair(DesignTokens tokens, String value) {
        return TuplesKt.to(value, Color2.of(tokens.getColorValue()));
    }
}
