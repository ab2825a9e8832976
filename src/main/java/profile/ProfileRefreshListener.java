/*
 * Swipe-to-refresh listener that reloads profile data through the fragment's view model.
 */
package profile;

import hu.jalbenex.core.ui.profile.LoadProfileDataCoroutine;
import hu.jalbenex.core.ui.profile.ProfileFragment;
import hu.jalbenex.core.ui.profile.ProfileViewModel;

import mvi.BaseViewModel;

public final class ProfileRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
{
    public final ProfileFragment fragment;
    
    public ProfileRefreshListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onRefresh() {
        final ProfileViewModel obtainViewModel = (ProfileViewModel)this.fragment.obtainViewModel();
        // The load coroutine is bound to the same view model it is launched on, started via
        // launchExclusive with its flag set to true.
        obtainViewModel.launchExclusive(new LoadProfileDataCoroutine(obtainViewModel, true, null));
    }
}
