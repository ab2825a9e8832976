package hu.jalbenex.core.ui.inbox

import androidx.viewbinding.ViewBinding
import mvi.BaseViewModel

// `binding { ... }` in InboxFragment: runs the block on the fragment's view binding.
operator fun <VB : ViewBinding> VB.invoke(block: VB.() -> Unit) = block()

// `viewModel { ... }` in InboxFragment: runs the block on the fragment's view model.
operator fun <VM : BaseViewModel<*>> VM.invoke(block: VM.() -> Unit) = block()
