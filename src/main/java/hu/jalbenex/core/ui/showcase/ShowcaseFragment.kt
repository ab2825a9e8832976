/*
 * Inflates fragment_showcase and, once the view exists, wires listeners onto views from the
 * binding, with ShowcaseFragmentBinder handed to BaseBindingFragment. The four enabled buttons go
 * through setupButton, which binds a ShowcaseCheckedListener click through ViewClickBinder and
 * adds a ButtonTouchListener. The text views, checkbox and dropdown get their listeners inline,
 * and editText3 gets setCoreErrorState(false).
 */
package hu.jalbenex.core.ui.showcase

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import hu.jalbenex.core.R
import app.ui.binding.FragmentShowcaseBinding
import hu.jalbenex.core.ui.common.CoreButton
import showcase.ButtonTouchListener
import showcase.ShowcaseCheckedListener
import showcase.ShowcaseDropdownListener
import showcase.ShowcaseOptionListener
import showcase.TextTouchListener
import clicks.ViewClickBinder

class ShowcaseFragment : BaseBindingFragment<FragmentShowcaseBinding>(ShowcaseFragmentBinder) {

    /**
     * Inflated with attachToRoot false because the fragment's container attaches the returned view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_showcase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        binding.apply {
            setupButton(buttonEnabled)
            setupButton(secondaryButtonEnabled)
            setupButton(specialButtonEnabled)
            setupButton(specialSecondaryButtonEnabled)

            tl1.apply { ViewClickBinder.bindClick(this, ShowcaseCheckedListener()); setOnTouchListener(TextTouchListener(tl1)) }
            tl2.apply { ViewClickBinder.bindClick(this, ShowcaseCheckedListener()); setOnTouchListener(TextTouchListener(tl2)) }
            tl3.apply { ViewClickBinder.bindClick(this, ShowcaseCheckedListener()) }

            checkBox.apply { setOnCheckedChangeListener(ShowcaseOptionListener(this@ShowcaseFragment)) }
            dropdown.apply { setOnEditTextClickListener(ShowcaseDropdownListener(this@ShowcaseFragment, arrayOf("Option A", "Option B" , "Option C"))) }

            editText3.setCoreErrorState(false)
        }
    }

    companion object {

        /**
         * Compiled as a static method on ShowcaseFragment for Java callers; Kotlin code reaches it
         * through the companion.
         */
        @JvmStatic
        @SuppressLint("ClickableViewAccessibility")
        fun setupButton(button: CoreButton) {
            ViewClickBinder.bindClick(button, ShowcaseCheckedListener())
            button.setOnTouchListener(ButtonTouchListener(button))
        }
    }
}
