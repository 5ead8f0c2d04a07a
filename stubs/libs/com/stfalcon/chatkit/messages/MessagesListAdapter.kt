// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the adapter of the message
// list. It holds the messages newest first; a message whose author is the sender shows in the
// outgoing holder, any other in the incoming one.
package com.stfalcon.chatkit.messages

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage

class MessagesListAdapter<MESSAGE : IMessage>(
    private val senderId: String,
    private val holders: MessageHolders,
    private val imageLoader: ImageLoader?
) : RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<MESSAGE>>() {

    /**
     * This stub keeps no date headers, so every position is a message; chatkit inserts a date
     * header among the items for each day.
     */
    private val items = ArrayList<MESSAGE>()
    private var loadMoreListener: OnLoadMoreListener? = null
    private var requestedAt = -1
    private var page = 0

    /** Adds older messages after the ones shown. */
    fun addToEnd(messages: List<MESSAGE>) {
        val start = items.size
        items.addAll(messages)
        notifyItemRangeInserted(start, messages.size)
    }

    /** Replaces the message with the same id, or adds it as the newest. */
    fun upsert(message: MESSAGE) {
        val index = items.indexOfFirst { it.id == message.id }
        if (index >= 0) {
            items[index] = message
            notifyItemChanged(index)
        } else {
            items.add(0, message)
            notifyItemInserted(0)
        }
    }

    fun clear() {
        items.clear()
        requestedAt = -1
        page = 0
        notifyDataSetChanged()
    }

    fun setLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    /** The list shows up to the oldest message: asks once per count for older ones. */
    internal fun onOldestShown() {
        if (items.size != requestedAt) {
            requestedAt = items.size
            loadMoreListener?.onLoadMore(++page, items.size)
        }
    }

    override fun getItemViewType(position: Int): Int = if (items[position].user.id == senderId) OUTCOMING else INCOMING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolders.BaseMessageViewHolder<MESSAGE> =
        holders.create(parent, viewType == OUTCOMING)

    override fun onBindViewHolder(holder: MessageHolders.BaseMessageViewHolder<MESSAGE>, position: Int) =
        holder.onBind(items[position])

    override fun getItemCount(): Int = items.size

    fun interface OnLoadMoreListener {
        fun onLoadMore(page: Int, totalItemsCount: Int)
    }

    private companion object {
        const val INCOMING = 1
        const val OUTCOMING = 2
    }
}
