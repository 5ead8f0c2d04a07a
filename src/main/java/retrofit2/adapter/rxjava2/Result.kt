/*
 * One class implements many unrelated callback and factory interfaces, and the integer classId
 * passed at construction decides what create() and zza() hand back. The instance methods serve
 * Glide (request options, digest pooling, video retriever setup), the app-set binder call and
 * typed flag reads. The companion holds two separate groups of helpers. One is a table lookup with
 * linear interpolation plus a lazily shared float array. The other fetches or updates the user
 * profile over the network, and each response goes through saveUserInDb so the local database is
 * written before subscribers see the user.
 */
package retrofit2.adapter.rxjava2

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import androidx.compose.animation.core.ArcSpline
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstaller
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.pool.FactoryPools
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.internal.appset.zzc
import com.google.android.gms.internal.appset.zzd
import com.google.android.gms.internal.appset.zzg
import com.google.android.gms.internal.appset.zzo
import com.google.android.gms.internal.appset.zzp
import com.google.android.gms.internal.measurement.zznf
import com.google.android.gms.internal.measurement.zzng
import com.google.android.gms.internal.measurement.zznh
import com.google.android.gms.internal.measurement.zzni
import com.google.android.gms.internal.measurement.zznx
import com.google.android.gms.internal.measurement.zznz
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzof
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpp
import com.google.android.gms.measurement.internal.zzfx
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.zzu
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.concurrent.Executors
import kotlin.reflect.jvm.KTypesJvm

