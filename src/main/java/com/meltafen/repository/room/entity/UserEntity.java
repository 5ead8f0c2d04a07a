package com.meltafen.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user as the backend sent it, kept as JSON; the signed-in user has isCurrentUser set.
 */
@Entity(tableName = "users")
public class UserEntity {
    @PrimaryKey
    @NonNull
    public final String id;
    public final String json;
    /**
     * getCurrentUser returns a row with this set. insertUsers replaces rows by id, so each user
     * appears only once.
     */
    public final boolean isCurrentUser;

    public UserEntity(@NonNull String id, String json, boolean isCurrentUser) {
        this.id = id;
        this.json = json;
        this.isCurrentUser = isCurrentUser;
    }
}
