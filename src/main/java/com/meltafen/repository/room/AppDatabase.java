/*
 * Builds the app's single Room database, holding users, settings, timers, translations and
 * languages, and hands out the DAOs that the repositories call.
 */
package com.meltafen.repository.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.meltafen.repository.room.dao.SettingsDao;
import com.meltafen.repository.room.dao.TranslationsDao;
import com.meltafen.repository.room.dao.UserDao;
import com.meltafen.repository.room.entity.LanguageEntity;
import com.meltafen.repository.room.entity.SettingsEntity;
import com.meltafen.repository.room.entity.TimerEntity;
import com.meltafen.repository.room.entity.Translation;
import com.meltafen.repository.room.entity.UserEntity;

@Database(
        entities = {UserEntity.class, SettingsEntity.class, TimerEntity.class, Translation.class,
                LanguageEntity.class},
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile, so the double-checked locking in getInstance never sees a half-built database.
    private static volatile AppDatabase instance;

    public abstract UserDao userDao();

    public abstract SettingsDao settingsDao();

    public abstract TranslationsDao translations();

    // The outer null test skips the lock once the database exists. The inner test stops two
    // threads that waited on the lock from both building it.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an activity.
                    // allowMainThreadQueries lets the repositories call the DAOs directly on the
                    // main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "eden.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
