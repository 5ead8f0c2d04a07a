/*
 * Feeds ErrorProcessUtil.processError with fabricated HTTP error answers and checks how an
 * IntroActivity reacts to each status. The process helper builds an OkHttp Response with only the
 * status and wraps it, together with a JSON body, in an APIErrorException. It then runs the main
 * looper so that posted dialogs are shown. The statuses covered are 401, which clears the token
 * and schedules a restart; 403, which opens the banned dialog; 400 and 450, which pass the parsed
 * error to the caller; 404, which opens the not-found dialog; and 477, which opens a maintenance
 * dialog that cannot be cancelled.
 */
package com.meltafen.repository.remote

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.meltafen.dialogs.BannedDialog
import com.meltafen.dialogs.TechnicalWorksDialog
import com.meltafen.ext.getToken
import com.meltafen.ext.setToken
import com.meltafen.repository.remote.interceptors.APIErrorException
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.view.activity.intro.IntroActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorProcessUtilTest {
    /**
     * Built as a field, so every test method gets its own set-up activity and fragment manager.
     */
    private val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager

    private fun process(code: Int, body: String = "{}", action: (ErrorResponse?) -> Unit = {}) {
        // Only the status matters here; the URL and the empty message just satisfy the builder.
        val raw = Response.Builder().request(Request.Builder().url("http://127.0.0.1/api/").build())
            .protocol(Protocol.HTTP_1_1).code(code).message("").build()
        val error = APIErrorException(APIErrorException.ErrorAnswer(raw, body.toResponseBody("application/json".toMediaType())))
        ErrorProcessUtil.processError(activity, fm, error, action)
        // Dialogs and callbacks are posted to the main looper, so it is run before any assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Passes only if the tag names a DialogFragment whose dialog exists and is on screen.
     */
    private fun shown(tag: String) = (fm.findFragmentByTag(tag) as DialogFragment).dialog!!.isShowing

    @Test
    fun unauthorizedClearsTheTokenAndRestarts() {
        setToken(activity, "token")
        process(401)
        assertEquals("", getToken(activity))
        // Besides clearing the token, the 401 branch leaves a task due 300 ms after the current
        // uptime on the main looper.
        assertEquals(300L, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - android.os.SystemClock.uptimeMillis())
    }

    @Test
    fun forbiddenShowsTheBannedDialog() {
        process(403)
        assertTrue(fm.findFragmentByTag("FM_TAG_BANNED") is BannedDialog && shown("FM_TAG_BANNED"))
    }

    @Test
    fun badRequestHandsTheServerMessageToTheAction() {
        for (code in listOf(400, 450)) {
            var got: ErrorResponse? = null
            process(code, """{"error": 2005, "i18n": "otp_wrong_code"}""") { got = it }
            // Both statuses must yield the same parsed ErrorResponse; a data class compares field
            // by field, so the three missing fields must be null.
            assertEquals(ErrorResponse(2005, null, "otp_wrong_code", null, null), got)
        }
    }

    @Test
    fun notFoundShowsTheNotFoundDialog() {
        process(404)
        // The not-found dialog is registered under this tag.
        val dialog = (fm.findFragmentByTag("SimpleMaterialDialogFragment#") as DialogFragment).dialog!!
        // The title is compared with the text key string itself.
        assertEquals("sharing_profile_open_error_delete_or_banned_title",
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun maintenanceShowsTheTechnicalWorksDialog() {
        // The body carries the maintenance flag and an end time of 0.
        process(477, """{"maintenance": true, "disabled_till": 0}""")
        val dialog = fm.findFragmentByTag("maintanence.dialog") as TechnicalWorksDialog
        assertTrue(shown("maintanence.dialog"))
        // The maintenance dialog cannot be dismissed by the user.
        assertFalse(dialog.isCancelable)
    }
}
