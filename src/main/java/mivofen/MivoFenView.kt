/*
 * Binds the fueling-amount screen's widgets to the presenter. render reacts to view states,
 * handleEvent reacts to one-off events, and isAmountValid checks a typed amount against the cached
 * limits. In the loading state, render launches the fetch and first sets the error state, which
 * shows the loading container. On success it stores the data in the presenter's cache and sets the
 * ready state, which fills the grid and restores any amount already in the payment bundle. Amounts
 * are held as whole hundredths and shown divided by 100.
 */
package mivofen

import hu.jalbenex.core.R
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.actions.AdapterDelegateAction
import app.fueling.SummaryTransactionHandler
import app.fuel.FuelAmountClickListener
import app.remote.ServiceResult as ApiResult
import clicks.ViewClickBinder
import app.ui.click2.FuelingAmountFilter
import fuelamount.adapter.ItemDelegate
import fuelamount.adapter.DelegatesAdapter
import hu.jalbenex.core.domain.model.pap.PaymentBundle
import hu.jalbenex.core.domain.model.pap.mivofen.FuelingAmount
import hu.jalbenex.core.ui.common.CoreEditText
import hu.jalbenex.core.ui.common.CoreToast
import hu.jalbenex.core.ui.common.layoutmanager.SafeStaggeredGridLayoutManager
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import mvi.UiEvent

class MivoFenView(
    view: View,
    val presenter: MivoFenPresenter,
    val paymentBundle: PaymentBundle
) {

    private val amountsList: RecyclerView = view.findViewById(R.id.rvFuelAmounts)
    private val loadingView: View = view.findViewById(R.id.loadingContainer)
    private val actionButton: View = view.findViewById(R.id.btnBack)
    val amountInput: CoreEditText = view.findViewById(R.id.etFuelAmount)
    private val toast: CoreToast = view.findViewById(R.id.toast)
    /**
     * Nullable, and every use is a safe call, so enabling and the confirm binding are skipped when
     * the layout lacks this view.
     */
    private val continueButton: View? = view.findViewById(R.id.divider)


    fun setupListeners(onConfirm: () -> Unit) {
        val manager = SafeStaggeredGridLayoutManager()
        amountsList.layoutManager = manager

        FuelAmountClickListener(this, 2).let { listener ->
            ViewClickBinder.bind(actionButton, listener)
        }

        amountInput.getEditText()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Continue is enabled for any non-empty text; the range check happens separately
                // in isAmountValid.
                continueButton?.isEnabled = editable != null && editable.isNotEmpty()
            }
        })

        continueButton?.let { button ->
            ViewClickBinder.bind(button, ConfirmClickHandler(this, onConfirm))
        }

    }

    fun showAmount(amount: FuelingAmount) {
        // Prints a whole number when the hundredths divide evenly and a decimal otherwise: 1500
        // shows as "15", while 1250 gives 12.5, which differs from its rint value of 12, so it
        // shows as "12.5".
        var amountToShow = (Math.rint((amount.amount / 100.0f).toDouble()).toFloat() == amount.amount / 100.0f).let {
            if (it) (amount.amount / 100).toString() else (amount.amount / 100.0f).toString()
        }



        amountInput.setText(amountToShow)


    }

    /**
     * Events not matched below, such as LoadFailedEvent, fall through with no action.
     */
    fun handleEvent(event: UiEvent) {

        when (event) {

            is MivoFenPresenter.AmountTooLowEvent -> {
                toast.show(R.string.amount_too_low, null, null)
                // The error state stays until isAmountValid clears it at the start of the next
                // check.
                amountInput.setCoreErrorState(true)
            }
            is MivoFenPresenter.AmountTooHighEvent -> {
                toast.show(R.string.pap_fuel_amount_too_high, null, null)
                amountInput.setCoreErrorState(true)
            }
            is MivoFenPresenter.UpdatedFavouritesReady -> {

                // Rebuilds the grid with the updated list and routes item actions through
                // SummaryTransactionHandler instead of the selection listener used in the ready
                // state.
                amountsList.adapter = DelegatesAdapter(
                    ItemDelegate( R.layout.view_fuel_amount_gridelement, FuelingAmountFilter,
                        AdapterDelegateAction( SummaryTransactionHandler(this, 1), 2))
                ).apply {
                    items = event.fuelingAmountData.fuelingAmounts
                }

            }
        }


    }

    fun render(viewState: MivoFenViewState) {

        when(viewState) {

            MivoFenViewState.FuelingAmountDataLoading -> {
                // The error state is set before the fetch so the loading container shows while the
                // request is pending.
                presenter.launchExclusive {
                    // Show loading here
                    // Fetch data
                    presenter.setState( MivoFenViewState.FuelingAmountDataError )

                    // The repository call and result mapping run on IoDispatcher, and the when
                    // resumes on the launching context afterward.
                    when (val apiResult = withContext(IoDispatcher) {
                        presenter.mivoFenPresenter.fuelingInteractor.getFuelingAmounts().map( FuelingAmountsResultHandler(presenter.mivoFenPresenter) )
                    }) {
                        is ApiResult.Success -> {

                            // The cache is filled before the ready state is set, so isAmountValid
                            // and isFavouriteAmount can read it once the grid shows.
                            presenter.fuelingAmountDataCache = apiResult.body

                            presenter.setState(MivoFenViewState.FuelingAmountDataReady(presenter.fuelingAmountDataCache))
                        }

                        else -> {
                            // Emit load failed event

                            presenter.emitEvent(MivoFenPresenter.LoadFailedEvent)
                        }

                    }

                }

            }

            MivoFenViewState.FuelingAmountDataError -> {
                // Shown both for a pending fetch and after a failure; only the ready state hides
                // it again, so it stays visible when loading fails.
                loadingView.visibility = View.VISIBLE
            }

            is MivoFenViewState.FuelingAmountDataReady -> {
                loadingView.visibility = View.GONE

                amountsList.adapter = DelegatesAdapter(
                    ItemDelegate(R.layout.view_fuel_amount_gridelement, FuelingAmountFilter,
                        AdapterDelegateAction(FuelingAmountSelectionListener(this), 2)
                    )
                ).apply { items = viewState.fuelingAmountData.fuelingAmounts  }

                // A previously chosen amount in the payment bundle is wrapped in a FuelingAmount
                // so showAmount formats it into the input.
                paymentBundle.selectedAmount.let { pba ->
                    if (pba != null)
                        showAmount( FuelingAmount( pba.toLong()) )
                }


            }

        }

    }

    /**
     * Returns false without emitting anything while no data is cached. Otherwise it rounds to
     * hundredths (9.99 becomes 999), accepts amounts within the inclusive minimum and maximum, and
     * emits the too-low or too-high event that handleEvent turns into a toast and error state.
     */
    fun isAmountValid(amountValue: Float): Boolean {
        var validAmount = false
        // Clears the previous error first so an amount that is now valid shows no stale error.
        amountInput.clearError()
        if (presenter.isFuelingAmountDataCached) {
            val amount = Math.rint((amountValue * 100.0f).toDouble()).toFloat().toLong()

            if (amount < presenter.fuelingAmountDataCache.minimumAmount) {
                presenter.emitEvent(MivoFenPresenter.AmountTooLowEvent)
            }
            else if (amount > presenter.fuelingAmountDataCache.maximumAmount) {
                presenter.emitEvent(MivoFenPresenter.AmountTooHighEvent)
            }
            else {
                validAmount = true
            }

        }
        return validAmount
    }

}
