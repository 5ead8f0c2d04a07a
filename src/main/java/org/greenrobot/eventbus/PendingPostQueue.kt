/*
 * Stores two untyped slots, head and tail, whose meaning is set by the constructor that ran, and
 * reuses them across unrelated roles. The roles are a synchronized singly linked queue of
 * PendingPost, an exclusive file lock, a Room query for dependent work ids, cached SHA-256 key
 * strings, delegating ActionMode and Rx callbacks, and ordered runs over two sorted maps. Each
 * method casts head and tail to the types its matching constructor stored. A method called on an
 * instance built by a different constructor therefore fails with ClassCastException. classId only
 * steers onError, onSubscribe and toString.
 */
package org.greenrobot.eventbus

import android.content.Context
import android.view.MenuItem

import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.app.`AppCompatDelegateImpl$7`
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.`AnchoredDraggableState$draggableState$1$dragScope$1`
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.SolverVariable
import androidx.core.view.ViewCompat
import androidx.emoji2.text.EmojiCompat.CompatInternal
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.`WorkTagDao_Impl$1`

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator.PoolableDigestContainer
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util
import com.bumptech.glide.util.pool.FactoryPools
import com.meltafen.databinding.ActivityMatchBinding
import com.meltafen.ext.firstPhoto
import com.meltafen.ext.firstTargetArea
import com.meltafen.ext.setupImage
import com.meltafen.ext.texts
import com.meltafen.repository.notification.SettingsEvent
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.view.fragment.details.ItsAMatchBlurDialogFragment
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_EventStoreConfig
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager
import com.google.android.gms.dynamite.zzi
import com.google.android.gms.dynamite.zzj
import com.google.android.gms.internal.measurement.zzad
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzar
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzn

import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.operators.single.SingleDoOnError

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.TreeMap
import java.util.concurrent.ArrayBlockingQueue

import javax.inject.Provider

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature
import kotlin.reflect.jvm.internal.impl.name.Name

import kotlinx.coroutines.flow.SharingConfig

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MultipartBody.Builder
import okhttp3.Request

import retrofit2.adapter.rxjava2.Result

/**
 * Holds two values whose meaning depends on [classId]; each role of this class
 * uses its own constructor and interprets [head] and [tail] accordingly.
 */
class PendingPostQueue : ActionMode.Callback, Observer<Any>, Factory<Any>, SingleObserver<Any> {
    /**
     * Fixed at construction; onError, onSubscribe and toString branch on it, and it never changes
     * afterwards.
     */
    @JvmField
    val classId: Int
    /**
     * In queue use, head is the oldest PendingPost or null; with acquire, it holds the
     * FileChannel.
     */
    @JvmField
    var head: Any? = null
    /**
     * In queue use, tail is the newest PendingPost and is null exactly when head is null; with
     * acquire, it holds the FileLock.
     */
    @JvmField
    var tail: Any? = null

    /**
     * acquire builds its result through this constructor with classId 15, so head is the channel
     * and tail is the lock.
     */
    constructor(classId: Int, head: Any?, tail: Any?, flag: Boolean) {
        this.classId = classId
        this.head = head
        this.tail = tail
    }

    constructor(tail: Any?, classId: Int, head: Any?) {
        this.classId = classId
        this.tail = tail
        this.head = head
    }

    constructor(sharingConfig: SharingConfig, compatInternal: CompatInternal, classId: Int) {
        this.classId = 12
        tail = sharingConfig
        head = compatInternal
    }

