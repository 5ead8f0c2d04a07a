package com.meltafen.view.fragment.fadeDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A full-screen dialog that fades in and out; subclasses give only their view. */
abstract class FadeDialogFragment : DialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(android.R.style.Animation_Toast)
    }
}
