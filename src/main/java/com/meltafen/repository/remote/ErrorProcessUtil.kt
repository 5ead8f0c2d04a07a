/*
 * Handles the photo pipeline and the app's reaction to API failures. A picked image can be turned
 * upright from its EXIF orientation and handed to a crop screen through startCrop.
 * addPhotoToServer compresses a picture and uploads it as multipart, either as a new photo at an
 * order or as a replacement with an optional crop target, and delivers the parsed PhotoObj on the
 * main thread. processError turns failures from uploads and other API calls into dialogs,
 * callbacks or a logout. logoutLocallyAndRestartTheApp wipes local user data and relaunches the
 * app in a fresh process.
 */
package com.meltafen.repository.remote

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentManager
import com.meltafen.EdenApplication
import com.meltafen.dialogs.BannedDialog
import com.meltafen.dialogs.TechnicalWorksDialog
import com.meltafen.ext.setToken
import com.meltafen.ext.texts
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.interceptors.APIErrorException
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.repository.remote.model.response.auth.PhotoObj
import com.meltafen.repository.remote.model.response.error.MaintanenceErrorResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.image.ImageCompressionUtils
import com.meltafen.utils.image.ImageCompressionUtils.TooLongCompressionException
import com.meltafen.utils.image.ImageCompressionUtils.WrongSizeException
import com.meltafen.utils.image.ImageCompressionUtils.WrongWeightException
import com.meltafen.view.activity.crop.CropResult
import com.meltafen.view.fragment.utils.FragmentController
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.File
import java.net.URLEncoder
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Holds no fields of its own; the shared state it touches lives in the database, the application
 * object and TechnicalWorksDialog.
 */
object ErrorProcessUtil {

    /**
     * Nothing runs until the subscribe at the end, and subscribe returns nothing here, so the
     * LambdaObserver handed to onSubscribe is the only Disposable the caller can use to cancel the
     * upload.
     */
    fun addPhotoToServer(
            context: Context?,
            uri: Uri?,
            order: String,
            cropResult: CropResult,
            onSuccess: Consumer<PhotoObj>?,
            onException: Consumer<Throwable>?,
            onSubscribe: Consumer<Disposable>?
    ) {
        val settingsRepository = SettingsRepository.getInstance(AppDatabase.getInstance(context).settingsDao())
        // Compression runs inside a coroutine when the chain is subscribed, and any exception it
        // throws ends the chain and reaches onException.
        val photoObservable = rxSingle { preparePhoto(context, uri, settingsRepository) }.toObservable()
        // flatMap sends the compressed file to uploadPhoto; onException also receives upload and
        // JSON parse errors, and the empty lambda ignores completion.
        photoObservable
                .flatMap { photo -> uploadPhoto(photo, order, context, cropResult, settingsRepository) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver(onSuccess, onException, {}, onSubscribe))
    }

    /**
     * With the defaults, a call wipes data and restarts without the session-expired flag;
     * processError passes sessionExpired = true for a 401.
     */
    fun logoutLocallyAndRestartTheApp(activity: Activity,
                                      sessionExpired: Boolean = false,
                                      clearData: Boolean = true
    ) {
        if (clearData) {
            // Removes the user data and overwrites the stored token before the restart, so the new
            // process starts signed out.
            UserRepository.getInstance(AppDatabase.getInstance(activity).userDao()).removeAllDBData()
            setToken(activity, "")

            (activity.applicationContext as? EdenApplication)?.runCatching {
                globalIdsExcludedFromFeed = null
            }
        }

        // The restart is posted to the main looper with a 300 ms delay instead of running inline.
        Handler(Looper.getMainLooper()).postDelayed({
            val launchIntent = activity.packageManager
                    .getLaunchIntentForPackage(activity.packageName)
            // makeRestartActivityTask builds an intent that clears the task and starts the
            // launcher activity as its root.
            val restartIntent = Intent.makeRestartActivityTask(launchIntent!!.component)
            if (sessionExpired) restartIntent.putExtra("session.expired", true)

            activity.startActivity(restartIntent)
            activity.finishAffinity()
            // Ending the process drops every in-memory singleton and cache, so the relaunched
            // activity starts with only what was persisted.
            exitProcess(0)
        }, 300)
    }

