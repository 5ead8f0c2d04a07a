package com.meltafen.view.activity.messages.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The chat screen's live messages: the stream's events, each handed on as it comes. */
class MessagesViewModel : ViewModel() {

    /** Each event's data, set on the main thread, so every one reaches the screen. */
    val sseMessages = MutableLiveData<String>()

    private var sseJob: Job? = null

    /** Collects the stream until the screen goes; a new stream replaces the one before. */
    fun startFlowInViewModel(messagesFlow: Flow<String>) {
        // Cancelling first leaves a single collector, so no event arrives twice.
        sseJob?.cancel()
        sseJob = viewModelScope.launch {
            // Collection runs on the main dispatcher, so value is set directly; postValue could
            // drop all but the last of quick events.
            messagesFlow.collect { sseMessages.value = it }
        }
    }
}
