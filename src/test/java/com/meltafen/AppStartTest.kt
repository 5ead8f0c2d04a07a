package com.meltafen

import android.view.View
import com.meltafen.ext.texts
import com.meltafen.view.activity.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherLoadsTheBackendsTextsOnTheIntroScreen() {
        val app = RuntimeEnvironment.getApplication() as EdenApplication
        TestApp.fresh(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.adActivityIntroButtonActive.visibility)
        assertNotNull(activity.findViewById<View>(R.id.edentIntroView))

        TestApp.waitFor("texts") { binding.progressBar.visibility == View.GONE }
        assertEquals("Meet people who share your faith", binding.textViewNoInternetLoading.text.toString())
        assertEquals("Profile", app.texts("profile_title"))
        assertEquals("", binding.textViewNoInternet.text.toString())
    }
}
