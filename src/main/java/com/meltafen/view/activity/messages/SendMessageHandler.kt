/*
 * Provides two no-op callbacks, one for a raw ResponseBody and one for a MessageEntityResponse,
 * both ignoring their argument.
 */
package com.meltafen.view.activity.messages

import com.meltafen.repository.remote.model.request.dialogs.MessageEntityResponse

import okhttp3.ResponseBody

internal object SendMessageHandler {

    val body: (ResponseBody) -> Unit = {
    }

    val entityResponse: (MessageEntityResponse) -> Unit = {

    }

}
