/*
 * Shows a fixed two-row list of photo actions, edit above delete, and passes the tapped action to
 * the listener given at construction. getItemViewType gives EDIT type 0 and DELETE type 1. For
 * type 0, onCreateViewHolder inflates the library item layout, and for type 1 the camera item
 * layout. onBindViewHolder then casts to the matching holder and binds a click listener built from
 * the adapter listener, the constant 4 and the row's action. The delete row also gets a custom
 * outline, shadow colors and an error-colored label.
 */
package com.meltafen.dialogs

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.meltafen.R
import com.meltafen.databinding.CameraPhotoSourceItemBinding
import com.meltafen.databinding.LibraryPhotoSourceItemBinding
import com.meltafen.utils.view.`SnackBarView$$ExternalSyntheticLambda0` as SnackBarClickListener
import com.meltafen.utils.view.TweakableOutlineProvider
import com.meltafen.view.activity.intro.EditPhotoAction
import com.meltafen.view.fragment.fillData.`EditPhotoDialogFragment$onCreateView$1$listener$1` as EditPhotoListener

import com.meltafen.ext.px
import com.meltafen.ext.texts

class EditPhotoSourceAdapter(
    @JvmField val selectedSourceClickListener: EditPhotoListener
): RecyclerView.Adapter<ViewHolder>() {

    /**
     * Position 0 is EDIT and position 1 is DELETE; this list alone decides the item count and both
     * view types.
     */
    @JvmField
    val dataSource = listOf(EditPhotoAction.EDIT, EditPhotoAction.DELETE)

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Example: position 0 holds EDIT and yields 0, and position 1 holds DELETE and yields 1.
     * onCreateViewHolder must use the same numbers, or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSource[position] == EditPhotoAction.EDIT) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val element = dataSource[position]
        // Tagging the row view with its action lets anything holding only the view tell which
        // action it stands for.
        holder.itemView.tag = element
        when(getItemViewType(position))  {
            0 -> {
                holder as EditViewHolder
                // Every row gets the same listener and the constant 4; only the clicked action
                // varies.
                holder.bind(SnackBarClickListener(selectedSourceClickListener, 4, element))
            }
            1 -> {
                holder as DeleteViewHolder
                holder.bind(SnackBarClickListener(selectedSourceClickListener, 4, element))
            }
            else -> {
                holder as DeleteViewHolder
                holder.bind(SnackBarClickListener(selectedSourceClickListener, 4, element))
            }
        }
    }

    /**
     * The edit row reuses the library item binding and the delete row the camera item binding.
     * Each is inflated with attachToRoot false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when(viewType) {
            0 -> {
                val binding = LibraryPhotoSourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return EditViewHolder(binding)
            }
            1 -> {
                val binding = CameraPhotoSourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DeleteViewHolder(binding)
            }
            else -> {
                val binding = CameraPhotoSourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DeleteViewHolder(binding)
            }
        }
    }

    class EditViewHolder (@JvmField val binding : LibraryPhotoSourceItemBinding) : ViewHolder(binding.root) {
        /**
         * Only the label and listener are set, so the edit row keeps the library layout's own
         * styling.
         */
        fun bind(listener: View.OnClickListener) = with(itemView) {
            val buttonText = texts(context, "photo_position_customization_button")
            binding.button.text = buttonText
            binding.clickListener = listener
        }
    }

    class DeleteViewHolder (@JvmField val binding : CameraPhotoSourceItemBinding) : ViewHolder(binding.root) {
        fun bind(listener: View.OnClickListener) = with(itemView) {
            // Outline and shadow are set again on every bind, so a recycled holder gets the same
            // values. topShadow, the negation of 5.px, is passed as the provider's last argument.
            // padding is the small corner radius dimension rounded to whole pixels and is passed
            // as the first.
            val topShadow = -5.px
            val padding = itemView.context.resources.getDimensionPixelSize(R.dimen.rounded_corner_radius_small).toFloat()
            binding.buttonLayout.outlineProvider = TweakableOutlineProvider(padding, 1f,1f, topShadow)
            // Outline shadow color setters exist only from API 28 (P), so older devices keep the
            // default shadow color. "#aa000000" is black with alpha 0xaa in parseColor's #AARRGGBB
            // form, which makes it partly transparent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.buttonLayout.outlineAmbientShadowColor = Color.parseColor("#aa000000")
                binding.buttonLayout.outlineSpotShadowColor = Color.parseColor("#aa000000")
            }
            val buttonText = texts(context, "delete_button")
            // The delete label is tinted with the error color resource, which sets it apart from
            // the edit row.
            binding.button.setTextColor(context.getColor(R.color.error))
            binding.button.text = buttonText
            binding.clickListener = listener
        }
    }

}
