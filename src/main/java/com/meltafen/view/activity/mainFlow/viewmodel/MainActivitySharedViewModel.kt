package com.meltafen.view.activity.mainFlow.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltafen.view.activity.base.BaseActivity

/** State that the main screen's tabs share. */
class MainActivitySharedViewModel : ViewModel() {
    /** The top system inset in pixels. */
    val topInsetViewModel = MutableLiveData(0)

    /** Set when the sale offer changes. */
    val usedSaleLiveData = MutableLiveData(false)

    val isSubscribedViewModel = MutableLiveData(BaseActivity.isSubscribed.get())
}
