package com.meltafen.repository.remote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.meltafen.EdenApplication
import com.meltafen.dialogs.BannedDialog
import com.meltafen.dialogs.TechnicalWorksDialog
import com.meltafen.repository.remote.interceptors.APIErrorException
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.repository.remote.model.response.error.MaintanenceErrorResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.image.ImageCompressionUtils.TooLongCompressionException
import com.meltafen.utils.image.ImageCompressionUtils.WrongSizeException
import com.meltafen.utils.image.ImageCompressionUtils.WrongWeightException
import com.meltafen.view.activity.crop.CropResult
import com.meltafen.view.fragment.utils.FragmentController
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber
import kotlin.system.exitProcess

object ErrorProcessUtil {

    fun addPhotoToServer(
            context: Context?,
            uri: Uri?,
            order: String,
            cropResult: CropResult,
            onSuccess: Consumer<Photo>?,
            onException: Consumer<Throwable>?,
            onSubscribe: Consumer<Disposable>?
    ) {
        val settingsRepository = SettingsRepository.getInstance(AppDatabase.getInstance(context).settingsDao())
        // Preparation is a suspend function; rxSingle adapts it so upload can chain on it with
        // flatMap, and a failure in either step reaches onException.
        val photoObservable = rxSingle { preparePhoto(context, uri, settingsRepository) }.toObservable()
        photoObservable
                .flatMap { photo -> uploadPhoto(photo, order, context, cropResult, settingsRepository) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver(onSuccess, onException, {}, onSubscribe))
    }

    fun logoutLocallyAndRestartTheApp(activity: Activity,
                                      sessionExpired: Boolean = false,
                                      clearData: Boolean = true
    ) {
        // clearData false keeps the stored user data and token and only restarts the app.
        if (clearData) {
            UserRepository.getInstance(AppDatabase.getInstance(activity).user()).removeAllDBData()
            // An empty token is stored so the restarted process starts logged out.
            setToken(activity, "")

            (activity.applicationContext as? EdenApplication)?.runCatching {
                globalIdsExcludedFromFeed = null
            }
        }

        // The 300 ms delay lets the local clearing above run before the process is killed.
        Handler(Looper.getMainLooper()).postDelayed({
            val i = activity.packageManager
                    .getLaunchIntentForPackage(activity.packageName)
            // The launch intent's component is forced non-null; makeRestartActivityTask clears the
            // task and opens that activity as its root.
            val restartIntent = Intent.makeRestartActivityTask(i!!.component)
            // The flag travels to the launch activity so it can tell a 401 logout from a normal
            // start.
            if (sessionExpired) restartIntent.putExtra("session.expired", true)

            activity.startActivity(restartIntent)
            activity.finishAffinity()
            // Ending the process drops in-memory state, such as singletons, that finishing the
            // activities alone would leave behind.
            exitProcess(0)
        }, 300)
    }

