/*
 * Routes ViewPager2 page events to one of several behaviours chosen by classId, with mCallbacks
 * cast to whatever type that branch needs. Variant 0 passes every event on to a list of callbacks
 * in list order. Variant 1 calls updateFragmentMaxLifecycle(false) on a ConfigContainer.Builder
 * when a page is selected or the scroll state changes. Variants 2 and 3, and every other id, act
 * only on page selection, working on a photo viewer binding, a CircleIndicator or a
 * MainLikesFragment. If classId and the object in mCallbacks do not match, the cast throws
 * ClassCastException on the first event that branch handles.
 */
package androidx.viewpager2.widget

import android.view.View
import androidx.profileinstaller.`DeviceProfileWriter$$ExternalSyntheticLambda0`
import androidx.recyclerview.widget.RecyclerView
import androidx.tracing.Trace
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.meltafen.databinding.FragmentDialogPhotoViewerBinding
import com.meltafen.repository.notification.ChangeImagePositionInDetails
import com.meltafen.view.adapter.imageAdapter.ImagesRecyclerNotRoundedAdapter
import com.meltafen.view.custom.circleindicator.CircleIndicator
import com.meltafen.view.fragment.mainLikes.MainLikesFragment
import com.google.firebase.remoteconfig.internal.ConfigContainer
import java.util.ConcurrentModificationException
import org.greenrobot.eventbus.EventBus

/**
 * Page change callback whose behaviour is chosen by [classId]; [mCallbacks] holds the
 * target the selected variant works on.
 */
class CompositeOnPageChangeCallback(@JvmField val classId: Int, @JvmField val mCallbacks: Any) :
    OnPageChangeCallback() {
    /**
     * The list starts empty with capacity 3, so events reach no callback until entries are put
     * into mCallbacks.
     */
    constructor() : this(0, ArrayList<OnPageChangeCallback>(3)) {}

    override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {
        // Only variant 0 reacts to scroll progress; every other id ignores it.
        when (classId) {
            0 -> try {
                // The cast is unchecked, so for id 0 mCallbacks must really be a list of
                // OnPageChangeCallback.
                for (callback in mCallbacks as ArrayList<OnPageChangeCallback>) {
                    callback.onPageScrolled(position, offset, offsetPx)
                }
            } catch (e: ConcurrentModificationException) {
                // Changing the list while this loop runs makes the iterator throw
                // ConcurrentModificationException, which is rethrown as IllegalStateException with
                // the cause kept.
                throw IllegalStateException(
                    "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                )
            }

            1 -> {}
            2 -> {}
            3 -> {}
            else -> {}
        }


    }

    override fun onPageSelected(position: Int) {
        when (classId) {
            0 -> try {
                for (callback in this.mCallbacks as ArrayList<OnPageChangeCallback>) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                )
            }

            1 -> (this.mCallbacks as ConfigContainer.Builder).updateFragmentMaxLifecycle(false)
            2 -> {
                // The event is posted before any view work, so subscribers get the position even
                // if the zoom reset below fails.
                EventBus.getDefault().post(ChangeImagePositionInDetails(position))

                // This cast sits outside runCatching, so a wrong target type still throws.
                val viewerBinding = this.mCallbacks as FragmentDialogPhotoViewerBinding
                // Resets the zoom of the neighbouring pages; failures are ignored
                runCatching {
                    // Each neighbour lookup is wrapped on its own. If there is no holder for that
                    // position, the cast of null fails and the lookup gives null, while the other
                    // neighbour is still handled. For example, at position 0 there is no holder
                    // for -1, so only page 1 is reset.
                    val previousHolder = runCatching {
                        (Trace.get(viewerBinding.photoViewpager) as RecyclerView)
                            .findViewHolderForAdapterPosition(position - 1) as ImagesRecyclerNotRoundedAdapter.PhotoViewHolder
                    }.getOrNull()
                    val previousTouchImageView = previousHolder?.binding?.imageView
                    if (previousTouchImageView != null) {
                        // Setting the zoom back to 1 and refitting means a neighbouring page shows
                        // unzoomed when it is swiped back into view.
                        previousTouchImageView.currentZoom = 1f
                        previousTouchImageView.fitImageToView()
                    }
                    val nextHolder = runCatching {
                        (Trace.get(viewerBinding.photoViewpager) as RecyclerView)
                            .findViewHolderForAdapterPosition(position + 1) as ImagesRecyclerNotRoundedAdapter.PhotoViewHolder
                    }.getOrNull()
                    val nextTouchImageView = nextHolder?.binding?.imageView
                    if (nextTouchImageView != null) {
                        nextTouchImageView.currentZoom = 1f
                        nextTouchImageView.fitImageToView()
                    }
                }
            }

            3 -> {
                val indicator = mCallbacks as CircleIndicator
                if (position != indicator.mLastPosition) {
                    // Nothing changes when the adapter is null or has no items, because a missing
                    // count counts as 0.
                    if (indicator.mViewpager?.adapter?.itemCount ?: 0 > 0 && indicator.mLastPosition != position) {
                        if (indicator.mAnimatorIn.isRunning) {
                            // end() moves a running animator to its final values before cancel(),
                            // so the dot it was animating is left in its finished state before the
                            // animator is given a new target.
                            indicator.mAnimatorIn.end();indicator.mAnimatorIn.cancel()
                        }
                        if (indicator.mAnimatorOut.isRunning) {
                            indicator.mAnimatorOut.end();indicator.mAnimatorOut.cancel()
                        }
                        var currentIndicator: View?
                        if (indicator.mLastPosition >= 0 && indicator.getChildAt(indicator.mLastPosition)
                                .also { currentIndicator = it } != null
                        ) {
                            currentIndicator?.setBackgroundResource(indicator.mIndicatorUnselectedBackgroundResId)
                            indicator.mAnimatorIn.setTarget(currentIndicator)
                            indicator.mAnimatorIn.start()
                        }
                        var selectedIndicator: View?
                        if (indicator.getChildAt(position).also { selectedIndicator = it } != null) {
                            selectedIndicator?.setBackgroundResource(indicator.mIndicatorBackgroundResId)
                            indicator.mAnimatorOut.setTarget(selectedIndicator)
                            indicator.mAnimatorOut.start()
                        }
                        // For example, going from 1 to 2 sets dot 1 unselected with mAnimatorIn,
                        // sets dot 2 selected with mAnimatorOut, and sets mLastPosition to 2.
                        indicator.mLastPosition = position
                    }
                }
            }

            else -> {
                // This branch takes every classId other than 0 to 3.
                val fragment = mCallbacks as MainLikesFragment
                // The chips are rebuilt only after likesCountEntity has been set.
                if (fragment.likesCountEntity!= null) fragment.initChips(fragment.likesCountEntity!!, position)
                // With a delay of 0, the lambda runs on the handler's looper after the current
                // work ends, not inside this callback.
                fragment.handler.postDelayed(`DeviceProfileWriter$$ExternalSyntheticLambda0`(position, 3, this, fragment), 0L)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Only variants 0 and 1 use scroll state changes.
        when (classId) {
            0 -> try {
                for (callback in mCallbacks as ArrayList<OnPageChangeCallback>) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException(
                    "Adding and removing callbacks during " + "dispatch to callbacks is not supported", e
                )
            }

            1 -> (mCallbacks as ConfigContainer.Builder).updateFragmentMaxLifecycle(false)
            2 -> {}
            3 -> {}
            else -> {}
        }


    }
}