    /**
     * The whole body runs inside runCatching, so any failure while handling an error is swallowed;
     * exception types not listed below are ignored.
     */
    fun processError(
            activity: Activity,
            fragmentManager: FragmentManager,
            exception: Throwable,
            action: (ErrorResponse?) -> Unit = {}
    ) {
        runCatching {
            if (exception is APIErrorException) {
                // With no response there is no status code to act on, so this returns from
                // processError.
                val response = exception.mResponse ?: return
                val code = response.rawResponse.code

                when (code) {
                    401 -> logoutLocallyAndRestartTheApp(activity, true)
                    403 -> {
                        // The tag check keeps repeated 403 responses from stacking banned dialogs.
                        if (fragmentManager.findFragmentByTag("FM_TAG_BANNED") == null) {
                            val bundle = Bundle()
                            val dialog = BannedDialog()
                            dialog.arguments = bundle
                            dialog.isCancelable = true
                            dialog.show(fragmentManager, "FM_TAG_BANNED")
                        }
                    }
                    400 -> {
                        // For 400, action always runs: with the parsed ErrorResponse, or with null
                        // when there is no error body or it cannot be parsed as JSON.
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
                                // Destructuring takes the active flag and the maintenance time,
                                // which reaches the dialog as a Long argument.
                                val (isActive, time) = Gson().fromJson(json, MaintanenceErrorResponse::class.java)
                                if (isActive) {
                                    // This return leaves processError itself, because runCatching
                                    // and let are inline; a nonzero MAINTANANCE_STATE suppresses
                                    // the dialog.
                                    if (TechnicalWorksDialog.MAINTANANCE_STATE != 0) return
                                    if (fragmentManager.findFragmentByTag("maintanence.dialog") == null) {
                                        val bundle = Bundle()
                                        bundle.putLong("time.maintanence", time)
                                        val dialog = TechnicalWorksDialog()
                                        dialog.arguments = bundle
                                        // Unlike the banned dialog, this one cannot be dismissed
                                        // by the user.
                                        dialog.isCancelable = false
                                        dialog.show(fragmentManager, "maintanence.dialog")
                                    }
                                }
                            }
                        }
                    }
                    // Unlike 400, action runs here only when a body exists and parses; otherwise
                    // nothing happens and the failure is swallowed.
                    450 -> runCatching {
                        response.errorBody?.let { body ->
                            val json = body.string()
                            action(Gson().fromJson(json, ErrorResponse::class.java))
                        }
                    }
                    else -> Timber.d("Maintenance")
                }
            } else if (exception is WrongWeightException) {
                // The photo validation failures show a material dialog whose title and body are
                // looked up by key through texts; the last three arguments are left empty.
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
                            texts(activity, "photo_validation_small_ratio_body"),
                            "",
                            "",
                            ""
                    )
                }
            } else if (exception is TooLongCompressionException) {
                // Here the keys passed to texts are plain English sentences instead of underscore
                // keys.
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
                // A SecurityException opens the settings prompt from FragmentController instead of
                // a text dialog.
                runCatching { FragmentController.showSecurityExceptionSettings(activity, fragmentManager) }
            }
        }
    }

    /**
     * Must run in a coroutine; the EXIF work switches to IO and the launch to Main, so any
     * dispatcher can call it. Passing rotated = true skips the EXIF step and crops srcUri as it
     * is.
     */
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
        // Falls back to srcUri when the picture is already upright or rotating ran out of memory,
        // so the crop screen always gets an input.
        val croppedUri =
            if (rotated) srcUri
            else withContext(Dispatchers.IO) {
                // onOutOfMemoryException is invoked from this IO context, not on the main thread.
                startCropRotatedUri(
                    context,
                    srcUri,
                    onOutOfMemoryException
                ) ?: srcUri
            }
        // The launch itself switches back to the main dispatcher.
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

    /**
     * Both context and uri must be non-null; a null throws inside the coroutine, and
     * addPhotoToServer delivers that to onException.
     */
    private fun preparePhoto(context: Context?, uri: Uri?, settingsRepository: SettingsRepository): File =
        ImageCompressionUtils.compress(context!!, uri!!, settingsRepository)

    /** Adds the photo at the order, or replaces the photo that the crop result names. */
    private fun uploadPhoto(file: File, order: String, context: Context?, cropResult: CropResult,
                            settingsRepository: SettingsRepository): Observable<PhotoObj> {
        // The file is streamed as the multipart part named image, with its name URL-encoded in
        // UTF-8, e.g. "my photo.jpg" becomes "my+photo.jpg".
        val body = file.asRequestBody("multipart/form-data".toMediaType())
        val photo = MultipartBody.Part.createFormData(
            "image",
            URLEncoder.encode(file.name, "UTF-8"),
            body
        )
        // A null id means a new photo, sent with the order as a text part; otherwise the existing
        // photo with that id is replaced.
        val photoId = cropResult.id
        val upload = if (photoId == null) {
            APIServiceFactory.getApiFlow().addPhoto(photo, order.toRequestBody("multipart/form-data".toMediaType()))
        } else {
            val x = cropResult.offsetX
            val y = cropResult.offsetY
            val width = cropResult.width
            val height = cropResult.height
            // Locale.ENGLISH keeps ASCII digits whatever the device locale, e.g. offsets 10 and 20
            // with a 100x80 area give "10,20,100,80".
            val coord = String.format(Locale.ENGLISH, "%d,%d,%d,%d", x, y, width, height)
            val target = coord.toRequestBody("multipart/form-data".toMediaType())
            val crop = validateTargetArea(
                x,
                y,
                width,
                height,
                cropResult.originalWidth,
                cropResult.originalHeight
            )
            // The target part is sent only when the area fits inside the original; otherwise the
            // photo is replaced without crop coordinates.
            if (crop) {
                APIServiceFactory.getApiFlow().updatePhoto(photo, photoId, target)
            } else
                APIServiceFactory.getApiFlow().updatePhoto(photo, photoId)
        }
        // Each response body is read as a string and parsed into PhotoObj; a parse failure ends
        // the chain with an error.
        return upload.map { Gson().fromJson(it.string(), PhotoObj::class.java) }
    }

    /**
     * Unknown original dimensions always fail. Example: x = 10 and width = 100 on an original 100
     * wide give 110 > 100, so the area is rejected, while x = 0 would pass.
     */
    private fun validateTargetArea(x: Int, y: Int, width: Int, height: Int, originalWidth: Int?, originalHeight: Int?) =
        originalWidth != null && originalHeight != null && x >= 0 && y >= 0 && width > 0 && height > 0 &&
                x + width <= originalWidth && y + height <= originalHeight

    /** A copy of the picture turned upright as its EXIF orientation says; null when it is upright. */
    private fun startCropRotatedUri(context: Context, srcUri: Uri, onOutOfMemoryException: () -> Unit): Uri? = try {
        // The stream is opened twice, here for EXIF and again for decoding, because reading the
        // EXIF data advances this one.
        val orientation = context.contentResolver.openInputStream(srcUri)!!.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        }
        // Each mirrored orientation maps to the angle listed beside it and only a rotation is
        // applied, e.g. ORIENTATION_ROTATE_90 gives 90 and a 4000x3000 bitmap becomes 3000x4000.
        val degree = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }
        if (degree == 0) null else {
            val bitmap = context.contentResolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
            val matrix = Matrix().apply { postRotate(degree.toFloat()) }
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            // The copy always goes to the same cache file, so each call overwrites the previous
            // rotated picture.
            val file = File(context.cacheDir, "rotated.jpg")
            file.outputStream().use { rotated.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            Uri.fromFile(file)
        }
    } catch (e: OutOfMemoryError) {
        // Only OutOfMemoryError is caught; other failures, such as an unreadable uri, propagate
        // out of startCrop to its caller.
        onOutOfMemoryException()
        null
    }

    /** Starts uCrop's crop screen by class name, writing to CropImageContract's cache file. */
    private fun startCropInner(
        userPhotoUriList: ArrayList<Uri>,
        rotated: Boolean,
        context: Context,
        srcUri: Uri,
        launcher: ActivityResultLauncher<Intent>,
        authority: String,
        croppedUri: Uri,
        requestCode: Int,
        onException: () -> Unit
    ) {
        try {
            // The result arrives through the callback the launcher was registered with; croppedUri
            // is the input and the cropped image goes to sample.jpg in the cache directory,
            // overwritten each time.
            launcher.launch(
                Intent().setClassName(context, "com.yalantis.ucrop.UCropActivity")
                    .putExtra("com.yalantis.ucrop.InputUri", croppedUri)
                    .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(File(context.cacheDir, "sample.jpg")))
            )
        } catch (e: Exception) {
            // Any exception from launching, such as no activity matching the class name, is
            // reported through onException instead of being thrown.
            onException()
        }
    }
}
