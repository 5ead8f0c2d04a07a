/*
 * A no-argument callable that hides the messages screen's progress bar by setting it to GONE,
 * which also frees its layout space.
 */
package com.meltafen.view.activity.messages

import android.view.View

import com.meltafen.databinding.ActivityCustomHolderMessagesBinding

internal class ProgressBarHider(private val binding: ActivityCustomHolderMessagesBinding) : () -> Unit {

    override fun invoke() {
        binding.progressBar.visibility = View.GONE
    }

}
