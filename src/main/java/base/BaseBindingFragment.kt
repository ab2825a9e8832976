package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// Fragment that keeps a view binding of the view it creates (subclasses inflate their own layout).
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingFactory: (View) -> VB
) : Fragment() {

    var _binding: VB? = null

    val binding: VB
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = bindingFactory(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
