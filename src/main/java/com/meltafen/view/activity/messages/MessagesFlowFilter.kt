/*
 * Supplies the suspend action that onEach runs for every SSE chat string; its body is empty, so it
 * has no effect.
 */
package com.meltafen.view.activity.messages

internal val messagesFlowFilter: suspend (String) -> Unit = { }
