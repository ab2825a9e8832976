package app.miletor;

import callbacks.ValueListener;

import kotlin.jvm.functions.Function1;

public final class CallbackSuccessListener implements ValueListener {
    public final Function1 callback;

    public CallbackSuccessListener(final MileTorCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object result) {
        callback.invoke(result);
    }
}
