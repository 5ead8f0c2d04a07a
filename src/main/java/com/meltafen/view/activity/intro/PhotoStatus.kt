package com.meltafen.view.activity.intro

/** A photo's moderation state, as PhotoObj.moderation holds it. */
enum class PhotoStatus {
    /**
     * The lower-case names are the names that name() and valueOf() use.
     */
    moderate, approved, denied
}
