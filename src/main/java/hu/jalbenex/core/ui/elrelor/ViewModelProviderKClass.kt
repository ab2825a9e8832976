package hu.jalbenex.core.ui.elrelor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

// The view model of the given class from the provider (as ViewModelProvider.get(KClass) of later lifecycle versions).
operator fun <T : ViewModel> ViewModelProvider.get(modelClass: KClass<T>): T = get(modelClass.java)
