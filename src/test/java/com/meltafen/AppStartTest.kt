package com.meltafen

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.meltafen.view.activity.intro.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherShowsIntroScreen() {
        val app = RuntimeEnvironment.getApplication() as EdenApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IntroActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        val binding = activity.binding
        assertEquals(View.VISIBLE, binding.adActivityIntroButtonActive.visibility)
        assertNotNull(binding.progressBar)
        assertEquals("", binding.textViewNoInternet.text.toString())
        assertTrue(binding.textViewNoInternetLoading.text.isNotEmpty())
        assertNotNull(activity.findViewById<View>(R.id.edentIntroView))
    }
}
