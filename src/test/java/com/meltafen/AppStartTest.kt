package com.meltafen

import android.view.View
import com.meltafen.ext.setToken
import com.meltafen.ext.texts
import com.meltafen.view.activity.intro.IntroActivity
import com.meltafen.view.activity.mainFlow.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherLoadsTheBackendsTextsOnTheIntroScreen() {
        val app = RuntimeEnvironment.getApplication() as EdenApplication
        TestApp.fresh(app)
        // The manifest's launcher intent; the assert below shows it resolves to IntroActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.introImageViewDebugSettings.visibility)
        assertNotNull(activity.findViewById<View>(R.id.edentIntroView))

        // The progress bar disappears once the texts have arrived, and only then are the slogan
        // and the stored texts checked.
        TestApp.waitFor("texts") { binding.progressBar.visibility == View.GONE }
        assertEquals("Meet people who share your faith", binding.textViewSlogan.text.toString())
        assertEquals("Profile", app.texts("profile_title"))
        assertEquals("", binding.textViewNoInternet.text.toString())
    }

    @Test
    fun signedInUserGoesStraightToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        TestApp.fresh(app)
        setToken(app, "a saved session")

        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        TestApp.waitFor("the main screen") { shadowOf(intro).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertTrue(intro.isFinishing)
    }
}
