/*
 * A deferred step that the dialog posts to the main looper, chosen by kind. Kind 4 opens the
 * subscription dialog with testing_prices when the host is a BaseActivity. The other branches
 * perform one identical restart from the launcher intent of the app's own package. Callers use 0
 * for the ignore-sale switch, 1 for the token, 2 for online time, 3, 5 and 6 for qa, release and
 * dev, and 7 for a custom path.
 */
package com.meltafen.view.fragment.dialogs

import android.content.Intent
import com.meltafen.view.activity.base.BaseActivity
import kotlin.system.exitProcess

class ApiPathSwitcherRunnable(
    private val dialog: ApiPathSwitcherDialog,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Every kind except 4 restarts the app from its launch activity and ends the process
        when (kind) {
            0 -> {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and the !! then throws before anything starts; requireActivity also
                // throws if the dialog is detached when this runs.
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                // makeRestartActivityTask adds NEW_TASK and CLEAR_TASK, so the launch activity
                // opens as the root of a fresh task.
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                // System.exit(0) and exitProcess(0) both end the process with status 0 right after
                // the start request, so the activity comes up in a new process with no in-memory
                // state kept.
                System.exit(0)
            }
            1 -> {
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                exitProcess(0)
            }
            2 -> {
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                System.exit(0)
            }
            3 -> {
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                System.exit(0)
            }
            // Shows the subscription dialog without a restart; the as? cast skips a host that is
            // not a BaseActivity.
            4 -> {
                (dialog.requireActivity() as? BaseActivity)?.showSubscriptionDialog("testing_prices")
            }
            5 -> {
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                System.exit(0)
            }
            6 -> {
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                exitProcess(0)
            }
            else -> {
                val launchIntent = dialog.requireActivity().packageManager
                    .getLaunchIntentForPackage(dialog.requireActivity().packageName)
                val mainIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
                dialog.requireActivity().startActivity(mainIntent)
                exitProcess(0)
            }
        }
    }
}
