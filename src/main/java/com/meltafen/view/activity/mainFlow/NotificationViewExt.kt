package com.meltafen.view.activity.mainFlow

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The height of the status bar over the window: the known inset, else the window's own. */
fun getTopInset(window: Window, insetSource: Int): Int =
    if (insetSource > 0) insetSource
    else ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

/** Closes every dialog that the manager shows. */
fun FragmentManager.dismissAllDialogs() {
    // Only dialogs added directly to this manager close; those in child managers stay. State loss
    // is allowed, so this also works after state is saved.
    fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
}
