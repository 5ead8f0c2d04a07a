/*
 * Robolectric tests of the profile screen, MainProfileNewTopFragment inside MainActivity. setUp
 * signs a new user in through the API client and keeps the token. It sets a name and a birth date
 * about thirty years back with setSettings, then stores the answer locally as the current user.
 * start builds MainActivity and waits until the name is shown. The tests check the shown fields
 * and pull to refresh, and add a photo through the source dialog, the system picker and
 * UCropActivity. They also check the end of a sale, and the error dialog when an upload is
 * refused.
 */
package com.meltafen.view.fragment.mainProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltafen.TestApp
import com.meltafen.dialogs.ChoosePhotoSourceAdapter
import com.meltafen.ext.setToken
import com.meltafen.ext.texts
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.EmailPhoneRequest
import com.meltafen.repository.remote.model.request.VerfiyRequest
import com.meltafen.repository.remote.model.response.auth.AuthKitResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.entity.TimerEntity
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.fragment.fillData.ChoosePhotoDialogFragment
import com.meltafen.view.fragment.mainProfile.viewmodel.MainProfileFragmentViewModel
import com.google.gson.Gson
import com.yalantis.ucrop.UCropActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainProfileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestApp.fresh(app)
        val email = "profile${System.nanoTime()}@example.com"
        val api = APIServiceFactory.getApiFlow()
        api.requestCode(EmailPhoneRequest(email = email, lang = "en")).blockingFirst()
        val answer = api.requestVerify(VerfiyRequest(email = email, code = TestApp.backend.codeFor(email))).blockingFirst()
        setToken(app, Gson().fromJson(answer.string(), AuthKitResponse::class.java).token)
        val birth = Calendar.getInstance().apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_YEAR, -10) }.timeInMillis / 1000
        // The settings body is a JSON string in which birth is a number. The returned user is
        // marked as the current user before it is saved.
        val user = api.setSettings("""{"first_name":"Ann","birth":$birth}""".toRequestBody("application/json".toMediaType()))
            .blockingFirst().apply { isCurrentUser = true }
        UserRepository.getInstance(AppDatabase.getInstance(app).userDao()).saveUsersBlocking(app, listOf(user), true)
    }

    private fun start(): Pair<MainActivity, MainProfileNewTopFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails if the activity holds no profile fragment, or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainProfileNewTopFragment>().single()
        TestApp.waitFor("the profile") { fragment.binding.textViewName.text.isNotEmpty() }
        return activity to fragment
    }

    @Test
    fun profileShowsTheSignedInUser() {
        val (_, fragment) = start()
        val binding = fragment.binding
        assertEquals("Ann", binding.textViewName.text.toString())
        assertEquals(", 30", binding.textViewAge.text.toString())
        assertTrue(binding.textViewPhoneMail.text.startsWith("profile"))
        // The superlike count is checked against the fragment's own userResponse, not against a
        // fixed number.
        assertTrue(binding.superlikeCountTextMainProfile.text.endsWith(" ${fragment.userResponse.availableSuperlikes}"))
        assertEquals(View.VISIBLE, binding.addPhotoButton.visibility)
        assertEquals(View.VISIBLE, binding.cardViewSubscribed.visibility)
        assertEquals(4, binding.recyclerViewBenefits.adapter!!.itemCount)

        // pull to refresh asks the stand-in again
        binding.profileSwipeContainer.isRefreshing = true
        fragment.viewModel.getProfileInfo(fragment.requireActivity(), fragment.parentFragmentManager, true)
        TestApp.waitFor("the refresh") { !binding.profileSwipeContainer.isRefreshing }
    }

    /** Picks the image from the library through the source dialog, then goes through the crop step. */
    private fun addPhoto(activity: MainActivity, fragment: MainProfileNewTopFragment, image: File) {
        fragment.binding.addPhotoButton.performClick()
        TestApp.waitFor("the source dialog") { fragment.childFragmentManager.fragments.any { it is ChoosePhotoDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.first { it is ChoosePhotoDialogFragment } as DialogFragment
        val sources = dialog.requireView() as RecyclerView
        // A RecyclerView that was never measured and laid out has no children, so
        // findViewHolderForAdapterPosition would return null. The cast then expects position 0 to
        // be the library source.
        sources.measure(0, 0); sources.layout(0, 0, 1000, 1000)
        (sources.findViewHolderForAdapterPosition(0) as ChoosePhotoSourceAdapter.LibraryViewHolder).binding.button.performClick()

        val shadow = shadowOf(activity)
        // nextStartedActivityForResult takes the picker intent off the shadow's list, so the later
        // peek sees only the crop step.
        val pick = shadow.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picked file is handed back as a file Uri with RESULT_OK, as a picker would return
        // it.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        TestApp.waitFor("the crop step") { shadow.peekNextStartedActivityForResult() != null }
        val cropIntent = shadow.nextStartedActivityForResult.intent
        assertEquals(UCropActivity::class.java.name, cropIntent.component!!.className)
        // The crop activity is built from the very intent the app started, so it works on the
        // picked image.
        val cropActivity = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        (cropActivity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        shadow.receiveResult(cropIntent, shadowOf(cropActivity).resultCode, shadowOf(cropActivity).resultIntent)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addedPhotoIsUploadedAndShown() {
        // a user whose profile came with no photo list at all
        val users = UserRepository.getInstance(AppDatabase.getInstance(app).userDao())
        // Setting photos to null stores a profile with no photo list at all, so the upload has to
        // work from null rather than from an empty list.
        users.saveUsersBlocking(app, listOf(users.getLocalUserBlocking(app)!!.apply { photos = null }), true)
        val (activity, fragment) = start()
        val image = File(app.cacheDir, "picked.png")
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        addPhoto(activity, fragment, image)

        // The wait ends when the fragment's userResponse holds exactly one photo. Its middle-size
        // URL has to be under the media path of TestApp.backend.
        TestApp.waitFor("the uploaded photo") { fragment.userResponse.photos?.size == 1 }
        val photo = fragment.userResponse.photos!!.single()
        assertTrue(photo.middle!!.startsWith(TestApp.backend.url() + "media/"))
        assertEquals(View.GONE, fragment.binding.addPhotoButton.visibility)
        // the stand-in holds new photos for moderation
        assertEquals(View.VISIBLE, fragment.binding.relativeLayoutBanned.visibility)
        assertEquals(texts(app, "photo_status_info_moderate"), fragment.binding.textViewDenied.text.toString())
    }

    @Test
    fun saleWhoseTimeHasPassedEndsAndTheUsualTextsShow() {
        val (activity, fragment) = start()
        // The sale timer row is inserted with null as its second value before the sale is switched
        // on.
        AppDatabase.getInstance(app).settingsDao().insertTimer(TimerEntity(MainProfileFragmentViewModel.SALE_TIMER, null))
        activity.saleMonth1SkuFromNetWork = "premium_month_sale"
        activity.sharedViewModel.usedSaleLiveData.value = true
        assertEquals(texts(app, "promo_50_subscription_title"), fragment.binding.premiumTitleText.text.toString())

        TestApp.waitFor("the sale's end") { fragment.binding.premiumTitleText.text.toString() == texts(app, "subscription_title") }
        assertEquals(View.GONE, fragment.binding.threeDaysTrialTextView.visibility)
    }

    @Test
    fun refusedUploadShowsTheErrorDialog() {
        val (activity, fragment) = start()
        val image = File(app.cacheDir, "picked.png")
        // A tiny 30 by 40 PNG; it is refused here only because of the byte limit set below.
        Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, image.outputStream())

        // the stand-in refuses the photo as too big (400, 3001)
        TestApp.backend.maxPhotoBytes = 10
        try {
            addPhoto(activity, fragment, image)
            TestApp.waitFor("the error dialog") {
                (activity.supportFragmentManager.findFragmentByTag("SimpleMaterialDialogFragment#") as? DialogFragment)?.dialog?.isShowing == true
            }
        } finally {
            // The limit goes back to 10 * 1024 * 1024 = 10,485,760 bytes in finally, so later
            // tests that use TestApp.backend are not refused.
            TestApp.backend.maxPhotoBytes = 10 * 1024 * 1024
        }
        // After the refusal, the profile has no photos, whether its list is null or empty.
        assertTrue(fragment.userResponse.photos.isNullOrEmpty())
    }
}
