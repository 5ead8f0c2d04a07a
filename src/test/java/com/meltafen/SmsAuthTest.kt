/*
 * Drives the SMS sign-up screens of AuthActivity, which is opened with the SMS type and the
 * sign-up auth type. The current screen is the primary navigation fragment of the nav host, so the
 * tests can see the navigation step from one screen to the next. One test picks a dial code
 * through the searchable picker dialog, enters a number and reaches the confirmation screen, which
 * shows the full number. The other shows that a number containing letters keeps the next button
 * disabled and leaves the user on the SMS screen.
 */
package com.meltafen

import android.content.Intent
import androidx.fragment.app.Fragment
import com.meltafen.view.activity.auth.AuthActivity
import com.meltafen.view.activity.auth.fragment.AreYouSureFragment
import com.meltafen.view.activity.auth.fragment.SmsAuthFragment
import com.meltafen.view.activity.intro.AuthType
import com.meltafen.view.fragment.dialogs.DialCodePickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmsAuthTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: AuthActivity

    @Before
    fun setUp() {
        TestApp.fresh(app)
        // These two extras choose the SMS form and the sign-up flow in AuthActivity.
        val intent = Intent(app, AuthActivity::class.java)
            .putExtra("ARGS_TYPE", "SMS").putExtra("ARGS_AUTH_TYPE", AuthType.SIGNUP)
        activity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
    }

    /**
     * The nav host's primary navigation fragment is the screen the navigation graph currently
     * shows, which changes after navigating.
     */
    private fun screen(): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth)!!
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun pickedDialCodeAndNumberShowOnTheAreYouSureScreen() {
        val sms = screen() as SmsAuthFragment
        sms.binding.dialCodeEditText.performClick()
        // The picker is added to the SMS fragment's child fragment manager under this tag, and
        // only after the click has been handled on the looper.
        TestApp.waitFor("picker") { sms.childFragmentManager.findFragmentByTag("dial.code.picker") != null }
        val picker = sms.childFragmentManager.findFragmentByTag("dial.code.picker") as DialCodePickerDialogFragment
        picker.binding.searchCountryEditText.setText("germ")
        val list = picker.binding.recyclerView
        // The search filters the list to one country; the test also waits for that row to be laid
        // out, since the row's view must exist before it can be clicked.
        TestApp.waitFor("one country") { list.adapter!!.itemCount == 1 && list.getChildAt(0) != null }
        list.getChildAt(0).performClick()
        TestApp.waitFor("dial code") { sms.binding.dialCodeEditText.text.toString() == "+49" }

        sms.binding.phoneNumberEditText.setText("1701234567")
        assertTrue(sms.binding.relativeLayoutNext.isEnabled)
        sms.binding.relativeLayoutNext.performClick()
        TestApp.waitFor("are you sure") { screen() is AreYouSureFragment }
        // The confirmation screen shows the dial code and the number joined, +49 followed by
        // 1701234567.
        assertEquals("+491701234567", (screen() as AreYouSureFragment).binding.resultTextView.text.toString())
    }

    @Test
    fun numberWithLettersKeepsNextDisabled() {
        val sms = screen() as SmsAuthFragment
        sms.binding.phoneNumberEditText.setText("17012ab")
        assertFalse(sms.binding.relativeLayoutNext.isEnabled)
        // performClick calls the listener even on a disabled view, so the click is forced anyway,
        // and the check below shows it goes nowhere.
        sms.binding.relativeLayoutNext.performClick()
        // A condition that is already true idles the main looper once, so any navigation the click
        // posted would run before the check.
        TestApp.waitFor("idle") { true }
        assertTrue(screen() is SmsAuthFragment)
    }
}
