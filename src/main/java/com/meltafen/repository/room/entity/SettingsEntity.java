/*
 * One setting stored as text. Because the key is the primary key, each key holds exactly one
 * value.
 */
package com.meltafen.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "settings")
public class SettingsEntity {
    @PrimaryKey
    @NonNull
    public final String key;
    public final String value;

    public SettingsEntity(@NonNull String key, String value) {
        this.key = key;
        this.value = value;
    }
}
