/*
 * Builds a ViewModelStoreHolder from a t_2 that must also be a ViewModelStoreOwner, pairing it
 * with that owner's own store.
 */
package viewmodel.store;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.t_2;

public abstract class ViewModelHolders {

    public static ViewModelStoreHolder create(t_2 lce) {
        return new ViewModelStoreHolder(lce, ((ViewModelStoreOwner) lce).getViewModelStore());
    }

    public interface Callback<D> { }
}
