package com.meltafen.view.activity.editProfile.viewmodel

/** Whether a profile call is running. */
sealed class EditProfileState {
    /**
     * Objects, so there is one instance of each state.
     */
    object Idle : EditProfileState()
    object Progress : EditProfileState()
}
