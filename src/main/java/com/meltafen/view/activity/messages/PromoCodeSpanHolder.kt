/*
 * Wraps only a MessagesActivity reference and declares no behaviour of its own.
 */
package com.meltafen.view.activity.messages

internal class PromoCodeSpanHolder(val activity: MessagesActivity)
