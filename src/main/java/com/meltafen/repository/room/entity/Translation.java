/*
 * One translated text in the translations table. languageId lets a single query fetch all of a
 * language's texts, while the suffixed key lets the same text key appear once per language.
 */
package com.meltafen.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One text; the key is "<text key>_<language id>".
 */
@Entity(tableName = "translations")
public class Translation {
    @PrimaryKey
    @NonNull
    public final String key;
    public final String value;
    public final String languageId;

    public Translation(@NonNull String key, String value, String languageId) {
        this.key = key;
        this.value = value;
        this.languageId = languageId;
    }
}
