/*
 * Maps a result from the dialog's Rx subscriptions to feedback chosen by kind. Kind 0 shows a
 * success toast. Kind 1 casts the value to Throwable, prints it and passes it to ErrorProcessUtil
 * with the dialog's activity and parent fragment manager. Any other kind, such as the 2 that
 * testInit passes for a failed init call, shows a fixed toast.
 */
package com.meltafen.view.fragment.dialogs

import android.widget.Toast
import com.meltafen.repository.remote.ErrorProcessUtil

class ApiPathSwitcherCallback(private val dialog: ApiPathSwitcherDialog, private val kind: Int) :
    (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                Toast.makeText(
                    dialog.requireActivity(),
                    "Dislikes successfully removed!",
                    Toast.LENGTH_SHORT
                ).show()
            }
            1 -> {
                val error = value as Throwable
                error.printStackTrace()
                ErrorProcessUtil.processError(
                    dialog.requireActivity(),
                    dialog.parentFragmentManager,
                    error
                )
            }
            else -> {
                Toast.makeText(
                    dialog.requireActivity(),
                    "EXTRA_DATA!!!!!!!!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
