/*
 * Builds PersonalDataViewModel from the given UserRepository, whatever class is asked for. It also
 * turns a birth in epoch seconds into date text read in UTC, and leaves the receiver Calendar set
 * to UTC and to that moment.
 */
package com.meltafen.view.activity.editProfile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.settings.viewmodel.PersonalDataViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class PersonalDataViewModelFactory(private val userRepository: UserRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PersonalDataViewModel(userRepository) as T
}

/** The birth (seconds, midnight UTC as registration and this screen send it) as a date text. */
fun Calendar.addZoneOffset(birth: Long, format: String): String {
    timeZone = TimeZone.getTimeZone("UTC")
    // Seconds to milliseconds: a birth of 946684800 with format yyyy-MM-dd gives 2000-01-01.
    timeInMillis = birth * 1000
    return SimpleDateFormat(format).apply { timeZone = this@addZoneOffset.timeZone }.format(time)
}
