/*
 * Distinct LiveData type carrying refresh progress, which TokenRefresher holds and updates.
 */
package app.di

import androidx.lifecycle.MutableLiveData

class RefreshStateLiveData : MutableLiveData<RefreshState>()
