/*
 * Implements many unrelated callback interfaces with one class. The integer classId, fixed at
 * construction, selects the role, and callable holds the object that role works on. Each interface
 * method casts callable to the type it needs and delegates to it, so a method called on an
 * instance built for another role fails with ClassCastException. The secondary constructors set
 * both fields for some roles. Other roles get classId and callable from the primary constructor
 * directly. Roles include RecyclerView bounds queries and change notifications, CoordinatorLayout
 * insets dispatch, a versioned state flow, parallax scrolling, soft-keyboard control, server-sent
 * event streaming and snackbar swipe handling.
 */
package androidx.room

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkDatabase
import com.airbnb.lottie.`LottieTask$$ExternalSyntheticLambda0`
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.`GlideBuilder$2`
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.DecodeJob
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bumptech.glide.util.pool.FactoryPools
import com.meltafen.dialogs.ChatContextOptionsAdapter
import com.meltafen.ext.ViewExtApiModelOutline
import com.meltafen.repository.remote.oksse.RealServerSentEvent
import com.meltafen.repository.remote.oksse.ServerSentEvent
import com.meltafen.view.activity.contextmenu.ContextMenuMessageActivity
import com.meltafen.view.activity.contextmenu.ContextMenuMessageResult
import com.meltafen.view.custom.SnackbarManager
import com.meltafen.view.custom.TSnackbar
import com.meltafen.view.custom.TapGroupView
import com.meltafen.view.custom.paralax.ScrollView
import com.meltafen.view.fragment.fillData.ChatOption
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks
import com.github.ksoichiro.android.observablescrollview.ScrollState
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.android.material.behavior.SwipeDismissBehavior
import com.nineoldandroids.view.animation.AnimatorProxy
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import java.io.IOException
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlin.math.floor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlowImpl
import kotlinx.coroutines.flow.internal.NULL
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.StatusLine
import okio.BufferedSource
import timber.log.Timber

/**
 * Callback serving several roles; [classId] selects the role and [callable] holds the object it works on.
 */
