/*
 * Profile-editing screen that observes the current user from the Room-backed repository, fills the
 * name, country, city, birthday and height fields, and attaches click listeners that open the
 * matching dialogs. Edits come back by three routes: the fragment-result listener for text
 * dialogs, onDateSet for the birthday and onHeightChanged for the height. Each route saves a
 * one-entry map through saveUserData. While started, the screen also takes push-notification
 * events from EventBus and shows snackbars posted to the shared view model.
 */
package com.meltafen.view.activity.editProfile

import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.meltafen.R
import com.meltafen.databinding.ActivityMyDatasSettingsBinding
import com.meltafen.dialogs.EditTextDialogFragment
import com.meltafen.dialogs.HeightPickerDialog
import com.meltafen.ext.toLocalizedHeight
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.text.FormatUtils
import com.meltafen.view.activity.base.setWhiteStatusBarAndPortrait
import com.meltafen.view.activity.mainFlow.viewmodel.MainActivitySharedViewModel
import com.meltafen.view.activity.settings.viewmodel.PersonalDataViewModel
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog

import java.util.GregorianCalendar
import java.util.TimeZone

import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.services.EdenFirebaseMessagingService
import com.meltafen.view.activity.mainFlow.NotificationController
import timber.log.Timber

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The click listeners use this same string as the edit dialogs' tag, and it is also the request
 * key of the fragment-result listener.
 */
private const val TAG = "EditTextDialogFragment#"

class PersonalDatasSettingActivity : AppCompatActivity(),
    DatePickerDialog.OnDateSetListener, HeightPickerDialog.OnHeightChangedListener {

    /**
     * Assigned in onCreate after the result listener is registered, which is fine because that
     * listener reads it only when a result is delivered to the started activity.
     */
    lateinit var viewModel: PersonalDataViewModel
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by viewModels()

    /**
     * With sticky delivery, an event posted before registration in onStart still arrives; removing
     * it stops it from being delivered again at the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleNotificationEvent(event: NotificationEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        EdenFirebaseMessagingService.cancelNotification(this)
        Timber.d("Notification NotificationEvent PersonalDataSettingsActivity")
        NotificationController.processNotification(
            mainActivitySharedViewModel,
            this,
            supportFragmentManager,
            event
        )
    }


    /**
     * Set in onCreate, and the click listeners read binding.texts through it.
     */
    lateinit var binding: ActivityMyDatasSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWhiteStatusBarAndPortrait()

        // Results carrying a photo URI are skipped. Otherwise the text is saved under the field
        // name in the result, e.g. field city with text abc saves {city=abc}. Either !! throws if
        // that string is missing.
        supportFragmentManager.setFragmentResultListener(
            TAG,
            this,
            { _, bundle ->
                val result = bundle.getString(EditTextDialogFragment.RESULT_KEY)
                val photoUri = bundle.getParcelable<Uri>(EditTextDialogFragment.RESULT_KEY_URI)
                if (photoUri == null) {
                    viewModel.saveUserData(
                        this,
                        supportFragmentManager,
                        hashMapOf<String, Any>(
                            Pair(bundle.getString(EditTextDialogFragment.ARGS_TEXT_KEY)!!, result!!)
                        )
                    )
                }
            })

        val database = AppDatabase.getInstance(applicationContext)
        // The repository is built over the user DAO and handed to the view model through the
        // factory.
        val userRepository = database.userDao().let { UserRepository.getInstance(it) }
        viewModel = ViewModelProvider(this, PersonalDataViewModelFactory(userRepository)).get(
            PersonalDataViewModel::class.java
        )

        // The banner of a push that NotificationController hands back, as the signed-in screens show it.
        mainActivitySharedViewModel.showSnackBarNotificationLiveData.observe(this,
            { event ->
                event.getContentIfNotHandled()?.let {
                    // The snackbar is drawn into notification_layout; the observer fires only once
                    // the activity is started, after setContentView has run.
                    NotificationController.showNotificationSnackBar(
                        0, this, findViewById(R.id.notification_layout), supportFragmentManager, it.notification, it.user
                    )
                }
            })

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_my_datas_settings)

        binding.texts = PersonalDataTexts(applicationContext)

        binding.backButtonImageView.setOnClickListener { onBackPressed() }

        // distinctUntilChanged skips a response equal to the previous one, so the fields and
        // listeners are rebuilt only on a real change. Listeners are recreated because each one
        // captures its response as the dialog's starting value, and a null user leaves everything
        // as it was.
        viewModel.userRepository.currentUserLiveData.map { it?.let(viewModel.userRepository::convertUserEntityToUserResponse) }.distinctUntilChanged()
            .observe(this, { response ->
                if (response != null) {
                    binding.textViewName.editText?.setText(response.firstName)
                    // (activity, response) opens the first-name dialog, whereas (response,
                    // activity) below opens the birthday picker.
                    binding.textViewName.editText?.setOnClickListener(PersonalDataClickListener(this, response))
                    binding.textViewCountry.editText?.setText(response.country)
                    binding.textViewCountry.editText?.setOnClickListener(PersonalDataFieldClickListener(this, binding, response, 1))
                    binding.textViewCity.editText?.setText(response.city)
                    binding.textViewCity.editText?.setOnClickListener(PersonalDataFieldClickListener(this, binding, response, 3))
                    binding.textViewBirthday.editText?.setText(
                        response.birth?.let {
                            GregorianCalendar().addZoneOffset(it, FormatUtils.DEFAULT_DATE_FORMAT)
                        }
                    )
                    binding.textViewBirthday.editText?.setOnClickListener(PersonalDataClickListener(response, this))
                    binding.textViewHeight.setText(response.height?.let { applicationContext.toLocalizedHeight(it.toString()) })
                    binding.textViewHeight.setOnClickListener(PersonalDataFieldClickListener(this, binding, response, 0))
                }
            })
    }

    /**
     * monthOfYear is zero-based like Calendar.MONTH, and clear() zeroes the time fields, so year
     * 1970, month 0, day 2 gives 86400000 ms and a birth of 86400.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // birth is kept in seconds, midnight UTC as registration sends it
        val birth = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, monthOfYear, dayOfMonth) }.timeInMillis / 1000
        viewModel.saveUserData(
            this,
            supportFragmentManager,
            hashMapOf<String, Any>(Pair("birth", birth))
        )
    }

    /**
     * The field updates before the save, and the stored height is rounded up, e.g. 172.3 becomes
     * 173.
     */
    override fun onHeightChanged(height: Double) {
        binding.textViewHeight.setText(applicationContext.toLocalizedHeight(height.toString()))
        viewModel.saveUserData(
            this,
            supportFragmentManager,
            hashMapOf<String, Any>(
                Pair(
                    "height",
                    Math.ceil(height).toInt()
                )
            )
        )
    }

    /**
     * Notification events are handled only between onStart and onStop, while the screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
