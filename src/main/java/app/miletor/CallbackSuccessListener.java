/*
 * Forwards a successful Play services task result, unchanged and uncast, to a stored one-argument
 * callback built from a MileTorCallbacks instance.
 */
package app.miletor;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CallbackSuccessListener implements OnSuccessListener<Object> {
    public final Function1 callback;

    public CallbackSuccessListener(final MileTorCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object result) {
        callback.invoke(result);
    }
}
