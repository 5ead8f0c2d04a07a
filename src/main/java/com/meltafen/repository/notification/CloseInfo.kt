package com.meltafen.repository.notification

/** Posted on the event bus when the help screens are to close (after a purchase from them). */
class CloseInfo
