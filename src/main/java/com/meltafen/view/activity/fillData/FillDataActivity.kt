/*
 * Runs two registration steps in one container, and each step is rebuilt from scratch by removing
 * the container's views. fillData keeps the answers between steps, so going back refills the
 * fields. The birth date is held as yyyy-MM-dd text and becomes epoch seconds only when saving.
 * Saving posts the name, birth and gender as JSON and stores the returned user as the current one.
 * It then replaces this screen with MainActivity. The disposables are cleared in onDestroy, so a
 * save still running makes no callback after the screen is gone.
 */
package com.meltafen.view.activity.fillData

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat.requireViewById
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.meltafen.R
import com.meltafen.databinding.ActivityFillDataBinding
import com.meltafen.databinding.FragmentDateOfBirthRegistrationBinding
import com.meltafen.ext.texts
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.fillData.model.FillData
import com.meltafen.view.activity.mainFlow.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Registration: a new user gives the data that the backend needs. First the name and, if they
 * like, the gender; then the date of birth, which saves them and goes on to the main screen.
 */
class FillDataActivity : AppCompatActivity() {
    lateinit var binding: ActivityFillDataBinding
    lateinit var fillData: FillData
    private val disposables = CompositeDisposable()

    // The day of birth is kept as yyyy-MM-dd and sent as that day's midnight UTC.
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fill_data)
        // Prefills the answers from the "fill_data" extra when it is present, else starts with an
        // empty FillData, before the first step reads it.
        fillData = intent.getParcelableExtra("fill_data") ?: FillData()
        showNameStep()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Each call inflates the step again, so the name field is refilled from fillData.name and the
     * chosen gender's highlight is restored.
     */
    private fun showNameStep() {
        binding.container.removeAllViews()
        val step = layoutInflater.inflate(R.layout.fill_data_name, binding.container, true)
        val nameEditText: EditText = requireViewById(step, R.id.nameEditText)
        requireViewById<TextView>(step, R.id.nameTitleTextView).text = texts(this, "sign_up_name_title")
        nameEditText.hint = texts(this, "sign_up_name_hint")
        nameEditText.setText(fillData.name)
        requireViewById<TextView>(step, R.id.genderTitleTextView).text = texts(this, "sign_up_sex_title")
        val genders = mapOf(
            Gender.FEMALE to requireViewById<TextView>(step, R.id.femaleTextView),
            Gender.MALE to requireViewById<TextView>(step, R.id.maleTextView)
        )
        genders.forEach { (gender, view) ->
            view.text = texts(this, gender.textConstant)
            view.setCompoundDrawablesWithIntrinsicBounds(0, gender.image, 0, 0)
            // Only the gender whose serverField equals fillData.gender is highlighted; with no
            // gender chosen, neither is.
            if (fillData.gender == gender.serverField) view.setBackgroundResource(gender.background)
            view.setOnClickListener {
                fillData.gender = gender.serverField
                // A tap records the server value, then redraws both backgrounds: the tapped one
                // highlighted, the other cleared with resource 0.
                genders.forEach { (other, otherView) ->
                    otherView.setBackgroundResource(if (other == gender) other.background else 0)
                }
            }
        }
        requireViewById<View>(step, R.id.nameNextLayout).setOnClickListener {
            val name = nameEditText.text.toString().trim()
            // A blank or whitespace-only name keeps the user on this step; only the trimmed name
            // is stored.
            if (name.isEmpty()) return@setOnClickListener
            fillData.name = name
            showDateStep()
        }
    }

    private fun showDateStep() {
        binding.container.removeAllViews()
        // Inflated with attach false and then added by addView, so the binding's root is the view
        // that joins the container.
        val dateStep = DataBindingUtil.inflate<FragmentDateOfBirthRegistrationBinding>(
            layoutInflater, R.layout.fragment_date_of_birth_registration, binding.container, false)
        binding.container.addView(dateStep.root)
        dateStep.texts = FragmentDateOfBirthRegistrationBinding.Data(
            texts(this, "sign_up_birthday_title"), texts(this, "sign_up_birthday_description"))
        // Back rebuilds the name step; fillData still holds the chosen date for when the user
        // returns.
        dateStep.goBackClickListener = View.OnClickListener { showNameStep() }
        dateStep.nextClickListener = View.OnClickListener { save(dateStep) }
        dateStep.editTextBirthday.hint = texts(this, "sign_up_birthday_hint")
        dateStep.editTextBirthday.setText(fillData.dateOfBirth)
        dateStep.editTextBirthday.setOnClickListener { pickDate(dateStep) }
        // Applies the texts and listeners set on the binding now rather than at the next frame.
        dateStep.executePendingBindings()
    }

    private fun pickDate(dateStep: FragmentDateOfBirthRegistrationBinding) {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // With no stored date the picker opens 18 years before today; otherwise it opens at the
        // stored day, parsed in UTC as dayFormat reads it.
        fillData.dateOfBirth?.let { calendar.time = dayFormat.parse(it)!! } ?: calendar.add(Calendar.YEAR, -18)
        DatePickerDialog(this, { _, year, month, day ->
            calendar.set(year, month, day)
            // calendar.set keeps the current time of day, but dayFormat writes only the day, so
            // the stored text stays a plain date.
            fillData.dateOfBirth = dayFormat.format(calendar.time)
            dateStep.editTextBirthday.setText(fillData.dateOfBirth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Nothing is sent until a date is picked. Example: 2000-01-01 parses to midnight UTC,
     * 946684800000 ms, which is sent as birth 946684800.
     */
    private fun save(dateStep: FragmentDateOfBirthRegistrationBinding) {
        // the backend keeps the birth in seconds
        val birth = fillData.dateOfBirth?.let { dayFormat.parse(it)!!.time / 1000 } ?: return
        // Gson leaves out a null gender.
        val settings = mapOf("first_name" to fillData.name, "birth" to birth, "sex" to fillData.gender)
        // The button is disabled so a second tap cannot send again while the call runs; it is
        // enabled again only on failure.
        dateStep.relativeLayoutNext.isEnabled = false
        // The map step runs on the io thread, so the returned user is saved as current before the
        // main thread starts MainActivity.
        disposables.add(APIServiceFactory.getApiFlow()
            .setSettings(Gson().toJson(settings).toRequestBody("application/json".toMediaType()))
            .map { user ->
                UserRepository.getInstance(AppDatabase.getInstance(this).userDao())
                    .saveUsersBlocking(this, listOf(user.also { it.isCurrentUser = true }), true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, {
                // On any error the button comes back for another try; no message is shown.
                dateStep.relativeLayoutNext.isEnabled = true
            }))
    }
}
