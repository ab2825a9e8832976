/*
 * Wraps a Context in a ContextThemeWrapper for a style read from the view's attributes, then
 * applies android:theme or, if that is unset, the second attribute on top. The context is returned
 * as is when no style is set or when it already wraps that style.
 */
package ui.theme;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayHelper {

    public static final int[] styleAttrs = new int[]{2130969568};
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, 2130970025};

    public static Context wrapWithStyle(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray styleArray = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int styleResId = styleArray.getResourceId(0, 0);
        styleArray.recycle();
        boolean alreadyApplied = (context instanceof ContextThemeWrapper)
                && ((ContextThemeWrapper) context).getThemeResId() == styleResId;
        // Example: a wrapper already built for style X and asked for X again is returned itself,
        // so wrappers don't nest.
        if (styleResId == 0 || alreadyApplied) {
            return context;
        } else {
            ContextThemeWrapper themeContextWrapper = new ContextThemeWrapper(context, styleResId);
            // This lookup passes no default style attribute or resource, unlike the first one.
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int themeResId = themeArray.getResourceId(0, 0);
            int altThemeResId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // android:theme wins; the second attribute is only used when it is unset
            int themeToApply = themeResId != 0 ? themeResId : altThemeResId;
            if (themeToApply != 0) {
                Theme theme = themeContextWrapper.getTheme();
                // Passing true lets the theme's values replace any the wrapper's theme already
                // sets.
                theme.applyStyle(themeToApply, true);
            }
            return themeContextWrapper;
        }
    }
}
