/*
 * Shows a number picker from MIN_HEIGHT to MAX_HEIGHT in a themed alert. Saving stores the pick in
 * value and, if the host activity implements OnHeightChangedListener, hands it on as a Double.
 * Otherwise the pick stays only in value. Cancel closes without a change.
 */
package com.meltafen.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.meltafen.R
import com.meltafen.ext.texts
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Picks a height in centimetres, starting at value; the host activity gets the choice. */
class HeightPickerDialog : DialogFragment() {

    /**
     * The height arrives as a Double even though the picker gives only whole centimetres.
     */
    interface OnHeightChangedListener {
        fun onHeightChanged(height: Double)
    }

    /**
     * Set by the caller before the dialog is shown. After a save it holds the pick, so this
     * instance reopens there.
     */
    var value: Int = 170

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = NumberPicker(requireContext()).apply {
            id = R.id.height_picker
            minValue = MIN_HEIGHT
            maxValue = MAX_HEIGHT
            this.value = this@HeightPickerDialog.value
        }
        return MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(requireContext().texts("height_title"))
            .setView(picker)
            .setPositiveButton(requireContext().texts("save_button")) { _, _ ->
                value = picker.value
                (activity as? OnHeightChangedListener)?.onHeightChanged(picker.value.toDouble())
            }
            .setNegativeButton(requireContext().texts("cancel_button"), null)
            .create()
    }

    private companion object {
        /**
         * The range 100 to 250 gives the picker 151 choices.
         */
        const val MIN_HEIGHT = 100
        const val MAX_HEIGHT = 250
    }
}
