/*
 * Distinct MutableLiveData type for a Boolean, adding no behaviour of its own.
 */
package app.di

import androidx.lifecycle.MutableLiveData

class BooleanStateLiveData : MutableLiveData<Boolean>()
