/*
 * Shows a performance test screen. The run and stop buttons call into PerformanceTestViewModel,
 * and render sets which button is enabled and shows the test count from each view state. onEvent
 * grows a results grid one cell at a time: a TestStarted event adds a weighted name cell, and the
 * matching TestFinished adds seven centred cells for response code, last, average, deviation,
 * jitter, min and max. Each grid row therefore depends on the view model emitting those two events
 * in that order for every measured call.
 */
package hu.jalbenex.core.ui.performancetest

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.lifecycle.ViewModelProvider
import app.core.CoreApplication
import base.BaseFragment
import clicks.onClick
import hu.jalbenex.core.R
import hu.jalbenex.core.databinding.FragmentPerformanceTestBinding
import hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel.TestFinished
import hu.jalbenex.core.ui.performancetest.PerformanceTestViewModel.TestStarted
import mvi.UiEvent
import mvi.ViewModelHost
import app.performancetest.di.IdleViewState
import app.performancetest.di.PerformanceTestEvent
import app.performancetest.di.TestDone
import app.performancetest.di.Testing

class PerformanceTestFragment :
    BaseFragment<FragmentPerformanceTestBinding, PerformanceTestEvent, PerformanceTestViewModel>(
        FragmentPerformanceTestBinding::bind
    ) {

    /**
     * Read once, on first use, from the dimension resource and truncated to whole pixels; both
     * name and result cells use it.
     */
    private val cellPadding: Int by lazy { resources.getDimension(R.dimen.cell_padding).toInt() }

    override val layoutId: Int get() = R.layout.fragment_performance_test

    /**
     * Throws IllegalStateException when the application is not a CoreApplication or has no
     * injector, because no factory can then build the view model; ViewModelProvider scoped to this
     * fragment returns the same instance across configuration changes.
     */
    override fun createViewModel(): PerformanceTestViewModel {
        val viewModelFactory =
            (context?.applicationContext as? CoreApplication)?.injector?.viewModelFactory() ?: throw IllegalStateException(
                "${ViewModelHost::class.simpleName} should not be used without an Application that inherits from CoreApplication"
            )
        return ViewModelProvider(this, viewModelFactory)[PerformanceTestViewModel::class.java]
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            is TestStarted -> {
                val nameTextView = AppCompatTextView(requireContext())
                // The view is added before its layout params are read: addView without params
                // gives it the GridLayout's default params, which the cast below relies on, while
                // a fresh view has none.
                binding.resultGrid.addView(nameTextView)
                val layoutParams = nameTextView.layoutParams as GridLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Weight 1 lets the name column take the spare width of the row.
                layoutParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                nameTextView.setPadding(cellPadding)
                // Setting the params back makes the changed width, height and column spec take
                // effect on the next layout.
                nameTextView.layoutParams = layoutParams
                nameTextView.text = event.name
            }
            is TestFinished -> {
                addResultView(SpannedString(SpannableStringBuilder().apply {
                    // Only a 200 code is green; anything else is red, including the 0 used when
                    // the call gave no HTTP result.
                    val color = if (event.responseCode == 200) Color.parseColor("#00aa00") else Color.RED
                    val foregroundColorSpan = ForegroundColorSpan(color)
                    val spanStart = length
                    append(event.responseCode.toString())
                    // The span covers just the appended digits, from the length before appending
                    // to the length after, e.g. 0 to 3 for 200.
                    setSpan(foregroundColorSpan, spanStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }))

                // Times arrive in milliseconds and are shown in seconds with one decimal, e.g.
                // 1234 ms gives 1.2; String.format uses the default locale, so the separator may
                // be a comma.
                addResultView(String.format("%1\$.1f", event.lastTime.toFloat() / 1000))
                addResultView(String.format("%1\$.1f", event.averageTime.toFloat() / 1000))
                // Deviation already arrives in seconds, so it is not divided by 1000.
                addResultView(String.format("%1\$.1f", event.deviationTime))
                addResultView(String.format("%1\$.1f", event.jitterTime.toFloat() / 1000))
                addResultView(String.format("%1\$.1f", event.minTime.toFloat() / 1000))
                addResultView(String.format("%1\$.1f", event.maxTime.toFloat() / 1000))
            }
        }
    }

    /**
     * Idle and TestDone leave only Run enabled, and Testing leaves only Stop enabled, so a second
     * run cannot be started from the button while one is shown as running.
     */
    override fun render(viewState: PerformanceTestEvent) {
        when (viewState) {
            IdleViewState -> {
                binding.runButton.isEnabled = true
                binding.stopButton.isEnabled = false
            }
            is Testing -> {
                binding.testCountText.text = viewState.testCount.toString()
                binding.runButton.isEnabled = false
                binding.stopButton.isEnabled = true
            }
            is TestDone -> {
                binding.testCountText.text = viewState.testCount.toString()
                binding.runButton.isEnabled = true
                binding.stopButton.isEnabled = false
            }
        }
    }

    /**
     * Appends one centred result cell to the grid; cells fill the grid in the order they are
     * added, so calls must follow the column order.
     */
    fun addResultView(text: CharSequence) {
        val resultTextView = AppCompatTextView(requireContext())
        binding.resultGrid.addView(resultTextView)
        val layoutParams = resultTextView.layoutParams as GridLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        resultTextView.setPadding(cellPadding)
        resultTextView.layoutParams = layoutParams
        resultTextView.text = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.runButton.onClick { viewModel.runTests() }
        binding.stopButton.onClick { viewModel.stopTests() }
    }
}