class `RxRoom$5`(
    @JvmField val classId: Int,
    @JvmField val callable: Any?
) : AppCompatTextView.SuperCaller,
    OnApplyWindowInsetsListener,
    ContentInfoCompat.BuilderCompat,
    ListUpdateCallback,
    Callback,
    TapGroupView.AlertListener,
    ViewBoundsCheck.Callback,
    SingleOnSubscribe<Any>,
    AnimatableValue<PointF, PointF>,
    FactoryPools.Factory<Any>,
    ResourceTranscoder<Any, Any>,
    RequestManagerTreeNode,
    Consumer<Any>,
    ServerSentEvent.Listener,
    SwipeDismissBehavior.OnDismissListener,
    ObservableScrollViewCallbacks,
    ChatContextOptionsAdapter.ChatOptionSelectedListener {
    companion object {
        @JvmField
        @Volatile
        var INSTANCE: `RxRoom$5`? = null
    }

    /**
     * Role 6: callable is a platform ContentInfo.Builder made from the clip data and flags, which
     * setLinkUri, setFlags, setExtras and build later cast back and modify.
     */
    constructor(
        data: ClipData,
        flags: Int
    ) : this(
        classId = 6,
        callable = ViewExtApiModelOutline.newContentInfoBuilder(data, flags)
    )

    /**
     * Role 8: callable holds the content URI, its description and the link URI, wrapped according
     * to the running API level.
     */
    constructor(
        contentUri: Uri,
        description: ClipDescription,
        linkUri: Uri
    ) : this(
        classId = 8,
        callable = if (Build.VERSION.SDK_INT >= 25) {
            // InputContentInfo exists on API 25+.
            InputContentInfoCompat.InputContentInfoCompatApi25Impl(contentUri, description, linkUri)
        } else {
            // Below API 25 the same three values are kept in a NavArgsLazy object instead of the
            // platform wrapper.
            NavArgsLazy(contentUri, description, linkUri, 7)
        }
    )

    /**
     * Role 9 gets a MutableStateFlow seeded with UnInitialized, which getCurrentState and
     * tryUpdate read through a StateFlowImpl cast; any other id gets an empty HashSet.
     */
    constructor(
        classId: Int
    ) : this(
        classId = classId,
        callable = when (classId) {
            9 -> MutableStateFlow<State<*>>(UnInitialized)
            else -> HashSet<Any>()
        }
    )

    /**
     * Role 10 keeps a single flag in an AtomicBoolean so it can be read and set from several
     * threads.
     */
    constructor(
        initialValue: Boolean
    ) : this(
        classId = 10,
        callable = AtomicBoolean(initialValue)
    )

    constructor(
        workDatabase: WorkDatabase
    ) : this(
        classId = 16,
        callable = workDatabase
    )

    /**
     * Role 19 stores an OperationImpl built from the given context.
     */
    constructor(
        activity: Context
    ) : this(
        classId = 19,
        callable = OperationImpl(activity)
    )

    /**
     * ViewBoundsCheck callback: index is a child index within the LayoutManager held in callable,
     * and null comes back when no child is at that index.
     */
    override fun getChildAt(index: Int): View? {
        return (callable as RecyclerView.LayoutManager).getChildAt(index)
    }

    override fun getParentStart(): Int {
        return (callable as RecyclerView.LayoutManager).paddingLeft
    }

    /**
     * The end edge is the layout width minus right padding, e.g. width 1080 and padding 40 give
     * 1040, so start and end bound the padded area.
     */
    override fun getParentEnd(): Int {
        val manager = callable as RecyclerView.LayoutManager
        return manager.mWidth - manager.paddingRight
    }

    /**
     * The child start includes decoration and margin, e.g. decorated left 100 with left margin 16
     * gives 84.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return RecyclerView.LayoutManager.getDecoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * Mirrors getChildStart on the right side: decorated right plus right margin, e.g. 500 plus 16
     * gives 516.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        return RecyclerView.LayoutManager.getDecoratedRight(view) + layoutParams.rightMargin
    }

    /**
     * Does work only when the insets differ from the last ones stored; Objects.equals also covers
     * a null mLastInsets on the first call. When they are equal, the insets come back unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = callable as CoordinatorLayout
        var result = insets
        if (!Objects.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets
            // The status-bar background is drawn only when there is a top system-window inset,
            // e.g. 63 px gives true and 0 gives false.
            val drawStatusBarBackground = insets.systemWindowInsetTop > 0
            layout.mDrawStatusBarBackground = drawStatusBarBackground
            // Drawing is skipped only when there is neither a status-bar background nor a view
            // background to paint.
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
            val impl = insets.mImpl
            // Insets that are already consumed are not offered to children, though the layout is
            // still re-requested below.
            if (!impl.isConsumed) {
                val childCount = layout.childCount
                for (i in 0 until childCount) {
                    val child = layout.getChildAt(i)
                    // Each child that fits system windows and has a behavior is given the insets in
                    // turn; the loop stops once a behavior has consumed them.
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).mBehavior
                    if (child.fitsSystemWindows && behavior != null) {
                        result = behavior.onApplyWindowInsets(layout, child, result)
                        if (result.isConsumed) break
                    }
                }
            }
            // Children may lay out differently after new insets, so a layout pass is requested
            // whenever the stored insets change.
            layout.requestLayout()
        }
        return result
    }

    /**
     * ListUpdateCallback methods forward each diff step to the adapter held in callable, so the
     * RecyclerView animates individual changes instead of refreshing everything.
     */
    override fun onInserted(position: Int, count: Int) {
        (callable as RecyclerView.Adapter<*>).mObservable.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        (callable as RecyclerView.Adapter<*>).mObservable.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (callable as RecyclerView.Adapter<*>).mObservable.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int) {
        (callable as RecyclerView.Adapter<*>).mObservable.notifyItemRangeChanged(position, count)
    }

    /**
     * Unwraps the current value; it only works for role 9, where callable is the state flow.
     */
    fun getCurrentState(): State<*> {
        return (callable as StateFlowImpl<*>).value as State<*>
    }

    /**
     * Compare-and-set loop: reads the value, works out the successor and retries if another thread
     * changed the flow between the read and updateState.
     */
    fun tryUpdate(newState: State<*>) {
        val flow = callable as StateFlowImpl<Any?>
        do {
            val current = flow.value
            // ReadException and UnInitialized are always replaced. Data is replaced only by a
            // strictly higher version, so current version 3 with new version 3 keeps the current
            // value. Final is never replaced. Null or any other value throws.
            val state = current as State<*>?
            val updated: Any? = when (state) {
                is ReadException<*> -> newState
                UnInitialized -> newState
                is Data<*> -> if (newState.version > state.version) newState else state
                is Final<*> -> state
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.updateState(current ?: NULL, updated ?: NULL))
    }

    /**
     * Forwards the touch-down event to the scroll view's registered callbacks, which must be
     * another instance of this class; it does nothing when none are set.
     */
    fun onDownMotionEvent() {
        (callable as ScrollView).callbacks?.let {
            (it as `RxRoom$5`).onDownMotionEvent()
        }
    }

    fun onUpOrCancelMotionEvent(scrollState: ScrollState) {
        (callable as ScrollView).callbacks?.let {
            (it as `RxRoom$5`).onUpOrCancelMotionEvent(scrollState)
        }
    }

    /**
     * Forwards the scroll, then moves each registered view by parallaxY times scrollY, e.g. 0.5 ×
     * 200 gives a 100 px translation. Views whose parallaxY is null are left alone.
     */
    fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
        with(callable as ScrollView) {
            callbacks?.let {
                (it as `RxRoom$5`).onScrollChanged(scrollY, firstScroll, dragging)
            }
            val size = viewsToMove.size
            for (index in 0 until size) {
                val holder = viewsToMove[index]
                val parallaxY = holder.parallaxY
                if (parallaxY != null) {
                    val translation = parallaxY * scrollY
                    val target = holder.view
                    // When NEEDS_PROXY is set, translation goes through a nineoldandroids
                    // AnimatorProxy cached per view in PROXIES.
                    if (AnimatorProxy.NEEDS_PROXY) {
                        val proxies = AnimatorProxy.PROXIES
                        var proxy = proxies[target]
                        // A new proxy replaces the cached one when none exists or it is no longer
                        // the view's current animation.
                        if (proxy == null || proxy !== target.animation) {
                            proxy = AnimatorProxy(target)
                            proxies[target] = proxy
                        }
                        // An unchanged translation is skipped, which avoids an extra invalidate on
                        // every scroll event.
                        if (proxy.mTranslationY != translation) {
                            val viewRef = proxy.mView
                            val current = viewRef.get()
                            // The view's bounds are captured before the change so the old position
                            // is included in the area redrawn below.
                            val before = proxy.mBefore
                            if (current != null) {
                                proxy.computeRect(before, current)
                            }
                            proxy.mTranslationY = translation
                            val updated = viewRef.get()
                            if (updated != null && updated.parent != null) {
                                val after = proxy.mAfter
                                proxy.computeRect(after, updated)
                                // The union is rounded outward with floor and ceil so fractional
                                // edges are fully covered.
                                after.union(before)
                                // Redraw the area covered both before and after the move.
                                (updated.parent as View).invalidate(
                                    floor(after.left).toInt(),
                                    floor(after.top).toInt(),
                                    ceil(after.right).toInt(),
                                    ceil(after.bottom).toInt()
                                )
                            }
                        }
                    } else {
                        // Without the proxy the platform translationY property is set directly.
                        target.translationY = translation
                    }
                }
            }
        }
    }

    /**
     * A null view means there is nothing to show the keyboard for, so the method returns early.
     */
    fun show() {
        val view = callable as View? ?: return

        // A view that is not in edit mode and is not a text editor leaves focus where it is, and
        // the window's focused view is used. Otherwise the view itself requests focus and becomes
        // the target.
        val focusedView =
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                view.rootView.findFocus()
            } else {
                view.apply { requestFocus() }
            }
        // With no focused view, the window's android.R.id.content view is used as the fallback
        // target.
        val target = focusedView ?: view.rootView.findViewById<View>(android.R.id.content)

        // Work is posted to the target's queue only while its window has focus; otherwise nothing
        // happens.
        if (target != null && target.hasWindowFocus()) {
            target.post(`LottieTask$$ExternalSyntheticLambda0`(3, target))
        }
    }

    /**
     * Hides the soft keyboard for the window that the anchor view is attached to, passing flags 0.
     */
    fun hide() {
        val anchorView = callable as View?
        anchorView?.let { anchor ->
            val imm = anchor.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val windowToken = anchor.windowToken
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * A transport failure is reported with no response, because none was received.
     */
    override fun onFailure(exception: IOException) {
        (callable as RealServerSentEvent).notifyFailure(exception, null)
    }

    /**
     * Only a successful HTTP status opens the stream; any other status is reported as a failure
     * that carries the response message and the response itself.
     */
    override fun onResponse(response: Response) {
        if (response.isSuccessful) {
            val event = callable as RealServerSentEvent
            val body = response.body
            // use closes the response body once the read loop ends, whether the loop breaks on
            // cancellation or on an error.
            body.use {
                val reader = Dispatcher(event, body!!.source())
                event.sseReader = reader
                val source = reader.readyAsyncCalls as BufferedSource?
                if (source != null) {
                    // A timeout of 0 disables okio's read timeout, so the stream can wait
                    // indefinitely between events.
                    source.timeout().timeout(0L, TimeUnit.MILLISECONDS)
                }
                event.listener.onOpen()
                // Reads and processes one line at a time until the call is cleared or cancelled. A
                // read error is reported once and ends the stream, including end of input without
                // a final newline, which readUtf8LineStrict signals as an IOException.
                while (true) {
                    val call = event.call
                    if (call == null || call.canceled) {
                        break
                    }
                    val sseReader = event.sseReader!!
                    try {
                        sseReader.processLine((sseReader.readyAsyncCalls as BufferedSource).readUtf8LineStrict())
                    } catch (e: IOException) {
                        (sseReader.runningSyncCalls as RealServerSentEvent).notifyFailure(e, null)
                        break
                    }
                }
            }
        } else {
            (callable as RealServerSentEvent).notifyFailure(IOException(response.message), response)
        }
    }

    /**
     * The retry hooks only log; onRetryError returns true in every case and onPreRetry hands back
     * the same request.
     */
    override fun onRetryTime() {
        Timber.d()
    }

    override fun onRetryError(): Boolean {
        Timber.d()
        return true
    }

    override fun onPreRetry(request: Request): Request {
        Timber.d()
        return request
    }

    override fun onOpen() {
        Timber.d()
    }

    /**
     * Closing the producer channel with no cause ends the flow normally for its collectors.
     */
    override fun onClosed() {
        Timber.d()
        (callable as ProducerScope<*>).close(null)
    }

    /**
     * trySendBlocking can block the stream-reading thread until the channel has room. runCatching
     * drops any exception thrown here, and the returned channel result is ignored.
     */
    override fun onMessage(messageEvent: String) {
        val scope = callable as ProducerScope<String>
        runCatching {
            Timber.tag("onMessage").d()
            scope.trySendBlocking(messageEvent)
        }
    }

    /**
     * Role 21 adds the wrapped fragment to the description; other roles use the default string.
     */
    override fun toString(): String {
        return when (classId) {
            21 -> super.toString() + "{fragment=" + (callable as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    /**
     * The detach callback runs and animations are cleared before removal; an empty position skips
     * both but still calls removeViewAt.
     */
    fun removeViewAt(position: Int) {
        val child = (callable as RecyclerView).getChildAt(position)
        if (child != null) {
            (callable as RecyclerView).dispatchChildDetached(child)
            child.clearAnimation()
        }

        (callable as RecyclerView).removeViewAt(position)
    }

    /**
     * Consumer role: passes each value to the function stored in callable.
     */
    override fun accept(value: Any) {
        (callable as (Any?) -> Unit).invoke(value)
    }

    /**
     * Runs the stored Callable at subscription time. An EmptyResultSetException goes through
     * tryOnError, which does not throw if the subscriber is already disposed. Other exceptions
     * propagate out of subscribe.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        try {
            emitter.onSuccess((callable as Callable<Any>).call())
        } catch (e: EmptyResultSetException) {
            emitter.tryOnError(e)
        }
    }

    /**
     * The list must hold at least one keyframe. A static first keyframe gives a point animation;
     * otherwise a path animation is built.
     */
    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> = (callable as List<Keyframe<PointF>>).let {
        val keyFrame = it[0]
        if (keyFrame.isStatic) {
            PointKeyframeAnimation(it, 0)
        } else {
            PathKeyframeAnimation(it)
        }
    }

    override fun getKeyframes(): List<Keyframe<PointF>> = callable as List<Keyframe<PointF>>

    /**
     * True only for exactly one static keyframe; two keyframes give false even when both are
     * static.
     */
    override fun isStatic(): Boolean {
        val keyframes = callable as List<Keyframe<PointF>>
        return keyframes.size == 1 && keyframes[0].isStatic
    }

    /**
     * Pool factory: each call builds a new DecodeJob from two fields of the StatusLine held in
     * callable.
     */
    override fun create(): Any {
        return DecodeJob(
            (callable as StatusLine).protocol as GoogleSignatureVerifier,
            (callable as StatusLine).message as NavArgsLazy
        )
    }

    /**
     * A null input gives null; otherwise the resource is wrapped in a BitmapResource together with
     * the Resources held in callable.
     */
    override fun transcode(toTranscode: Resource<Any>?, options: Options): Resource<Any>? {
        return if (toTranscode == null) {
            null
        } else BitmapResource(
            callable as Resources, toTranscode
        )
    }

    /**
     * Returns the chosen option together with the activity's dialog, user and message ids and
     * message text under ARGS_RESULT. It then sets RESULT_OK and goes back, closing the context
     * menu.
     */
    override fun selected(option: ChatOption) {
        val intent = Intent()
        intent.putExtra("ARGS_RESULT",
            ContextMenuMessageResult(
                option = option,
                dialogId = (callable as ContextMenuMessageActivity).dialogId,
                userId = callable.userId,
                messageId = callable.messageId,
                messageText = callable.messageText,
            ))
        (callable as ContextMenuMessageActivity).setResult(Activity.RESULT_OK, intent)
        (callable as ContextMenuMessageActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The three text-metric setters do nothing in this role.
     */
    override fun setFirstBaselineToTopHeight(height: Int) {
        //noop
    }

    override fun setLastBaselineToBottomHeight(height: Int) {
        //noop
    }

    override fun setLineHeight(lineHeight: Int, lineNumbers: Float) {
        //noop
    }

    /**
     * The ContentInfo setters write straight into the platform builder created by the role-6
     * constructor.
     */
    override fun setLinkUri(linkUri: Uri?) {
        ViewExtApiModelOutline.setLinkUri(callable as ContentInfo.Builder, linkUri)
    }

    override fun setFlags(flags: Int) {
        ViewExtApiModelOutline.setFlags(callable as ContentInfo.Builder, flags)
    }

    /**
     * Builds the platform ContentInfo and wraps it so callers get a ContentInfoCompat.
     */
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat(
            `GlideBuilder$2`(
                (callable as ContentInfo.Builder).build()
            )
        )
    }

    override fun setExtras(extras: Bundle?) {
        ViewExtApiModelOutline.setExtras(callable as ContentInfo.Builder, extras)
    }

    /**
     * A swipe dismissal is dispatched to the snackbar with event code 0.
     */
    override fun onDismiss(view: View) {
        (callable as TSnackbar).dispatchDismiss(0)
    }

    /**
     * Dragging or settling cancels the auto-dismiss timeout so the snackbar stays while touched.
     */
    override fun onDragStateChanged(state: Int) {
        (callable as TSnackbar)?.run {
            when (state) {
                SwipeDismissBehavior.STATE_DRAGGING, SwipeDismissBehavior.STATE_SETTLING -> // If the view is being dragged or settling, cancel the timeout
                    Dispatcher.getInstance().cancelTimeout(mManagerCallback)
                // On release the timeout is rescheduled, under the manager's lock, only if this
                // snackbar is still the current one.
                SwipeDismissBehavior.STATE_IDLE -> { // If the view has been released and is idle, restart the timeout
                    val manager = Dispatcher.getInstance()
                    val callback = mManagerCallback
                    synchronized(manager.executorServiceOrNull) {
                        if (manager.isCurrentSnackbar(callback)) {
                            manager.scheduleTimeoutLocked(manager.runningAsyncCalls as SnackbarManager.SnackbarRecord)
                        }
                    }
                }
            }
        }
    }
}
