/*
 * Wraps two Android platform calls.
 */
package app.ui;

import android.graphics.RenderNode;
import android.text.util.Linkify;

public final class ComposeViewUtils {
    public static void enableCompositingLayer(RenderNode renderNode) {
        // Asks the render node to draw through an offscreen compositing layer; passing null means
        // no Paint alters that layer.
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void addLinkify(TrackedSpannableString trackedSpannableString, UrlSpanMapper urlSpanMapper) {
        // Adds link spans for web URLs only. urlSpanMapper must implement
        // java.util.function.Function, because Linkify calls it to turn each matched URL into its
        // span, and the cast fails otherwise.
        Linkify.addLinks(trackedSpannableString, Linkify.WEB_URLS, (java.util.function.Function) urlSpanMapper);
    }
}
