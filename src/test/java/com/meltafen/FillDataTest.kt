package com.meltafen

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.Gson
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.fillData.FillDataActivity
import com.meltafen.view.activity.fillData.model.FillData
import com.meltafen.view.activity.mainFlow.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FillDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api get() = APIServiceFactory.getApiFlow()
    private lateinit var activity: FillDataActivity

    /** A new user has just signed in by phone, so the app starts FillDataActivity. */
    @Before
    fun setUp() {
        TestApp.fresh(app)
        val phone = "+49170" + "%07d".format(System.nanoTime() % 10_000_000)
        api.requestCode(EmailPhoneRequest(phone = phone, lang = "en")).blockingFirst()
        val answer = api.requestVerify(VerfiyRequest(phone = phone, code = TestApp.backend.codeFor(phone))).blockingFirst()
        setToken(app, Gson().fromJson(answer.string(), AuthKitResponse::class.java).token)
        // An empty FillData starts the form at its first step, the name.
        val intent = Intent(app, FillDataActivity::class.java).putExtra("fill_data", FillData())
        activity = Robolectric.buildActivity(FillDataActivity::class.java, intent).setup().get()
    }

    /**
     * The !! makes the test fail at once if that view is not on the current step.
     */
    private fun field(id: Int) = activity.findViewById<EditText>(id)!!

    private fun tap(id: Int) = activity.findViewById<View>(id)!!.performClick()

    @Test
    fun nameAndBirthdayAreSavedAndTheMainScreenFollows() {
        field(R.id.nameEditText).setText("Anna")
        tap(R.id.femaleTextView)
        tap(R.id.nameNextLayout)

        tap(R.id.editTextBirthday)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so 4 is May; the field below is expected to read
        // 1995-05-17.
        picker.updateDate(1995, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The field is filled after the dialog's callback runs on the main looper, so the test
        // waits for the text.
        TestApp.waitFor("date") { field(R.id.editTextBirthday).text.toString() == "1995-05-17" }
        tap(R.id.relativeLayoutNext)

        // Peek leaves the intent in the queue, so the next line can still take it and check its
        // target.
        TestApp.waitFor("main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = api.getProfileInfo().blockingFirst()
        assertEquals("Anna", user.firstName)
        assertEquals("female", user.sex)
        // the day of birth in seconds, as the profile reads it
        assertEquals(800668800L, user.birth)
        // The form also keeps the user in the local database, read here with a blocking call.
        val saved = UserRepository.getInstance(AppDatabase.getInstance(app).userDao()).getLocalUserBlocking(app)
        assertEquals("Anna", saved!!.firstName)
    }

    @Test
    fun anEmptyNameGoesNoFurther() {
        // Two spaces count as no name, so the form stays on the first step.
        field(R.id.nameEditText).setText("  ")
        tap(R.id.nameNextLayout)

        assertNotNull(activity.findViewById(R.id.nameEditText))
        // The birthday field is absent, so the form never moved on to its second step.
        assertNull(activity.findViewById(R.id.editTextBirthday))
        assertNull(api.getProfileInfo().blockingFirst().firstName)
    }
}
