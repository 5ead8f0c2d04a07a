package com.adapty.errors

/** Stand-in for Adapty's (not served) error. */
class AdaptyError(message: String) : Exception(message)
