/*
 * Room queries for users, keyed by id, and for the single row flagged as the signed-in user.
 */
package com.meltafen.repository.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.meltafen.repository.room.entity.UserEntity;

import java.util.List;

@Dao
public interface UserDao {
    /**
     * REPLACE overwrites a user already stored under the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUsers(List<UserEntity> users);

    @Query("SELECT * FROM users WHERE isCurrentUser = 1 LIMIT 1")
    UserEntity getCurrentUser();

    /**
     * Room emits again each time the users table changes.
     */
    @Query("SELECT * FROM users WHERE isCurrentUser = 1 LIMIT 1")
    LiveData<UserEntity> getCurrentUserLiveData();

    @Query("DELETE FROM users")
    void deleteAll();
}
