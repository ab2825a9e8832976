package hu.jalbenex.core.ui.common;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;


/** A non-editable CoreEditText that opens a choice dialog when tapped. */
public class CoreDropdown extends CoreEditText {

    private View.OnClickListener editTextClickListener;

    public CoreDropdown(Context context) {
        super(context);
        makeReadOnly();
    }

    public CoreDropdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreDropdown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        makeReadOnly();
    }

    private void makeReadOnly() {
        EditText editText = getEditText();
        if (editText == null) {
            return;
        }
        editText.setInputType(InputType.TYPE_NULL);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(editTextClickListener);
    }

    public void setOnEditTextClickListener(View.OnClickListener listener) {
        editTextClickListener = listener;
        EditText editText = getEditText();
        if (editText != null) {
            editText.setOnClickListener(listener);
        }
    }
}
