/*
 * Room queries for cached translation texts and for languages, including which language is
 * selected.
 */
package com.meltafen.repository.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.meltafen.repository.room.entity.LanguageEntity;
import com.meltafen.repository.room.entity.Translation;

import java.util.List;

@Dao
public interface TranslationsDao {
    /**
     * REPLACE overwrites rows whose key already exists, so reloading a language's texts updates
     * them in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTranslations(List<Translation> translations);

    @Query("SELECT * FROM translations WHERE languageId = :languageId")
    List<Translation> getTranslations(String languageId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLanguages(List<LanguageEntity> languages);

    /**
     * Returns null when no row has selected set.
     */
    @Query("SELECT * FROM languages WHERE selected = 1 LIMIT 1")
    LanguageEntity getSelectedLanguage();

    /**
     * The comparison evaluates to 1 for the row whose id matches and to 0 for every other row.
     * Selecting "en" therefore clears the flag on all other languages.
     */
    @Query("UPDATE languages SET selected = (id = :languageId)")
    void selectLanguage(String languageId);
}
