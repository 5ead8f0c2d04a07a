package com.meltafen.view.activity.intro.model

/**
 * Where a successful sign-in leads: the main screen for a known user, registration for a new one.
 */
enum class IntroActionType {
    GO_TO_MAIN,
    /**
     * This is chosen only when isNew is true.
     */
    FILL_DATA
}
