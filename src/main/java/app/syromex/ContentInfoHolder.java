/*
 * Wraps an Android InputContentInfo behind a marker interface, so callers hold it through the
 * interface and cast to the concrete holder to reach the platform object or to request its read
 * permission.
 */
package app.syromex;

import android.view.inputmethod.InputContentInfo;

public final class ContentInfoHolder {
    public final ContentInfoWrapper contentInfo;

    public ContentInfoHolder(InputContentInfoHolder contentInfo) {
        this.contentInfo = contentInfo;
    }

    public interface ContentInfoWrapper {
    }

    public static final class InputContentInfoHolder implements ContentInfoWrapper {
        public final InputContentInfo inputContentInfo;

        public InputContentInfoHolder(Object inputContentInfo) {
            // Any argument that isn't an InputContentInfo fails here with ClassCastException.
            this.inputContentInfo = (InputContentInfo) inputContentInfo;
        }

        public final void requestPermission() {
            this.inputContentInfo.requestPermission();
        }
    }
}