// classId selects which implementation create() and zza() provide.
class Result(@JvmField val classId: Int) : CreationExtras.Key<Any>, ProfileInstaller.DiagnosticsCallback,
    Glide.RequestOptionsFactory, FactoryPools.Factory<Any>, VideoDecoder.MediaMetadataRetrieverInitializer<Any>,
    RequestManagerTreeNode, Factory<Any>, RemoteCall<Any, Any>, zzfx<Any> {

    /**
     * Ignores its argument and always uses classId 18, which zza() handles through its else
     * branch.
     */
    constructor(client: zzp) : this(18)

    @Throws(RemoteException::class)
    override fun accept(clientObject: Any, sourceObject: Any) {
        // Both casts throw ClassCastException if the caller passes a client or task source of any
        // other type.
        val client: BaseGmsClient<*> = clientObject as zzd
        val source = sourceObject as TaskCompletionSource<*>
        val service = client.service as zzg
        val params = com.google.android.gms.appset.zza(null, null)
        val callback = zzo(source)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        zzc.`$r8$clinit`
        // Writes 1 before the params to mark them as present, the same layout AIDL stubs use for a
        // non-null parcelable.
        parcel.writeInt(1)
        params.writeToParcel(parcel, 0)
        parcel.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 makes a synchronous call. readException rethrows any
            // exception the remote side wrote into the reply.
            service.zza.transact(1, parcel, reply, 0)
            reply.readException()
        } finally {
            // The finally block returns both pooled parcels even when transact or readException
            // throws.
            parcel.recycle()
            reply.recycle()
        }
    }

    override fun build(): RequestOptions = RequestOptions()

    /**
     * Builds a new object on every call and keeps no pool of its own.
     */
    override fun create(): Any = when (classId) {
        11 -> try {
            SafeKeyGenerator.PoolableDigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            // Wrapped because the factory signature cannot declare the checked exception. Any JVM
            // is expected to provide SHA-256.
            throw RuntimeException(e)
        }
        else -> ArrayList<Any>()
    }

    /**
     * Creates a new single-thread executor on every call, so callers should not call this
     * repeatedly.
     */
    override fun get(): Any = zzu(2, Executors.newSingleThreadExecutor())

    override fun initialize(retriever: MediaMetadataRetriever, data: Any) {
        // data must be a ParcelFileDescriptor, otherwise the cast throws before the retriever is
        // touched.
        retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Deliberately does nothing with profile-installer diagnostics.
     */
    override fun onResultReceived(code: Int, serializable: Serializable?) {}

    /**
     * Each branch first calls get() on a holder and then reads one value, cast to its expected
     * type. Any classId not listed, including 18, falls to the last branch.
     */
    override fun zza(): Any = when (classId) {
        19 -> {
            zzng.zza.get()
            zzni.zza.zza() as Long
        }
        20 -> {
            zzpn.zza.get()
            zzpp.zze.zza() as Boolean
        }
        21 -> {
            zzng.zza.get()
            (zzni.zzaq.zza() as Long).toInt()
        }
        22 -> {
            zznx.zza.get()
            zznz.zzc.zza() as Boolean
        }
        23 -> {
            zzod.zza.get()
            zzof.zzb.zza() as Boolean
        }
        24 -> {
            zznf.zza.get()
            zznh.zza.zza() as Boolean
        }
        25 -> {
            zzpn.zza.get()
            zzpp.zzf.zza() as Boolean
        }
        26 -> {
            zzng.zza.get()
            (zzni.zzp.zza() as Long).toInt()
        }
        27 -> {
            zzng.zza.get()
            zzni.zzan.zza() as Long
        }
        28 -> {
            zzng.zza.get()
            zzni.zzx.zza() as Long
        }
        else -> {
            zzng.zza.get()
            zzni.zzac.zza() as Long
        }
    }

    /**
     * The companion functions keep no state apart from the shared percent array.
     */
    companion object {
        @JvmField
        var DEFAULT: Result? = null

        @JvmStatic
        fun getOurPercent(): FloatArray {
            // Allocated on first use and stored on ArcSpline.Arc, so every caller shares and
            // mutates the same 91-element array.
            var percent = ArcSpline.Arc._ourPercent
            if (percent == null) {
                percent = FloatArray(91)
                ArcSpline.Arc._ourPercent = percent
            }
            return percent
        }

        @JvmStatic
        fun lookupAndInterpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            var index = Arrays.binarySearch(keys, abs)
            var result: Float
            if (index >= 0) {
                result = signum * values[index]
            } else {
                // binarySearch returned -(insertion)-1, so after the increment upper is the
                // insertion point and lower the key just below abs. For abs 3 the search returns
                // -3, which makes upper 2 and lower 1.
                index++
                val upper = -index
                val lower = upper - 1
                val last = keys.size - 1
                result = 0.0f
                // Past the last key the result extrapolates along the line from the origin through
                // the last point. For value 5 this gives 40/4*5 = 50, already signed because value
                // itself is multiplied. A last key of 0 leaves the result at 0.
                if (lower >= last) {
                    val lastKey = keys[keys.size - 1]
                    val lastValue = values[keys.size - 1]
                    if (lastKey != 0.0f) {
                        result = lastValue / lastKey * value
                    }
                } else {
                    val upperValue: Float
                    val upperKey: Float
                    val lowerKey: Float
                    val lowerValue: Float
                    // Below the first key the segment starts at (0,0). For value 0.5 that gives
                    // 10*0.5 = 5.
                    if (lower == -1) {
                        upperKey = keys[0]
                        upperValue = values[0]
                        lowerKey = 0.0f
                        lowerValue = 0.0f
                    } else {
                        lowerKey = keys[lower]
                        upperKey = keys[upper]
                        lowerValue = values[lower]
                        upperValue = values[upper]
                    }
                    // The fraction is clamped to [0,1], and equal keys give 0 so the division
                    // cannot happen. For abs 3: (40-20)*0.5+20 = 30, then times the sign.
                    result = signum * ((upperValue - lowerValue) * Math.max(
                        0.0f,
                        Math.min(1.0f, if (lowerKey == upperKey) 0.0f else (abs - lowerKey) / (upperKey - lowerKey))
                    ) + lowerValue)
                }
            }
            return result
        }

        // Bit 2 of mask means the refresh flag takes its default (false).
        @JvmStatic
        fun getProfileInfoObservable(mask: Int, context: Context, refresh: Boolean): Observable<UserResponse> {
            val forceRefresh = if (mask and 2 != 0) false else refresh
            // The boolean overload of getProfileInfo is used only when a refresh is forced.
            val observable: Observable<UserResponse> =
                if (forceRefresh) APIServiceFactory.getApiFlow().getProfileInfo(true)
                else APIServiceFactory.getApiFlow().getProfileInfo()
            // flatMap stores each fetched profile locally before it reaches the subscriber.
            return observable.flatMap { saveUserInDb(context, it) }
        }

        @JvmStatic
        fun saveUserDataToRemote(
            context: Context,
            map: HashMap<*, *>,
            onSuccess: Consumer<in UserResponse>,
            onError: Consumer<in Throwable>,
            onSubscribe: Consumer<in Disposable>
        ) {
            // subscribeOn moves the request and the blocking database save onto the io scheduler.
            // observeOn delivers the callbacks on the main thread. Completion is ignored.
            setSettingsObservable(context, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError, { }, onSubscribe)
        }

        @JvmStatic
        fun saveUserInDb(context: Context, userResponse: UserResponse): ObservableJust<UserResponse> {
            // The dao is fetched on every call but is only used the first time the repository is
            // created.
            val userDao = AppDatabase.getInstance(context).userDao()
            // Double-checked locking on the companion makes sure only one UserRepository is
            // created and published.
            val repository = UserRepository.instance ?: synchronized(UserRepository.Companion) {
                UserRepository.instance ?: UserRepository(userDao).also { UserRepository.instance = it }
            }
            userResponse.setCurrentUser(true)
            val list = ArrayList<UserResponse>()
            list.add(userResponse)
            // This call blocks the calling thread, so callers must not run it on the main thread.
            // The response is flagged as the current user before it is saved.
            repository.saveUsersBlocking(context, list, false)
            // The cast holds only while Observable.just returns an ObservableJust, which is the
            // case unless an assembly hook replaces it.
            return Observable.just(userResponse) as ObservableJust<UserResponse>
        }

        @JvmStatic
        fun setSettingsObservable(context: Context, map: HashMap<*, *>): Observable<UserResponse> =
            APIServiceFactory.getApiFlow()
                .setSettings(KTypesJvm.toRequestBody(map))
                .flatMap { saveUserInDb(context, it) }
    }
}
