package com.meltafen.repository.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The time a timer was last started; id 0 is the code resend timer, id 1 the feed limit timer.
 * lastSent -1 means the timer is off.
 */
@Entity(tableName = "timers")
public class TimerEntity {
    @PrimaryKey
    public final int id;
    /**
     * Milliseconds since the epoch, or -1 when the timer is off. It is nullable in the table.
     */
    public final Long lastSent;

    public TimerEntity(int id, Long lastSent) {
        this.id = id;
        this.lastSent = lastSent;
    }
}
