package com.meltafen.view.activity.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.meltafen.R
import com.meltafen.TestApp
import com.meltafen.databinding.ActivityInfoDetailsBindingImpl
import com.meltafen.dialogs.EditTextDialogFragment
import com.meltafen.dialogs.HeightPickerDialog
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.editProfile.PersonalDatasSettingActivity
import com.meltafen.view.activity.intro.IntroActivity
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.fragment.mainProfile.MainProfileNewTopFragment
import com.google.gson.Gson
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.Calendar

/** The settings hub (J12), the help topics (J10) and the personal data screen (J11). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val api get() = APIServiceFactory.getApiFlow()

    @Before
    fun setUp() {
        TestApp.fresh(app)
        val email = "settings${System.nanoTime()}@example.com"
        api.requestCode(EmailPhoneRequest(email = email, lang = "en")).blockingFirst()
        val answer = api.requestVerify(VerfiyRequest(email = email, code = TestApp.backend.codeFor(email))).blockingFirst()
        setToken(app, Gson().fromJson(answer.string(), AuthKitResponse::class.java).token)
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_YEAR, -10) }.timeInMillis / 1000
        val user = api.setSettings("""{"first_name":"Ann","birth":$birth}""".toRequestBody("application/json".toMediaType()))
            .blockingFirst().apply { isCurrentUser = true }
        UserRepository.getInstance(AppDatabase.getInstance(app).userDao()).saveUsersBlocking(app, listOf(user), true)
        // the app's start loads the init's settings and the texts, then goes on to the main screen
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        TestApp.waitFor("the start") { shadowOf(intro).peekNextStartedActivity() != null }
    }

    private fun remoteUser(): UserResponse = api.getProfileInfo().blockingFirst()

    private fun profile(): Pair<MainActivity, MainProfileNewTopFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainProfileNewTopFragment>().single()
        TestApp.waitFor("the profile") { fragment.binding.textViewName.text.isNotEmpty() }
        return activity to fragment
    }

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** The class of the activity that the screen started last, or null. */
    private fun started(from: FragmentActivity) =
        (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.component?.className

    /** A finger put down and lifted at that share of the view's width. */
    private fun touch(view: View, share: Float) {
        val x = view.width * share
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 10f, 0))
    }

    private fun dialogShowing(activity: FragmentActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true

    /** Types the text into the open text editor and taps its save button. */
    private fun editText(activity: FragmentActivity, tag: String, text: String) {
        TestApp.waitFor("the editor") { dialogShowing(activity, tag) }
        val dialog = (activity.supportFragmentManager.findFragmentByTag(tag) as EditTextDialogFragment).dialog as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text_dialog_input)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun filtersReachTheBackendAndShowAgainOnReopening() {
        val (main, fragment) = profile()
        fragment.binding.imageViewSettings.performClick()
        assertEquals(SettingsActivity::class.java.name, started(main))

        val settings = open(SettingsActivity::class.java)
        val binding = settings.binding
        assertEquals("Search filters", binding.searchFilterTextView.text.toString())
        binding.switchCompatRadius.performClick()
        TestApp.waitFor("geo search") { remoteUser().isGeoSearch == true }
        touch(binding.seekbarRadius, 0.5f)
        TestApp.waitFor("the radius") { remoteUser().radius in 95..105 }
        touch(binding.rangeSeekbarAge, 0.0f)
        touch(binding.rangeSeekbarAge, 0.8f)
        // the init's lower age threshold is 10 years: a 30-year-old's filter starts at 20
        TestApp.waitFor("the age range") { remoteUser().ageFrom == 20 && remoteUser().ageTill != null }
        binding.sameConfessionSwitch.performClick()
        TestApp.waitFor("same confession") { remoteUser().feedSameConfession == true }
        binding.showMeOnEden.performClick()
        TestApp.waitFor("hidden") { remoteUser().isHidden == true }
        val saved = remoteUser()
        val local = UserRepository.getInstance(AppDatabase.getInstance(app).userDao())
        TestApp.waitFor("the user kept") { local.getLocalUserBlocking(app)!!.isHidden == true }

        val again = open(SettingsActivity::class.java).binding
        assertTrue(again.switchCompatRadius.isChecked)
        assertTrue(again.sameConfessionSwitch.isChecked)
        assertFalse(again.showMeOnEden.isChecked)
        assertEquals("${saved.radius} km", again.textViewRadius.text.toString())
        assertEquals("20 - ${saved.ageTill}", again.textViewAge.text.toString())
    }

    @Test
    fun ageFilterNeverStartsBelowEighteen() {
        // 25 less the threshold of 10 would be 15
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -25) }.timeInMillis / 1000
        val user = api.setSettings("""{"birth":$birth}""".toRequestBody("application/json".toMediaType())).blockingFirst()
        UserRepository.getInstance(AppDatabase.getInstance(app).userDao()).saveUsersBlocking(app, listOf(user.apply { isCurrentUser = true }), true)
        val binding = open(SettingsActivity::class.java).binding
        touch(binding.rangeSeekbarAge, 0.0f)
        TestApp.waitFor("the age range") { remoteUser().ageFrom == 18 }
    }

    @Test
    fun hubRowsDoTheirWork() {
        val settings = open(SettingsActivity::class.java)
        val binding = settings.binding
        binding.instrMainLayout.performClick()
        assertEquals(InfoActivity::class.java.name, started(settings))
        binding.dataLayout.performClick()
        assertEquals(PersonalDatasSettingActivity::class.java.name, started(settings))
        binding.subscriptionLayout.performClick()
        TestApp.waitFor("the paywall") { settings.supportFragmentManager.fragments.any { it is DialogFragment } }
        settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        shadowOf(android.os.Looper.getMainLooper()).idle()

        binding.confidentialTerms.performClick()
        TestApp.waitFor("the terms") { dialogShowing(settings, "SimpleMaterialDialogFragment#") }
        val terms = (settings.supportFragmentManager.findFragmentByTag("SimpleMaterialDialogFragment#") as DialogFragment).dialog!!
        assertEquals("Terms of use", terms.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        terms.dismiss()

        binding.relativeLayoutFeedback.performClick()
        editText(settings, "feedback.dialog.fragment", "Nice app")
        TestApp.waitFor("the feedback") { TestApp.backend.feedbackTexts().contains("Nice app") }
        TestApp.waitFor("the thanks") { dialogShowing(settings, "report.success_dialog.fragment") }

        binding.langLayout.performClick()
        TestApp.waitFor("the languages") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.count == 2 }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.run { performItemClick(getChildAt(1) ?: this, 1, 1) }
        TestApp.waitFor("the new texts") { binding.searchFilterTextView.text.toString() == "Filtros de búsqueda" }
        assertEquals("es", remoteUser().lang)
    }

    @Test
    fun helpTopicOpensItsDetails() {
        val info = open(InfoActivity::class.java)
        info.findViewById<View>(R.id.relativeLayoutSuperLike)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InfoDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("Superlikes", intent.getStringExtra("TITLE"))

        val details = open(InfoDetailsActivity::class.java, intent)
        assertEquals("Superlikes", details.binding.textViewTitle.text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.linearLayoutSuperLike)!!.visibility)
        assertEquals(View.GONE, details.findViewById<View>(R.id.linearLayoutLenta)!!.visibility)
        assertEquals("What a superlike does", (details.binding as ActivityInfoDetailsBindingImpl).mboundView7.text.toString())
    }

    @Test
    fun personalDataEditsReachTheBackendAndTheProfile() {
        val (main, fragment) = profile()
        fragment.binding.editMainProfile.performClick()
        assertEquals(PersonalDatasSettingActivity::class.java.name, started(main))

        val screen = open(PersonalDatasSettingActivity::class.java)
        val name = screen.binding.textViewName.editText!!
        assertEquals("Ann", name.text.toString())
        name.performClick()
        // an empty name is refused: the editor stays open and nothing is sent
        editText(screen, "EditTextDialogFragment#", "  ")
        assertTrue(dialogShowing(screen, "EditTextDialogFragment#"))
        editText(screen, "EditTextDialogFragment#", "Bea")
        TestApp.waitFor("the name") { remoteUser().firstName == "Bea" }

        screen.binding.textViewBirthday.editText!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.datePicker.updateDate(1990, Calendar.MAY, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val birth = LocalDate.of(1990, 5, 15).atStartOfDay(ZoneOffset.UTC).toEpochSecond()
        TestApp.waitFor("the birthday") { remoteUser().birth == birth }
        TestApp.waitFor("the birthday shown") { screen.binding.textViewBirthday.editText!!.text.toString() == "15.05.1990" }

        screen.binding.textViewHeight.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val height = (screen.supportFragmentManager.findFragmentByTag("Height picker") as HeightPickerDialog).dialog as AlertDialog
        height.findViewById<NumberPicker>(R.id.height_picker)!!.value = 181
        height.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.waitFor("the height") { remoteUser().height == 181 }
        assertEquals("181 cm", screen.binding.textViewHeight.text.toString())

        val age = Period.between(LocalDate.of(1990, 5, 15), LocalDate.now(ZoneOffset.UTC)).years
        val shown = profile().second.binding
        assertEquals("Bea", shown.textViewName.text.toString())
        assertEquals(", $age", shown.textViewAge.text.toString())
    }
}
