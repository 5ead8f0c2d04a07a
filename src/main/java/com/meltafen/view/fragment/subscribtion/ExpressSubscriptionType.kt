package com.meltafen.view.fragment.subscribtion

/** What an express offer is for. */
enum class ExpressSubscriptionType {
    /**
     * Its lowercased name becomes part of the offer's text keys.
     */
    SUPER_LIKES,
}
