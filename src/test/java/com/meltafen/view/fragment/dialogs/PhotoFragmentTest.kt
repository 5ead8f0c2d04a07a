/*
 * Shows PhotoFragment as a dialog over a bare AppCompatActivity, once with a photo under
 * moderation and once with an approved one. It checks the banner and its status text, and that a
 * touch anywhere dismisses the dialog. A current user built from a minimal profile JSON is stored
 * first.
 */
package com.meltafen.view.fragment.dialogs

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.meltafen.R
import com.meltafen.TestApp
import com.meltafen.ext.texts
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Shows the viewer over a screen, with the arguments a caller gives it. */
    private fun show(activity: AppCompatActivity, status: PhotoFragment.PhotoStatus): View {
        val fragment = PhotoFragment().apply {
            // The keys are given as plain strings, and the status is given as a PhotoStatus value.
            // Both URLs point at the same media path on TestApp.backend.
            arguments = bundleOf(
                "bundle_key_photo_url" to TestApp.backend.url() + "media/none",
                "bundle_key_photo_preview_url" to TestApp.backend.url() + "media/none",
                "bundle_is_denied_photo_url" to status
            )
        }
        fragment.show(activity.supportFragmentManager, "photo")
        // Running the transaction at once lets requireView return the dialog's view right after
        // show.
        activity.supportFragmentManager.executePendingTransactions()
        return fragment.requireView()
    }

    @Test
    fun photoShowsItsModerationStatusAndClosesOnTouch() {
        TestApp.fresh(app)
        // The profile JSON holds only an id and a sex, which is all this test needs stored for the
        // current user.
        val user = Gson().fromJson("""{"id":"u1","sex":"m"}""", UserResponse::class.java).apply { isCurrentUser = true }
        UserRepository.getInstance(AppDatabase.getInstance(app).userDao()).saveUsersBlocking(app, listOf(user), true)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        var view = show(activity, PhotoFragment.PhotoStatus.moderate)
        // The status text is compared with texts(app, "moderation_moderate") and may be set after
        // the view appears, so the test polls for it.
        TestApp.waitFor("the status text") {
            view.findViewById<TextView>(R.id.dialog_photo_tv_denied)!!.text.toString() == texts(app, "moderation_moderate")
        }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.dialog_photo_rl_banned)!!.visibility)

        // a touch anywhere closes it
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("photo"))

        view = show(activity, PhotoFragment.PhotoStatus.approved)
        TestApp.waitFor("the banner hidden") { view.findViewById<View>(R.id.dialog_photo_rl_banned)!!.visibility == View.GONE }
    }
}
