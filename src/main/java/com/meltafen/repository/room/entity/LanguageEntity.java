/*
 * A language the app's texts can be shown in. The selected flag marks the language whose texts are
 * read, and selectLanguage sets it on one row and clears it on the rest.
 */
package com.meltafen.repository.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "languages")
public class LanguageEntity {
    @PrimaryKey
    @NonNull
    public final String id;
    public final String localName;
    public final String name;
    public final boolean selected;

    public LanguageEntity(@NonNull String id, String localName, String name, boolean selected) {
        this.id = id;
        this.localName = localName;
        this.name = name;
        this.selected = selected;
    }
}
