package com.meltafen.repository.room.repo

/** How another user relates to the signed-in one. */
enum class RelationType { LIKE, SUPER_LIKE, MUTUAL }
