/*
 * Runs one of several unrelated callbacks from a single function object: `classId`, fixed at
 * construction, selects the branch, and `arg1`..`arg3` carry that branch's inputs while `p1`
 * carries the value delivered at call time. The branches range from closing and draining a message
 * channel to saving settings and translations, building image-compression constraints, sending a
 * location update when the device has moved far enough, showing match or subscription dialogs, and
 * routing errors to `ErrorProcessUtil`. The only state is the three immutable arguments, so an
 * instance can be invoked repeatedly. Branches 16 and 15 work together: 16 builds a classId 15
 * instance inside `flatMap` to save the fetched profile and then pass the original list on. The
 * secondary constructors reorder their parameters into the slots their branch reads; every other
 * id must be built with the primary constructor in the exact slot order its branch expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.datastore.core

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.location.Location
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.JobListenableFuture1
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltafen.EdenApplication
import com.meltafen.repository.notification.SettingsEvent
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.interceptors.APIErrorException
import com.meltafen.repository.remote.model.response.SetRelationResponse
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.dao.SettingsDao_Impl
import com.meltafen.repository.room.entity.LanguageEntity
import com.meltafen.repository.room.entity.SettingsEntity
import com.meltafen.repository.room.entity.Translation
import com.meltafen.repository.room.repo.RelationType
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.ShortCutUtils
import com.meltafen.utils.newcompressor.constraint.Compression
import com.meltafen.utils.newcompressor.constraint.FormatConstraint
import com.meltafen.utils.newcompressor.constraint.QualityConstraint
import com.meltafen.utils.newcompressor.constraint.ResolutionConstraint
import com.meltafen.utils.text.FormatUtils
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.details.DetailsAction
import com.meltafen.view.activity.details.DetailsActivity
import com.meltafen.view.activity.editProfile.viewmodel.EditProfileActivityViewModel
import com.meltafen.view.activity.editProfile.viewmodel.EditProfileState
import com.meltafen.view.activity.regViewPager.LoginActivity
import com.meltafen.view.fragment.details.ItsAMatchBlurDialogFragment
import com.meltafen.view.fragment.mainCard.MainCardFragment
import com.meltafen.view.fragment.mainCard.viewmodel.MainCardFragmentViewModel
import com.meltafen.view.fragment.mainProfile.viewmodel.MainProfileFragmentViewModel
import com.meltafen.view.fragment.subscribtion.ExpressSubscriptionDialogFragment
import com.meltafen.view.fragment.subscribtion.ExpressSubscriptionType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException
import kotlinx.coroutines.launch
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

/**
 * Callable with one argument; `classId` picks which branch of `invoke` runs, and `arg1`..`arg3` are
 * read with a different type in each branch, so they must match the constructor used.
 */
