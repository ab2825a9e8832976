/*
 * Intercepts rich content committed by an input method. It wraps the content info, obtains read
 * permission when the flag asks for it, turns the content into a clip with its description, URI,
 * link URI and extras, and offers that to the view held by the selection listener. When that offer
 * returns null the commit counts as handled; otherwise, or when the permission request throws, the
 * call falls through to the wrapped InputConnection.
 */
package app.syromex;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.view.nested.CameraStateInfo;
import app.view.nested.X_2;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final SelectionListener owner;

    public ContentInputConnection(InputConnection target,
            SelectionListener owner) {
        // With false as the mutable flag, setTarget can't later replace the target passed here.
        super(target, false);
        this.owner = owner;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        ContentInfoHolder holder = null;
        if (inputContentInfo != null) {
            holder = new ContentInfoHolder(new ContentInfoHolder.InputContentInfoHolder(inputContentInfo));
        }
        SelectionListener listener = owner;
        Bundle extras;
        // the IME asked for read permission on the content URI
        if ((flags & 1) != 0) {
            try {
                ((ContentInfoHolder.InputContentInfoHolder) holder.contentInfo).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                // On a permission failure the content goes to the wrapped connection with the
                // original flags and opts.
                return super.commitContent(inputContentInfo, flags, opts);
            }

            InputContentInfo info =
                    ((ContentInfoHolder.InputContentInfoHolder) holder.contentInfo).inputContentInfo;
            // The caller's Bundle is copied rather than changed, and an empty Bundle is used when
            // opts is null.
            extras = opts == null ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        } else {
            // Without the permission flag the caller's extras pass through as they are, possibly
            // null.
            extras = opts;
        }

        ContentInfoHolder.InputContentInfoHolder content;
        ClipData clip = new ClipData(
                ((ContentInfoHolder.InputContentInfoHolder) holder.contentInfo).inputContentInfo.getDescription(),
                new ClipData.Item((content = (ContentInfoHolder.InputContentInfoHolder) holder.contentInfo)
                        .inputContentInfo.getContentUri()));
        CameraStateInfo.ContentBuilder builder;
        // API 31 and newer use the platform-backed builder, while older releases fill the compat
        // builder's clip and source fields directly; both get the same source value.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new CameraStateInfo.PlatformBuilder(clip, 2);
        } else {
            CameraStateInfo.CompatBuilder compatBuilder = new CameraStateInfo.CompatBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
        }

        builder.setLinkUri(content.inputContentInfo.getLinkUri());
        builder.setExtras(extras);
        CameraStateInfo contentInfo = builder.build();
        // A null result from this call is treated as the content being consumed, so true is
        // returned without delegating.
        if (X_2.h((View) listener.owner, contentInfo) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
