/*
 * Ties the program sheet to the shared playback manager: the sheet calls initPlayState and closes
 * once dismissLiveData receives true.
 */
package com.lorvivan.listen_news.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager

class BroadcastingDialogViewModel : ViewModel() {
    val dismissLiveData = MutableLiveData<Boolean>()

    /** Starts the playback manager if none runs; once it closes, dismissLiveData asks the sheet to close. */
    fun initPlayState(lifecycle: Lifecycle, owner: LifecycleOwner) {
        val manager = ListenNewsServiceManager.getInstance()
            ?: ListenNewsServiceManager().also { ListenNewsServiceManager.instance = it }
        // The observer stops with owner, so a destroyed sheet receives no late dismiss.
        manager.running.observe(owner) { if (!it) dismissLiveData.postValue(true) }
    }
}
