package hu.jalbenex.core.ui.common;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.callbacks2.PinClickHandler;
import app.ui.callbacks2.PinFieldViewSupplier;
import app.ui.callbacks2.PinKeyClickListener;
import app.ui.callbacks2.PinLongClickShowHandler;
import hu.jalbenex.core.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** PIN entry: a row of boxes, a number pad (keys tagged with their digit), delete and an optional biometric button. */
public class CorePinInputView extends FrameLayout {

    public static int initMarker;

    /** Called when the biometric button is pressed. */
    public Function0<Unit> onButtonClick;

    private final EditText pinField;
    private final LinearLayout boxes;
    private final View biometricButton;
    private OnPinInputActionListener listener;
    private int pinLength = 6;

    public CorePinInputView(Context context) {
        this(context, null);
    }

    public CorePinInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CorePinInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_core_pin_input, this, true);
        pinField = (EditText) new PinFieldViewSupplier(this).invoke();
        boxes = findViewById(R.id.pinBoxes);
        biometricButton = findViewById(R.id.biometricButton);
        int[] keys = {R.id.digitOne, R.id.digitTwo, R.id.digitThree, R.id.digitFour, R.id.digitFive,
                R.id.digitSix, R.id.digitSeven, R.id.digitEight, R.id.digitNine, R.id.digitTen};
        PinKeyClickListener keyListener = new PinKeyClickListener(this);
        for (int id : keys) {
            findViewById(id).setOnClickListener(keyListener);
        }
        View delete = findViewById(R.id.deleteButton);
        delete.setOnClickListener(new PinClickHandler(this));
        delete.setOnLongClickListener(new PinLongClickShowHandler(this));
        biometricButton.setOnClickListener(v -> {
            if (onButtonClick != null) {
                onButtonClick.invoke();
            }
        });
        biometricButton.setVisibility(View.INVISIBLE);
        buildBoxes();
    }

    public void setOnPinInputActionListener(OnPinInputActionListener listener) {
        this.listener = listener;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int length) {
        pinLength = length;
        reset();
        buildBoxes();
    }

    public void setDisplayBiometricButton(boolean show) {
        biometricButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnBiometricButtonPressed(Function0<Unit> callback) {
        onButtonClick = callback;
    }

    /** Clears the entered digits. */
    public void reset() {
        pinField.setText("");
        updateBoxes();
    }

    /** Clears the entered digits for a pin of [length] digits. */
    public void reset(int length) {
        if (length != pinLength) {
            setPinLength(length);
        } else {
            reset();
        }
    }

    /** A number key was pressed; [key] is its digit. */
    public void onKeyInput(String key) {
        if (!isEnabled()) {
            return;
        }
        Editable pin = pinField.getText();
        if (pin.length() >= pinLength) {
            return;
        }
        pin.append(key);
        onPinChanged();
    }

    /** The delete key: a press removes the last digit, a long press all of them. */
    public void handlePress(boolean longPress) {
        if (!isEnabled()) {
            return;
        }
        Editable pin = pinField.getText();
        if (pin.length() == 0) {
            return;
        }
        if (longPress) {
            pin.clear();
        } else {
            pin.delete(pin.length() - 1, pin.length());
        }
        onPinChanged();
    }

    /** Enters [pin] at once (debug fill). */
    public void fillPin(String pin) {
        pinField.setText(pin.length() > pinLength ? pin.substring(0, pinLength) : pin);
        onPinChanged();
    }

    private void onPinChanged() {
        String pin = pinField.getText().toString();
        updateBoxes();
        if (listener != null) {
            listener.updateStep(pin.length());
            listener.onStepChanged(pin.length());
            if (pin.length() == pinLength) {
                listener.onPinEntered(pin);
                listener.submitPin(pin);
                listener.onPinSubmitted(pin);
            }
        }
    }

    private void buildBoxes() {
        boxes.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < pinLength; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * density);
            background.setStroke((int) density, 0xFF888888);
            box.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            boxes.addView(box, params);
        }
        updateBoxes();
    }

    private void updateBoxes() {
        int filled = pinField.getText().length();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((TextView) boxes.getChildAt(i)).setText(i < filled ? "\u2022" : "");
        }
    }

    /** Receives the PIN; implementers override whichever of the aliases they use. */
    public interface OnPinInputActionListener {
        default void onPinEntered(String pinCode) {
        }

        default void submitPin(String pinCode) {
        }

        default void onPinSubmitted(String pinCode) {
        }

        default void updateStep(int step) {
        }

        default void onStepChanged(int step) {
        }
    }

    public interface PinInputActionListener extends OnPinInputActionListener {
    }
}