    /**
     * Any classId other than 7, 8 or 13 leaves both slots null.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            7 -> {
                head = Any()
                // A bounded queue with capacity 512; once it is full, offer returns false and put
                // blocks.
                tail = ArrayBlockingQueue<Any>(512)
            }
            8 -> {
                head = LruCache<Key, String>(1000L)
                // Caches up to 1000 key strings, and the pool keeps at most 10 digest containers
                // for getSafeKey.
                tail = FactoryPools.threadSafe(10, Result(11))
            }
            13 -> {
                head = TreeMap<Any, Any>()
                // These two maps start empty; zza later walks head's map and then tail's map in
                // ascending key order.
                tail = TreeMap<Any, Any>()
            }
        }
    }

    constructor(database: RoomDatabase) {
        classId = 6
        head = database
        // Membership uses reference identity (==), so two equal but distinct objects count as
        // separate elements.
        val set: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
        tail = set
    }

    constructor(workDatabase: WorkDatabase_Impl) {
        classId = 1
        head = workDatabase
        tail = `WorkTagDao_Impl$1`(workDatabase, 1)
    }

    constructor(anchoredDraggableState: AnchoredDraggableState) {
        classId = 3
        tail = anchoredDraggableState
        head = `AnchoredDraggableState$draggableState$1$dragScope$1`(anchoredDraggableState)
    }

    constructor(priorityGoalRow: PriorityGoalRow) {
        classId = 5
        tail = priorityGoalRow
    }

    constructor(head: Any?) {
        classId = 18
        this.head = head
        // Records the thread that ran the constructor.
        tail = Thread.currentThread()
    }

    constructor(request: Request, tail: HashMap<*, *>, map: HashMap<*, *>) {
        classId = 17
        head = request
        this.tail = tail
    }

    constructor(context: Context) {
        classId = 9
        // Both strings are read from the given context through texts at construction time and are
        // not refreshed later.
        head = texts(context, "complaint_title")
        tail = texts(context, "complaint_description")
    }

    companion object {
        @JvmStatic
        fun acquire(context: Context): PendingPostQueue? {
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                channel = RandomAccessFile(File(context.filesDir, "generatefid.lock"), "rw").channel
                // Blocks until this process holds an exclusive lock over the whole file in
                // filesDir.
                lock = channel.lock()
                return PendingPostQueue(15, channel, lock, false)
            } catch (throwable: Throwable) {
                // Only I/O failures, errors and overlapping locks are swallowed
                if (throwable !is IOException && throwable !is Error && throwable !is OverlappingFileLockException) {
                    throw throwable
                }
                // On failure, whatever was opened is undone: the lock is released if it was
                // obtained, then the channel is closed. IOExceptions from this cleanup are
                // ignored, so the caller still gets null.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (e: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (e: IOException) {
                    }
                }
            }
            // Null is what the caller sees when the lock could not be taken.
            return null
        }
    }

    @Synchronized
    fun enqueue(pendingPost: PendingPost) {
        // Keeps the invariant that head and tail are both null or both set; a head without a tail
        // means the links are corrupt, so enqueue throws.
        if (tail == null) {
            if (head != null) {
                throw IllegalStateException("Head present, but no tail")
            } else {
                tail = pendingPost
                head = pendingPost
            }
        } else {
            val lastPost = tail as PendingPost
            // Appends in O(1) by linking the old last post to the new one, so poll sees posts in
            // FIFO order. The trailing notifyAll wakes any thread waiting on this instance's
            // monitor.
            lastPost.next = pendingPost
            tail = pendingPost
        }
        (this as Object).notifyAll()
    }

    override fun get(): Any {
        val wallClock = zzj(18)
        val monotonicClock = zzi(18)
        val config = AutoValue_EventStoreConfig.DEFAULT
        // Asks head's get() for the schema manager every time, so each call builds a new
        // SQLiteEventStore.
        val schemaManager = (head as ConnectionPool).get()

        return SQLiteEventStore(wallClock, monotonicClock, config, schemaManager as SchemaManager, tail as Provider<String>)
    }

    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        val acquire = RoomSQLiteQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        // A null id is bound as SQL NULL instead of a string.
        if (prerequisiteId == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, prerequisiteId)
        }
        val head = this.head as WorkDatabase_Impl
        head.assertNotSuspendingTransaction()
        // The cursor and the pooled statement must be released; the finally block does this even
        // if reading a row throws.
        val query = DBUtil.query(head, acquire, false)
        try {
            // Sized up front from the cursor's row count; a NULL work_spec_id becomes a null list
            // entry.
            val arrayList = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                arrayList.add(if (query.isNull(0)) null else query.getString(0))
            }
            return arrayList
        } finally {
            query.close()
            acquire.release()
        }
    }

    fun getSafeKey(key: Key): String {
        val lruCache = head as LruCache<Key, String>
        // The cache is read and written under its own monitor so that concurrent callers do not
        // corrupt it.
        val cachedKey: String? = synchronized(lruCache) { lruCache.get(key) }
        val result: String
        if (cachedKey == null) {
            // Borrows a digest container from the pool in tail; the finally block gives it back
            // even if hashing throws.
            val poolableDigestContainer = (tail as Builder).acquire() as PoolableDigestContainer
            try {
                key.updateDiskCacheKey(poolableDigestContainer.messageDigest)
                val digest = poolableDigestContainer.messageDigest.digest()
                val chars = Util.SHA_256_CHARS
                // SHA_256_CHARS is a single shared buffer, so filling it and copying it into a
                // String happen under one lock.
                result = synchronized(chars) {
                    var i = 0
                    while (i < digest.size) {
                        val b = digest[i]
                        val index = i * 2
                        val hexChars = Util.HEX_CHAR_ARRAY
                        // Each byte fills two chars at 2i and 2i+1. For byte -85, -85 and 255
                        // gives 171, which yields indexes 10 (171 ushr 4) and 11 (171 and 15).
                        // Without the mask, the sign-extended value shifts to an out-of-range
                        // index.
                        chars[index] = hexChars[(b.toInt() and 255) ushr 4]
                        chars[index + 1] = hexChars[b.toInt() and 15]
                        i++
                    }
                    String(chars)
                }
            } finally {
                (tail as Builder).release(poolableDigestContainer)
            }
        } else {
            result = cachedKey
        }
        // The key is written back on both paths, whether it came from the cache or was newly
        // computed.
        synchronized(lruCache) { lruCache.put(key, result) }
        return result
    }

    /**
     * Menu clicks are passed straight to the wrapped callback in head.
     */
    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem?): Boolean {
        return ((head as ActionMode.Callback).onActionItemClicked(actionMode, menuItem))
    }

    override fun onComplete() {
    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: MenuBuilder): Boolean {
        return ((head as ActionMode.Callback).onCreateActionMode(actionMode, menu))
    }

    /**
     * The wrapped callback finishes first; then the delegate in tail has its pending popup show
     * removed and any running fade cancelled.
     */
    override fun onDestroyActionMode(actionMode: ActionMode) {
        (head as ActionMode.Callback).onDestroyActionMode(actionMode)
        val appCompatDelegateImpl = tail as AppCompatDelegateImpl
        if (appCompatDelegateImpl.mActionModePopup != null) {
            appCompatDelegateImpl.mWindow.getDecorView().removeCallbacks(appCompatDelegateImpl.mShowActionModePopup)
        }
        if (appCompatDelegateImpl.mActionModeView != null) {
            appCompatDelegateImpl.mFadeAnim?.cancel()
            // Fades the action mode view to alpha 0 and records the animation as mFadeAnim, so a
            // later call can cancel it.
            val animator = ViewCompat.animate(appCompatDelegateImpl.mActionModeView)
            animator.alpha(0.0f)
            appCompatDelegateImpl.mFadeAnim = animator
            animator.setListener(`AppCompatDelegateImpl$7`(2, this))
        }
        (appCompatDelegateImpl.mAppCompatCallback as AppCompatCallback)
            .onSupportActionModeFinished(appCompatDelegateImpl.mActionMode)
        // The app callback is told about the finished mode before the reference is cleared, so it
        // still receives that mode.
        appCompatDelegateImpl.mActionMode = null
        val viewGroup = appCompatDelegateImpl.mSubDecor
        // Requests fresh insets and updates the back-callback state now that no action mode is
        // active.
        ViewCompat.Api20Impl.requestApplyInsets(viewGroup)
        appCompatDelegateImpl.updateBackInvokedCallbackState()
    }

    override fun onError(e: Throwable) {
        when (classId) {
            // With classId 10, errors are dropped and nothing is forwarded.
            10 -> return
            else -> {
                try {
                    (tail as SingleDoOnError<*>).onError.accept(e)
                } catch (ex: Throwable) {
                    // Fatal throwables are rethrown. Any other failure in the error hook is merged
                    // with the original error into one CompositeException, and the return keeps
                    // head from getting onError twice.
                    Exceptions.throwIfFatal(ex)
                    (head as SingleObserver<*>).onError(CompositeException(e, ex))
                    return
                }
                (head as SingleObserver<*>).onError(e)
            }
        }
    }

    override fun onNext(t: Any) {
        val userResponse = t as UserResponse
        (tail as ActivityMatchBinding).textViewNameOne.setText(userResponse.firstName)
        val head = this.head as ItsAMatchBlurDialogFragment
        // The !! operators throw NullPointerException if the fragment's userResponse, viewModel or
        // conversationId is unset.
        val str = head.userResponse!!.firstName
        (tail as ActivityMatchBinding).textViewNameTwo.setText(str)
        val eventBus = EventBus.getDefault()
        val str2 = head.userResponse!!.id
        // Posts a sticky event carrying the fragment user's id, so subscribers that register later
        // still receive it.
        eventBus.postSticky(SettingsEvent(str2))
        val topCropImageView = (tail as ActivityMatchBinding).imageViewYou
        val str3 = firstPhoto(userResponse)
        val it1 = firstTargetArea(userResponse)
        // imageViewYou shows the emitted user's first photo; imageViewLiked below shows the
        // fragment user's photo.
        setupImage(topCropImageView, head, str3, it1, userResponse.sex)
        val topCropImageView2 = (tail as ActivityMatchBinding).imageViewLiked
        val str4 = firstPhoto(head.userResponse!!)
        val it2 = firstTargetArea(head.userResponse!!)
        setupImage(topCropImageView2, head, str4, it2, head.userResponse!!.sex)
        head.viewModel!!.makeChatActive(head.conversationId!!)
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: MenuBuilder): Boolean {
        // Insets are requested before the wrapped callback prepares the menu.
        val viewGroup = (tail as AppCompatDelegateImpl).mSubDecor
        ViewCompat.Api20Impl.requestApplyInsets(viewGroup)
        return ((head as ActionMode.Callback).onPrepareActionMode(actionMode, menu))
    }

    /**
     * With classId 10, the fragment's composite keeps the subscription; for other classIds it is
     * passed to head.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (classId) {
            10 -> {
                (head as ItsAMatchBlurDialogFragment).compositeDisposable.add(disposable)
            }
            else -> {
                (head as SingleObserver<*>).onSubscribe(disposable)
            }
        }
    }

    override fun onSuccess(obj: Any) {
        (head as SingleObserver<Any>).onSuccess(obj)
    }

    @Synchronized
    fun poll(): PendingPost? {
        // Returns null when the queue is empty and does not wait.
        val pendingPost = head as PendingPost?
        if (pendingPost != null) {
            head = pendingPost.next
            // Clearing tail after removing the last post restores the empty state, so the next
            // enqueue sets both ends. For a queue A→B, two polls return A and then B, leaving head
            // and tail null.
            if (head == null) {
                tail = null
            }
        }
        return pendingPost
    }

    fun releaseAndClose() {
        // Releases the lock stored in tail, then closes the channel stored in head; an IOException
        // ends the call quietly.
        try {
            (tail as FileLock).release()
            (head as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    override fun toString(): String {
        return when (classId) {
            5 -> {
                val sb = StringBuilder("[ ")
                if (head != null) {
                    // Prints entries 0 through 8 of head's goal strength vector; when head is
                    // null, only the brackets and "null" appear.
                    for (i in 0..8) {
                        sb.append((head as SolverVariable).mGoalStrengthVector[i]).append(" ")
                    }
                }
                sb.append("] ").append(head as SolverVariable?)
                sb.toString()
            }
            else -> super.toString()
        }
    }

    fun visitMethod(name: Name, desc: String): Dispatcher {
        // The signature is the name followed by the descriptor, so "foo" with "(I)V" gives
        // "foo(I)V".
        return Dispatcher(this, MemberSignature(name.asString() + desc))
    }

    fun zza(dispatcher: Dispatcher, builder: Builder) {
        // The same one-element argument list is passed to every entry in both maps.
        val list = Collections.singletonList(zzn(builder))
        for (i in (head as TreeMap<Int, zzar>).keys) {
            // Takes a copy of builder.type before each entry runs, so that entry's changes can be
            // undone.
            val typeCopy = (builder.type as zzad).clone() as zzad
            val result = (head as TreeMap<Int, zzar>).get(i)!!.zza(dispatcher, list)
            val zzb = if (result is zzai) zzg.zzb(result.zza.toDouble()) else -1
            // A result that is not zzai counts as -1. A result of -1 or 2 restores the copied
            // type; any other value keeps the entry's changes.
            if (zzb == 2 || zzb == -1) {
                builder.type = typeCopy
            }
        }
        // Entries in tail's map run in ascending key order; their converted results are not used
        // and nothing is restored.
        for (i2 in (tail as TreeMap<Int, zzar>).keys) {
            val result2 = (tail as TreeMap<Int, zzar>).get(i2)!!.zza(dispatcher, list)
            if (result2 is zzai) {
                zzg.zzb(result2.zza.toDouble())
            }
        }
    }
}