    fun processError(
            activity: Activity,
            fragmentManager: FragmentManager,
            exception: Throwable,
            action: (ErrorResponse?) -> Unit = {}
    ) {
        // Showing a dialog can throw, for example after the activity state is saved; runCatching
        // keeps error handling from raising a new crash.
        runCatching {
            if (exception is APIErrorException) {
                // Without a response there is no status code to branch on, so the whole error is
                // dropped silently.
                val response = exception.mResponse ?: return
                val code = response.rawResponse.code

                // Any status not matched below, including 5xx, only logs a debug line and shows
                // nothing to the user.
                when (code) {
                    401 -> logoutLocallyAndRestartTheApp(activity, true)
                    403 -> {
                        // Several failing requests can arrive at once; only the first 403 shows
                        // the banned dialog, later ones find it by tag.
                        if (fragmentManager.findFragmentByTag("FM_TAG_BANNED") == null) {
                            val bundle = Bundle()
                            val dialog = BannedDialog()
                            dialog.arguments = bundle
                            dialog.isCancelable = true
                            dialog.show(fragmentManager, "FM_TAG_BANNED")
                        }
                    }
                    400 -> {
                        // A body that is missing or not valid JSON still calls action, with null,
                        // so callers must accept a null ErrorResponse.
                        val errorResponse = runCatching {
                            response.errorBody?.let { body ->
                                val json = body.string()
                                Gson().fromJson(json, ErrorResponse::class.java)
                            }
                        }
                                .onFailure { it.printStackTrace() }
                                .getOrNull()
                        action(errorResponse)
                    }
                    404 -> FragmentController.showErrorNotFoundDialog(activity, fragmentManager)
                    477 -> {  //Technical work
                        runCatching {
                            response.errorBody?.let { body ->
                                val json = body.string()
                                val (isActive, time) = Gson().fromJson(json, MaintanenceErrorResponse::class.java)
                                if (isActive) {
                                    // A non-zero MAINTANANCE_STATE makes this return leave
                                    // processError entirely, so no second maintenance dialog is
                                    // opened while one is already tracked.
                                    if (TechnicalWorksDialog.MAINTANANCE_STATE != 0) return
                                    // The tag check keeps repeated 477 responses from stacking
                                    // dialogs; the same tag is used when showing, so both must
                                    // change together.
                                    if (fragmentManager.findFragmentByTag("maintanence.dialog") == null) {
                                        val bundle = Bundle()
                                        bundle.putLong("time.maintanence", time)
                                        val dialog = TechnicalWorksDialog()
                                        dialog.arguments = bundle
                                        // Not cancelable, so the user cannot dismiss the
                                        // maintenance notice while the server reports it active.
                                        dialog.isCancelable = false
                                        dialog.show(fragmentManager, "maintanence.dialog")
                                    }
                                }
                            }
                        }
                    }
                    // Unlike 400, a parse failure here is swallowed and action is never called.
                    450 -> runCatching {
                        response.errorBody?.let { body ->
                            val json = body.string()
                            action(Gson().fromJson(json, ErrorResponse::class.java))
                        }
                    }
                    else -> Timber.d("Maintenance")
                }
            } else if (exception is WrongWeightException) {
                runCatching {
                    FragmentController.showMaterialDialog(
                            fragmentManager,
                            texts(activity, "photo_validation_low_quality_title"),
                            texts(activity, "photo_validation_low_quality_body"),
                            "",
                            "",
                            ""
                    )
                }
            } else if (exception is WrongSizeException) {
                runCatching {
                    FragmentController.showMaterialDialog(
                            fragmentManager,
                            texts(activity, "photo_validation_small_ratio_title"),
                            texts(activity, "photo_validation_low_quality_body"),
                            "",
                            "",
                            ""
                    )
                }
            } else if (exception is TooLongCompressionException) {
                runCatching {
                    FragmentController.showMaterialDialog(
                            fragmentManager,
                            texts(activity, "Compression took too long"),
                            texts(activity, "Please, try another image"),
                            "",
                            "",
                            ""
                    )
                }
            } else if (exception is SecurityException) {
                runCatching { FragmentController.showSecurityExceptionSettings(activity, fragmentManager) }
            }
        }
    }

    suspend fun startCrop(
        context: Context,
        launcher: ActivityResultLauncher<Intent>,
        authority: String,
        srcUri: Uri,
        userPhotoUriList: ArrayList<Uri>,
        requestCode: Int = 0,
        onOutOfMemoryException: () -> Unit,
        onException: () -> Unit,
        rotated: Boolean = false,
    ) {
        val croppedUri =
            if (rotated) srcUri
            else withContext(Dispatchers.IO) {
                startCropRotatedUri(
                    context,
                    srcUri,
                    onOutOfMemoryException
                ) ?: srcUri
            }
        // The crop screen is started through the launcher, which has to be done on the main
        // thread.
        withContext(Dispatchers.Main) {
            startCropInner(
                userPhotoUriList,
                rotated,
                context,
                srcUri,
                launcher,
                authority,
                croppedUri,
                requestCode,
                onException
            )
        }
    }
}
