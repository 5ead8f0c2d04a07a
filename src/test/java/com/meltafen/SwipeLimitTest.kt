/*
 * Checks the free-swipe counter that SharedPreferenceController keeps under swipe_counter in the
 * settings preferences, together with the feed-limit timer kept in the Room settings. After a
 * reset, each increment counts one free swipe down. The last increment brings the counter to 0 and
 * starts the timer. Once the timer is old enough, isSwipeAvailable brings the counter back and
 * clears the timer.
 */
package com.meltafen

import android.content.Context
import com.meltafen.ext.settings
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.utils.shared_preference.SharedPreferenceController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SwipeLimitTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the stored count directly; -1 means the key has not been written.
     */
    private val counter get() = app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("swipe_counter", -1)

    @Before
    fun setUp() = TestApp.fresh(app)

    @Test
    fun freeSwipesCountDownAndTheLastOneStartsTheTimer() {
        // a fresh install has no timer yet
        assertTrue(SharedPreferenceController.isSwipeAvailable(app))

        SharedPreferenceController.resetSwipeCounter(app)
        // After a reset, each increment takes one away: 199 increments leave 1, so the allowance
        // after a reset is 200.
        repeat(199) { SharedPreferenceController.incrementSwipeCounter(app) }
        assertEquals(1, counter)
        assertTrue(SharedPreferenceController.isSwipeAvailable(app))

        SharedPreferenceController.incrementSwipeCounter(app)
        assertEquals(0, counter)
        // Using the last swipe stores the time the limit started.
        assertTrue(app.settings().getTimerLimit()!!.lastSent!! > 0)
        assertFalse(SharedPreferenceController.isSwipeAvailable(app))
    }

    @Test
    fun finishedTimerGivesTheSwipesBack() {
        SharedPreferenceController.resetSwipeCounter(app)
        repeat(200) { SharedPreferenceController.incrementSwipeCounter(app) }
        val eightHoursAgo = System.currentTimeMillis() - 8 * 3_600_000L
        // A timer started eight hours ago is placed straight in the DAO, so it has run out when
        // the next check happens.
        app.settings().settingsDao.insertTimer(TimerEntity(SettingsRepository.FEED_LIMIT_TIMER, eightHoursAgo))

        assertTrue(SharedPreferenceController.isSwipeAvailable(app))
        // The check both answers true and refills the counter to 200, and it resets the timer's
        // start to -1.
        assertEquals(200, counter)
        assertEquals(-1L, app.settings().getTimerLimit()!!.lastSent)
    }
}
