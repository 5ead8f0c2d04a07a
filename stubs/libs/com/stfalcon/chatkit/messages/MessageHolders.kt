// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the view holders of the
// incoming and outgoing text messages, each a holder class with its layout and a payload that the
// holder receives.
package com.stfalcon.chatkit.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage

class MessageHolders {

    private class Config(val holder: Class<out BaseMessageViewHolder<out IMessage>>, val layout: Int, val payload: Any?)

    private var incoming: Config? = null
    private var outcoming: Config? = null

    fun setIncomingTextConfig(holder: Class<out BaseMessageViewHolder<out IMessage>>, layout: Int, payload: Any?): MessageHolders =
        apply { incoming = Config(holder, layout, payload) }

    fun setOutcomingTextConfig(holder: Class<out BaseMessageViewHolder<out IMessage>>, layout: Int, payload: Any?): MessageHolders =
        apply { outcoming = Config(holder, layout, payload) }

    /** A holder of the configured class, made like chatkit makes it: (item view, payload). */
    @Suppress("UNCHECKED_CAST")
    internal fun <MESSAGE : IMessage> create(parent: ViewGroup, isOutcoming: Boolean): BaseMessageViewHolder<MESSAGE> {
        // With no config set this throws, where chatkit falls back to its default text holders.
        val config = (if (isOutcoming) outcoming else incoming)
            ?: throw IllegalStateException("no holder set for " + if (isOutcoming) "outcoming" else "incoming" + " messages")
        val view = LayoutInflater.from(parent.context).inflate(config.layout, parent, false)
        return config.holder.getConstructor(View::class.java, Any::class.java)
            .newInstance(view, config.payload) as BaseMessageViewHolder<MESSAGE>
    }

    abstract class BaseMessageViewHolder<MESSAGE : IMessage>(itemView: View, @JvmField protected val payload: Any?) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun onBind(message: MESSAGE)
    }
}
