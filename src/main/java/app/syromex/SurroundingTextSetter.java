package app.syromex;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class SurroundingTextSetter {

    private static final String CONTENT_SURROUNDING_TEXT_NAME =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";
    private static final String CONTENT_SELECTION_HEAD_NAME =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";
    private static final String CONTENT_SELECTION_END_NAME =
            "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";

    /**
     * Stores the text surrounding the current selection in the extras of the given EditorInfo.
     *
     * @param editorInfo The EditorInfo to set parameters to.
     * @param text       the surrounding text around the current cursor, with its
     *                   selection head and end selection index.
     * @param head       the start position of selection of the given surrounding text
     * @param end        the end position of selection of the given surrounding text
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int head, int end) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        CharSequence surroundingTextSubCharSequence = text != null
                ? new SpannableStringBuilder(text) : null;

        editorInfo.extras.putCharSequence(CONTENT_SURROUNDING_TEXT_NAME,
                surroundingTextSubCharSequence);
        editorInfo.extras.putInt(CONTENT_SELECTION_HEAD_NAME, head);
        editorInfo.extras.putInt(CONTENT_SELECTION_END_NAME, end);
    }

    public static final class SurroundingTextApi {
        public static void setSurroundingSubText(EditorInfo editorInfo, CharSequence surroundingText) {
            editorInfo.setInitialSurroundingSubText(surroundingText, 0);
        }
    }
}
