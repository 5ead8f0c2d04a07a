/*
 * Room queries for stored settings and for timers.
 */
package com.meltafen.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.meltafen.repository.room.entity.SettingsEntity;
import com.meltafen.repository.room.entity.TimerEntity;

@Dao
public interface SettingsDao {
    /**
     * REPLACE makes this an upsert: saving under an existing key overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveSetting(SettingsEntity setting);

    /**
     * Returns null when the key was never saved.
     */
    @Query("SELECT * FROM settings WHERE `key` = :key")
    SettingsEntity getSetting(String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTimer(TimerEntity timer);

    /**
     * Returns null when no timer with this id was inserted.
     */
    @Query("SELECT * FROM timers WHERE id = :id")
    TimerEntity getTimer(int id);

    /**
     * Room re-runs the query and emits again whenever the timers table changes.
     */
    @Query("SELECT * FROM timers WHERE id = :id")
    LiveData<TimerEntity> getTimerLiveData(int id);
}
