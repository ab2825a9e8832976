package hu.jalbenex.core.ui.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.callbacks2.FocusScrollListener;
import app.ui.callbacks2.ImeDoneListener;
import app.ui.callbacks2.TextChangeWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's text field: a TextInputLayout whose text reads as a String, with an error style and autocomplete. */
public class CoreEditText extends TextInputLayout {

    public static int initMarker;

    /** While set, text changes do not start an autocomplete search. */
    public boolean ignoreTextChange;
    /** The list of autocomplete suggestions, hidden when the text is cleared or the field loses focus. */
    public View suggestionsView;

    private Integer normalStrokeColor;

    public CoreEditText(Context context) {
        this(context, null);
    }

    public CoreEditText(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public CoreEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            addView(new TextInputEditText(getContext()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getEditText() == null) {
            addView(new TextInputEditText(getContext()));
        }
    }

    public String getText() {
        EditText editText = getEditText();
        return editText == null ? null : editText.getText().toString();
    }

    /** The text read as a number; 0 when it is empty or not a number. */
    public float getFloatValue() {
        try {
            return Float.parseFloat(getText().trim().replace(',', '.'));
        } catch (RuntimeException e) {
            return 0f;
        }
    }

    public void setText(String value) {
        EditText editText = getEditText();
        if (editText != null) {
            editText.setText(value);
        }
    }

    /** Sets the text without starting an autocomplete search. */
    public void setAutocompleteText(String text) {
        ignoreTextChange = true;
        setText(text);
        ignoreTextChange = false;
    }

    /** Puts the field in its error state; [highlightBox] also draws the box in the error colour. */
    public void setCoreErrorState(boolean highlightBox) {
        if (normalStrokeColor == null) {
            normalStrokeColor = getBoxStrokeColor();
        }
        setErrorEnabled(true);
        if (highlightBox) {
            ColorStateList errorColor = getBoxStrokeErrorColor();
            if (errorColor != null) {
                setBoxStrokeColor(errorColor.getDefaultColor());
            }
        }
    }

    /** Restores the normal style. */
    /** Takes the focus (and so the keyboard) off the field. */
    public void clearInputFocus() {
        clearFocus();
    }

    public void clearErrorState() {
        if (normalStrokeColor != null) {
            setBoxStrokeColor(normalStrokeColor);
        }
        setErrorEnabled(false);
    }

    /** Clears the error text and the error state. */
    public void clearError() {
        setError(null);
        clearErrorState();
    }

    /** The same as {@link #clearError()}, as the contact form calls it. */
    public void resetError() {
        clearError();
    }

    /** Wires autocomplete: typing calls [onQuery] and shows [suggestions], its results. */
    public void setup(RecyclerView suggestions, Function1<? super String, Unit> onQuery, ScrollView scrollView) {
        suggestionsView = suggestions;
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextChangeWatcher(this, scrollView, query -> {
            suggestions.setVisibility(View.VISIBLE);
            return onQuery.invoke(query);
        }));
        editText.setOnFocusChangeListener(new FocusScrollListener(scrollView, this));
        editText.setOnEditorActionListener(new ImeDoneListener(this));
    }
}
