/*
 * Stores the full argument list of one LinkText.LinkifiedText call and replays it with a given
 * Composer whenever invoke runs, so the text can be redrawn with identical values. All fields are
 * final and set once in the constructor, so repeated invoke calls always pass the same arguments.
 */
package app.ui;

import app.modifier.Modifier;
import app.runtime.BitUtils;
import app.runtime.Composer;
import app.style.ButtonTextConfig;
import app.style.ButtonTextStyle;
import app.text.FuelTextStyle;
import app.textstyle.TextColor;
import app.textstyle.TextDecorationSetting;
import app.textstyle.ThemeColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public final long color;
    public final int defaultFlags;
    public final ButtonTextConfig $buttonTextConfig;
    public final ButtonTextStyle $buttonTextStyle;
    public final int $changed;
    public final long $fontSize;
    public final long $letterSpacing;
    public final long $lineHeight;
    public final long $maxWidth;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function1 $onLongClick;
    public final int $overflow;
    public final boolean $softWrap;
    public final TextDecorationSetting $textDecoration;
    public final ThemeColor $themeColor;
    public final TextColor $textColor;
    public final FuelTextStyle $style;
    public final String text;

    /**
     * Parameters are listed in the order LinkifiedText takes them, and invoke forwards them in
     * that same order. Adding or reordering one means changing the field, this constructor and the
     * call together. Several parameters share a type, five of them long, so a swap would still
     * compile and silently misplace a value.
     */
    public TextFieldLambda(String text, Modifier modifier, long color, long fontSize, long lineHeight, TextColor textColor, ThemeColor themeColor, TextDecorationSetting textDecoration, long letterSpacing, ButtonTextStyle buttonTextStyle, ButtonTextConfig buttonTextConfig, long maxWidth, int maxLines, boolean softWrap, int overflow, Function1 onClick, FuelTextStyle style, Function1 onLongClick, int changed, int defaultFlags) {
        this.text = text;
        this.$modifier = modifier;
        this.color = color;
        this.$fontSize = fontSize;
        this.$lineHeight = lineHeight;
        this.$textColor = textColor;
        this.$themeColor = themeColor;
        this.$textDecoration = textDecoration;
        this.$letterSpacing = letterSpacing;
        this.$buttonTextStyle = buttonTextStyle;
        this.$buttonTextConfig = buttonTextConfig;
        this.$maxWidth = maxWidth;
        this.$maxLines = maxLines;
        this.$softWrap = softWrap;
        this.$overflow = overflow;
        this.$onClick = onClick;
        this.$style = style;
        this.$onLongClick = onLongClick;
        this.$changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Both flag words pass through updateChangedFlags, but only $changed has bit 0 set first;
        // defaultFlags goes in as stored. So stored values of 6 and 2 are passed as 7 and 2. The
        // changedFlags argument of invoke is not read.
        LinkText.LinkifiedText(this.text, this.$modifier, this.color, this.$fontSize, this.$lineHeight, this.$textColor, this.$themeColor, this.$textDecoration, this.$letterSpacing, this.$buttonTextStyle, this.$buttonTextConfig, this.$maxWidth, this.$maxLines, this.$softWrap, this.$overflow, this.$onClick, this.$style, this.$onLongClick, (Composer) composer, BitUtils.updateChangedFlags(this.$changed | 1), BitUtils.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
