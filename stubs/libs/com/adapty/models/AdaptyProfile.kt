package com.adapty.models

/** Stand-in for Adapty's (not served) profile: its custom attributes. */
class AdaptyProfile(val customAttributes: Map<String, Any>)

/** Stand-in for Adapty's (not served) profile update: attributes to set, or to remove (null). */
class AdaptyProfileParameters private constructor(val customAttributes: Map<String, Any?>) {

    class Builder {
        private val customAttributes = LinkedHashMap<String, Any?>()

        fun withCustomAttribute(key: String, value: String) = apply { customAttributes[key] = value }

        fun withRemovedCustomAttribute(key: String) = apply { customAttributes[key] = null }

        fun build() = AdaptyProfileParameters(LinkedHashMap(customAttributes))
    }
}