class SimpleActor1(private val arg1: Any?, private val arg2: Any?, private val arg3: Any?, private val classId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds branch 6: the response goes to `arg1`, the disposable to `arg2` and the activity to
     * `arg3`, which is not the parameter order.
     */
    constructor(activity: FragmentActivity, response: UserResponse, disposable: CompositeDisposable) :
            this(response, disposable, activity, 6)

    /**
     * Builds branch 0; `arg3` is always `DataStoreImplWriteActor2.INSTANCE`, which that branch
     * calls once for each message it drains.
     */
    constructor(future: JobListenableFuture1, dispatcher: Dispatcher) :
            this(future, dispatcher, DataStoreImplWriteActor2.INSTANCE, 0)

    /**
     * Builds branch 14 with the callback in `arg1`, the fragment in `arg2` and the relation type
     * string in `arg3`.
     */
    constructor(fragment: MainCardFragment, type: String, function: Function1<*, *>) :
            this(function, fragment, type, 14)

    /**
     * Builds branch 17: the callback goes to `arg1` and the activity to `arg3`, which is the slot
     * the error handling reads.
     */
    constructor(model: MainCardFragmentViewModel, function: Function1<*, *>, activity: FragmentActivity) :
            this(function, model, activity, 17)

    /**
     * Branches 4, 15 and 16 return an `Observable`, and every other branch falls through to
     * `Unit`, so callers cast the result according to the id they built.
     */
    override fun invoke(p1: Any?): Any {
        when (classId) {
            // Order matters here: the completion callback sees the throwable first, then the
            // channel is closed with the same cause so later sends fail, and only then is it
            // drained.
            0 -> {
                val ex = p1 as Throwable?
                (arg1 as (Throwable?) -> Unit).invoke(ex)
                val messageQueue = (arg2 as Dispatcher).runningAsyncCalls as Channel<Any?>
                messageQueue.close(ex)

                // Hand every message still queued to the undelivered element handler
                do {
                    // `tryReceive` still yields elements buffered before the close, and once the
                    // channel is empty it returns a closed result whose `getOrNull()` is null,
                    // which ends the loop.
                    val message = messageQueue.tryReceive().getOrNull()
                    if (message != null) {
                        (arg3 as (Any?, Throwable?) -> Unit).invoke(message, ex)
                    }
                } while (message != null)
            }

            1 -> {
                // `p1` is the owner handed in at call time; a null owner means there is no view to
                // observe, so nothing is attached.
                val it = p1 as LifecycleOwner?
                val navigator = arg1 as FragmentNavigator
                val fragment = arg2 as Fragment
                // Fragments with a pending operation are skipped
                val isPending = navigator.pendingOps.any { op -> op.first == fragment.tag }
                // The observer is attached only when the owner is present, no pending operation
                // carries this fragment's tag, and the view lifecycle has reached at least
                // CREATED.
                if (it != null && !isPending) {
                    fragment.viewLifecycleOwner.lifecycle.apply {
                        if (currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            addObserver(
                                navigator.fragmentViewObserver.invoke(arg3 as NavBackStackEntry) as LifecycleObserver
                            )
                        }
                    }
                }
            }

            // The taps list is stored only when the application context is an `EdenApplication`;
            // otherwise that step is skipped, and the settings entity is saved through the DAO
            // passed as `p1` either way.
            3 -> {
                (((arg1 as Context).applicationContext as? EdenApplication)?.let { app ->
                    app.globalTaps = arg2 as List<Nothing>
                })
                (p1 as SettingsDao_Impl).saveSetting((arg3 as SettingsEntity))
            }

            // `ResponseBody.string()` consumes the body, so it can be read only once.
            // `getJSONObject` throws `JSONException` when the response has no object under the
            // language id.
            4 -> {
                val responseText = (p1 as ResponseBody).string()
                val responseJson = JSONObject(responseText)
                val textsJson = responseJson.getJSONObject((arg1 as LanguageEntity).id)
                // An empty object gives an empty map, so no rows are inserted, but the cache and
                // the timestamp below are still updated.
                val texts = Gson().fromJson<Map<String, String>>(
                    textsJson.toString(),
                    object : TypeToken<HashMap<String?, String?>?>() {}.type
                )

                val translationsList = ArrayList<Translation>()
                val translations = texts as HashMap<String, String>

                (arg1 as LanguageEntity).run {
                    // Each key is suffixed with the language id, so a key "hello" under language
                    // id "en" is stored as "hello_en". `Locale.ENGLISH` keeps the formatting the
                    // same on every device locale.
                    for ((k, v) in translations) {
                        translationsList.add(
                            Translation(
                                String.format(Locale.ENGLISH, "%s_%s", k, id),
                                v,
                                id
                            )
                        )
                    }
                }

                (arg2 as TranslationsRepository).insertTranslationsStringMap(translationsList)
                (arg2 as TranslationsRepository).cachedTranslations =
                    Pair((arg1 as LanguageEntity).id, translations)

                val context = arg3 as Context
                // The timestamp already held by `SettingsRepository` is copied into the "settings"
                // preferences under TEXT_TIMESTAMP. `apply()` writes asynchronously, so the
                // Observable below can emit before the write reaches disk.
                val textTimestamp = SettingsRepository.getInstance(context).textTimestamp
                val editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                editor.putLong("TEXT_TIMESTAMP", textTimestamp)
                editor.apply()
                return Observable.just(java.lang.Boolean.valueOf(true))
            }

            5 -> {
                // Constraints are added in order: the resolution, then the quality, then the JPEG
                // format. The float sizes are truncated, so 1080.7 becomes 1080.
                val compression = (p1 as Compression)
                compression.constraint(
                    ResolutionConstraint(
                        width = (arg1 as Ref.FloatRef).element.toInt(),
                        height = (arg2 as Ref.FloatRef).element.toInt()
                    )
                )
                compression.constraint(QualityConstraint((arg3 as Ref.IntRef).element))
                compression.constraint(FormatConstraint(Bitmap.CompressFormat.JPEG))
            }

            6 -> {
                // A null location does nothing, and any exception in the block, such as a
                // malformed saved coordinate string, is swallowed, so no update is sent in that
                // case.
                with(p1 as Location?) {
                    if (this != null) {
                        try {

                            val latitude = this.latitude
                            val longitude = this.longitude

                            if ((arg1 as UserResponse).location != null) {

                                // The saved location is expected to be "latitude,longitude". A
                                // missing second part or a non-numeric value throws here.
                                val savedCoordinates =
                                    (arg1 as UserResponse).location?.split(",")
                                savedCoordinates?.apply {
                                    val savedLatitude = savedCoordinates[0].toDouble()
                                    val theta = longitude - savedCoordinates[1].toDouble()
                                    val lat1 = latitude * Math.PI / 180.0
                                    val lat2 = savedLatitude * Math.PI / 180.0

                                    // Great-circle distance in miles, converted to kilometres below
                                    var km =
                                        acos(cos(theta * Math.PI / 180.0) * (cos(lat2) * cos(lat1)) + sin(lat2) * sin(lat1)) *
                                                180.0 / Math.PI * 69.09

                                    km /= 0.62137

                                    val settings =
                                        SettingsRepository.getInstance(arg3 as Activity)
                                    // An update is sent only when the distance is strictly greater
                                    // than the threshold, so a move exactly equal to it is
                                    // ignored.
                                    if (km > settings.geoUpdateTreshHold) {
                                        FormatUtils.updateLocation(
                                            "${latitude},${longitude}",
                                            (arg2 as CompositeDisposable)
                                        )
                                    }
                                }
                            } else {
                                // With no saved location, the current one is always sent.
                                FormatUtils.updateLocation(
                                    "${latitude},${longitude}",
                                    (arg2 as CompositeDisposable)
                                )
                            }

                        } catch (e: Throwable) {
                        }
                    }
                }
            }

            // `p1` is the premium flag. Any exception from building or showing the dialog, such as
            // showing it after the activity state is saved, is swallowed, so the popup silently
            // does not appear.
            7 -> {
                try {
                    ExpressSubscriptionDialogFragment.newInstance(
                        skusFromAdapty = (arg1 as BaseActivity).skusFromNetWork,
                        saleMonth1SkuFromNetWork = (arg1 as BaseActivity).saleMonth1SkuFromNetWork,
                        type = ExpressSubscriptionType.SUPER_LIKES,
                        userPremium = (p1 as Boolean),
                        isSale = (arg1 as BaseActivity).isSale(),
                        user = (arg2 as UserResponse)
                    ).apply {
                        isCancelable = true
                        show(
                            (arg3 as FragmentManager),
                            "express.subscription.popup.dialog"
                        )
                    }
                } catch (ex: Throwable) {
                }
            }

            8 -> {
                // The sticky event is posted before the branch decision on every call, and
                // EventBus keeps it for subscribers that register later.
                EventBus.getDefault().postSticky(SettingsEvent((arg1 as UserResponse).id))

                // For a like or superlike, any progress dialog is dismissed first, then the match
                // dialog is shown and the like is moved to mutual. `conversation!!` throws when
                // the response has no conversation.
                if ((arg2 as String?) == "like" || (arg2 as String?) == "superlike") {

                    try {
                        (arg3 as DetailsActivity).supportFragmentManager.findFragmentByTag(
                            "progress.settings"
                        )
                            ?.let {
                                // `dismissAllowingStateLoss` does not fail when the state is
                                // already saved, but a fragment under that tag that is not a
                                // `DialogFragment` throws on the cast, which is printed and
                                // ignored.
                                try {
                                    (it as DialogFragment).dismissAllowingStateLoss()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }

                    val dialog = ItsAMatchBlurDialogFragment.newInstance(
                        (p1 as SetRelationResponse).conversation!!,
                        (arg1 as UserResponse),
                    )

                    dialog.show(
                        (arg3 as DetailsActivity).supportFragmentManager,
                        "Itsamatchdialogfragment"
                    )

                    (arg3 as DetailsActivity).sharedLikeViewModel.moveLikeToMutual(
                        (arg1 as UserResponse).id,
                        (p1 as SetRelationResponse).conversation!!
                    )
                } else {
                    // For any other relation type, the flow type picks which view model call runs
                    // on the IO dispatcher. Flow types that are not listed do nothing beyond the
                    // sticky event.
                    when ((arg3 as DetailsActivity).flowType) {
                        DetailsAction.MUTUAL_BY_LIKE -> {
                            (arg3 as DetailsActivity).lifecycleScope.launch(Dispatchers.IO) {
                                (arg3 as DetailsActivity).viewModel.likeSent(arg1 as UserResponse)
                            }
                        }

                        DetailsAction.MUTUAL_BY_SUPERLIKE -> {
                            (arg3 as DetailsActivity).lifecycleScope.launch(Dispatchers.IO) {
                                (arg3 as DetailsActivity).viewModel.superLikeSent(arg1 as UserResponse)
                            }
                        }

                        DetailsAction.EXPRESS_SUPERLIKE_FREE -> {
                            (arg3 as DetailsActivity).lifecycleScope.launch(Dispatchers.IO) {
                                (arg3 as DetailsActivity).viewModel.superLikeSentExpress(arg1 as UserResponse)
                            }
                        }
                        else -> {}
                    }
                }
            }

            // `postValue` may be called from any thread; the `Idle` state reaches observers on the
            // main thread, and the error is then routed to the shared handler.
            9 -> {
                (arg1 as EditProfileActivityViewModel)._refreshProfile.postValue(
                    EditProfileState.Idle
                )
                ErrorProcessUtil.processError(
                    (arg2 as Activity),
                    (arg3 as FragmentManager),
                    p1 as Throwable,
                )
            }
            // The caller's callback runs before the error is processed.
            10 -> {
                (arg1 as Function0<Unit>).invoke()
                ErrorProcessUtil.processError(
                    (arg2 as Activity),
                    (arg3 as FragmentManager),
                    p1 as Throwable,
                )
            }
            11 -> {
                // The chosen language is applied, the shortcuts are updated in the login
                // activity's scope, and then the app logs out locally and restarts.
                with(TranslationsRepository.getInstance(arg1 as Context)) {
                    this.setLocalization(arg2 as LanguageEntity)
                }

                ShortCutUtils.updateShortcuts(
                    (arg1 as Context),
                    (arg3 as LoginActivity).lifecycleScope
                )

                ErrorProcessUtil.logoutLocallyAndRestartTheApp((arg3 as LoginActivity))
            }
            // Preloads every photo preview of every user into Glide's cache as a bitmap.
            // `submit()` futures are not kept, and users whose photo list is null are skipped.
            // `requireActivity()` throws if the fragment is detached.
            12 -> {
                (arg1 as List<UserResponse>).forEach { user ->
                    user.photos?.forEach { photo ->
                        Glide.with((arg2 as MainCardFragment).requireActivity()).asBitmap()
                            .load(photo.photoPreview)
                            .apply((arg3 as RequestOptions))
                            .submit()
                    }
                }
            }
            13 -> {
                Timber.tag("MainCardFragment").d("")
                (arg1 as MainCardFragment).hideConnectionError()
                (arg1 as MainCardFragment).hideTimeoutError()

                // A missing match flag counts as no match. The callback in `arg2` runs once on
                // each path: directly when there is no match or no conversation, and after the
                // relation is added and the dialog is shown otherwise.
                val match = (p1 as SetRelationResponse).match ?: false
                if (match) {
                    if ((p1 as SetRelationResponse).conversation == null) {
                        (arg2 as Function0<Unit>).invoke()
                    } else {
                        val sharedModel =
                            (arg1 as MainCardFragment).sharedViewModel
                        sharedModel.addRelation(
                            (arg3 as UserResponse),
                            RelationType.MUTUAL,
                            conversation = (p1 as SetRelationResponse).conversation
                        )

                        val dialog = ItsAMatchBlurDialogFragment.newInstance(
                            (p1 as SetRelationResponse).conversation!!,
                            (arg3 as UserResponse)
                        )

                        dialog.show(
                            (arg1 as MainCardFragment).requireActivity().supportFragmentManager,
                            "Itsamatchdialogfragment"
                        )

                        (arg2 as Function0<Unit>).invoke()
                    }
                } else {
                    (arg2 as Function0<Unit>).invoke()
                }
            }
            14 -> {

                try {
                    // Only `APIErrorException` goes to the shared handler, and a timeout also
                    // shows the connection error. A non-throwable `p1` fails the cast below, and
                    // that failure is caught and printed.
                    if (p1 is APIErrorException) {
                        if (p1.mKind == APIErrorException.Kind.TIMEOUT) {
                            (arg2 as MainCardFragment).showConnectionError()
                        }

                        ErrorProcessUtil.processError(
                            (arg2 as MainCardFragment).requireActivity(),
                            (arg2 as MainCardFragment).parentFragmentManager,
                            p1,
                            error = {
                                (arg1 as (Boolean) -> Unit)(false)
                            })
                    }
                    (p1 as Throwable).printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // For "superlike", the callback receives false whatever the error was.
                if ((arg3 as String?) == "superlike") {
                    (arg1 as (Boolean) -> Unit)(false)
                }
            }

            15 -> {
                (p1 as UserResponse).apply { currentUser = true }.let {
                    (arg1 as UserRepository).saveUsersBlocking((arg2 as Context), arrayListOf(it), false)
                }

                return Observable.just((arg3 as List<String>))
            }

            16 -> {

                // With a non-null `arg1`, the profile is fetched and saved before the incoming
                // list `p1` is re-emitted. Otherwise the list passes straight through.
                return if ((arg1 as Int?) != null) {
                    val repository = UserRepository.getInstance(arg3 as Activity)
                    val activity = arg3 as FragmentActivity
                    APIServiceFactory.getApiFlow().getProfileInfo().flatMap {
                        // The list from `p1` becomes `arg3` of the classId 15 instance, so it is
                        // what that branch emits after saving the profile.
                        return@flatMap SimpleActor1(repository, activity, p1 as List<String>, 15)
                            .invoke(it) as Observable<List<String>>
                    }
                } else {
                    Observable.just((p1 as List<String?>))
                }
            }

            17 -> {
                val error = p1 as Throwable
                val activity = arg3 as FragmentActivity
                // The error is processed first, then the callback receives false.
                val handleError = {
                    ErrorProcessUtil.processError(activity, activity.supportFragmentManager, error)
                    (arg1 as (Boolean) -> Unit).invoke(false)
                }
                if (error is APIErrorException) {
                    if (error.mKind == APIErrorException.Kind.TIMEOUT) {
                        // A timeout defers handling by 15 seconds, and the success and error paths
                        // of the delay both end up in the same handler on the main thread. Every
                        // other error is handled at once.
                        Observable.just(1)
                            .delay(15, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                {
                                    handleError()
                                },
                                {
                                    handleError()
                                }
                            )
                    } else {
                        handleError()
                    }
                } else {
                    handleError()
                }
            }

            // Mirrors branch 9 for the main profile view model.
            18 -> {
                (arg1 as MainProfileFragmentViewModel)._refreshProfile.postValue(
                    EditProfileState.Idle
                )
                ErrorProcessUtil.processError(
                    (arg2 as Activity),
                    (arg3 as FragmentManager),
                    p1 as Throwable,
                )
            }

            else -> {
                // Hand the element to the undelivered element handler, then propagate its failure to the context
                val undeliveredException =
                    (arg1 as (Any?) -> Unit).callUndeliveredElementCatchingException(arg2, null)
                // Nothing is reported when the handler returns normally.
                if (undeliveredException != null)
                    handleCoroutineException(
                        arg3 as CoroutineContext,
                        undeliveredException
                    )
            }
        }
        return Unit
    }
}
