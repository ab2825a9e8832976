/*
 * View model starting in QuitFuelingIdle that exposes the helper used to delete transactions.
 */
package app.ui.fueling

import mvi.BaseViewModel

class QuitFuelingPresenter(val quitFuelingPresenter: QuitFuelingHelper) :
    BaseViewModel<QuitFuelingState>(QuitFuelingIdle)
