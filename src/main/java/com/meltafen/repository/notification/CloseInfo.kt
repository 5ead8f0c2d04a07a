package com.meltafen.repository.notification

/** Posted (sticky) when a purchase made from a help topic is done, so that the help screens close. */
class CloseInfo
