/*
 * Holds one of two deferred actions, chosen by the integer kind, with owner as the object that
 * action works on.
 */
package app.di;

import hu.jalbenex.core.data.network.model.auth.IdpRegisterUserDto;
import hu.jalbenex.core.ui.pap.pin.create.PinCreateFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Object owner;

    public ActionInvoker(Object obj, int i2) {
        this.kind = i2;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a ServiceContainer owner and returns a Moshi adapter for
                // IdpRegisterUserDto.
                return ((ServiceContainer) this.owner).getMoshi().adapter(IdpRegisterUserDto.class);
            // Any other kind expects a PinCreateFragment owner, calls its quit-fueling dialog
            // method and returns Unit; a mismatched owner fails with ClassCastException.
            default:
                ((PinCreateFragment) this.owner).showQuitFuelingDialog();
                return Unit.INSTANCE;
        }
    }
}
