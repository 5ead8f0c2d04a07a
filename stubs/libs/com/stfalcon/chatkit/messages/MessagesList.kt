// Stand-in for chatkit (com.stfalcon:chatkit), which no registry serves: the message list, newest
// at the bottom; scrolling up to the oldest message asks the adapter's listener for older ones.
package com.stfalcon.chatkit.messages

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.models.IMessage

class MessagesList(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    fun <MESSAGE : IMessage> setAdapter(adapter: MessagesListAdapter<MESSAGE>) {
        val manager = LinearLayoutManager(context, VERTICAL, true)
        layoutManager = manager
        super.setAdapter(adapter)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (adapter.itemCount > 0 && manager.findLastVisibleItemPosition() == adapter.itemCount - 1) {
                    adapter.onOldestShown()
                }
            }
        })
    }
}
