/*
 * Shows a user's photos in a full-screen dialog as a ViewPager2. The user is read from the
 * "popup.photo.args.user" argument. The pager's adapter makes one full-size ImageView per page and
 * loads that photo's original with Glide when the page is bound. The pager opens on the position
 * argument without animating.
 */
package com.meltafen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.meltafen.repository.remote.model.response.auth.UserResponse

/**
 * The user's photos full screen, one a page, opened at "popup.photo.args.pos".
 */
class PhotoViewerDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This theme makes the dialog fill the screen on black, with no title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The photos keep the list's own order, with no sorting by order. A missing user or photo
        // list gives an empty pager.
        val photos = arguments?.getParcelable<UserResponse>("popup.photo.args.user")?.photos.orEmpty()
        return ViewPager2(requireContext()).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    // photos[position] relies on the adapter being asked only for positions below
                    // getItemCount.
                    Glide.with(holder.itemView).load(photos[position].original).into(holder.itemView as ImageView)
                }

                override fun getItemCount() = photos.size
            }
            // ViewPager2 clamps the item to the adapter's range, so position 7 with three photos
            // opens the third. With no photos the call does nothing.
            setCurrentItem(arguments?.getInt("popup.photo.args.pos") ?: 0, false)
        }
    }
}
