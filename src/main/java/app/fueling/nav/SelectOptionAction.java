package app.fueling.nav;

import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends the generic error event to the view model.
 *
 * State owned here:
 *   - options: view model that receives the event
 */
public final class SelectOptionAction implements Function0<Unit> {

    public final MivoFenOptionsViewModel options;

    public SelectOptionAction(MivoFenOptionsViewModel options) {
        this.options = options;
    }

    @Override
    public final Unit invoke() {
        options.emitEvent(MivoFenOptionsViewModel.ShowGenericError.INSTANCE);
        return Unit.INSTANCE;
    }
}
