package base;

import androidx.fragment.app.Fragment;

/**
 * The view-model half of BaseFragment, in Java so that callers may read it both as {@code fragment.viewModel} and
 * as {@code fragment.getViewModel()}: made by {@link #createViewModel()} on first use and kept.
 */
public abstract class ViewModelFragment<VM> extends Fragment {

    private VM createdViewModel;

    public VM getViewModel() {
        if (createdViewModel == null) {
            createdViewModel = createViewModel();
        }
        return createdViewModel;
    }

    public abstract VM createViewModel();
}
