/*
 * Forwards a click on the Adyen component view to the presenter's handleClick. The clicked view
 * itself is not used.
 */
package checkout.component;

import android.view.View;

import com.adyen.checkout.ui.core.AdyenComponentView;

import delegate.ComponentPresenter;

public final class ComponentClickListener implements View.OnClickListener {

    public final ComponentPresenter presenter;

    public ComponentClickListener(ComponentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View p1) {
        String tag = AdyenComponentView.TAG;
        presenter.handleClick();
    }
}
