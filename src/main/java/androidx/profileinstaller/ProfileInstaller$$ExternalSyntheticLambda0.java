/*
 * A Runnable that stores a target, an int code and an argument, and acts on them when run
 * according to its $r8$classId. For kind 0 it passes the code and argument to a
 * DiagnosticsCallback. For kind 1 it passes them to the diagnostics held by a DeviceProfileWriter.
 * For any other kind it picks a chip in MainLikesFragment by the code and smooth-scrolls the
 * fragment's horizontal chip row toward it. The constructor sets all four fields and run only
 * reads them.
 */
package androidx.profileinstaller;

import android.graphics.Rect;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.meltafen.databinding.FragmentMainLikesBinding;
import com.meltafen.view.fragment.mainLikes.MainLikesFragment;

import me.relex.circleindicator.CircleIndicator3$1;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileInstaller$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Values 0 and 1 forward a diagnostics result; every other value runs the chip-scroll branch.
     */
    public final int $r8$classId;
    /**
     * The target is a DiagnosticsCallback for kind 0, a DeviceProfileWriter for kind 1 and a
     * CircleIndicator3$1 otherwise. A wrong type fails with ClassCastException when it is cast in
     * run.
     */
    public final Object f$0;
    /**
     * For kinds 0 and 1 this is the result code. In the scroll branch, 0 selects likes, 1 selects
     * mutual likes, and 2 or any other value selects superlikes.
     */
    public final int f$1;
    public final Object f$2;

    /**
     * The kind comes last among the constructor arguments but is stored first.
     */
    public ProfileInstaller$$ExternalSyntheticLambda0(Object target, int code, Object arg, int classId) {
        this.$r8$classId = classId;
        this.f$0 = target;
        this.f$1 = code;
        this.f$2 = arg;
    }

    @Override
    public final void run() {
        int kind = $r8$classId;
        int code = this.f$1;
        Object arg = this.f$2;
        Object target = this.f$0;
        switch (kind) {
            case 0:
                ((ProfileInstaller.DiagnosticsCallback) target).onResultReceived(code, arg);
                break;

            case 1:
                ((DeviceProfileWriter) target).mDiagnostics.onResultReceived(code, arg);
                break;
            default: {
                CircleIndicator3$1 outer = (CircleIndicator3$1) target;
                MainLikesFragment likesFragment = (MainLikesFragment) arg;
                // These null checks run before the try, so a null here escapes run.
                Intrinsics.checkNotNullParameter(outer, "this$0");
                Intrinsics.checkNotNullParameter(likesFragment, "this$1");

                // Anything thrown inside, including a binding that is not yet set, is caught
                // below.
                try {
                    View targetChip;
                    // A code that is not 0, 1 or 2 takes the same chip as 2.
                    if (code != 0) {
                        if (code != 1) {
                            if (code == 2) {
                                FragmentMainLikesBinding binding2 = likesFragment.binding;
                                if (binding2 != null) {
                                    targetChip = binding2.chipSuperlikes;
                                } else {
                                    // This helper always throws, so the throw null after it is
                                    // never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                FragmentMainLikesBinding binding3 = likesFragment.binding;
                                if (binding3 != null) {
                                    targetChip = binding3.chipSuperlikes;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            FragmentMainLikesBinding binding4 = likesFragment.binding;
                            if (binding4 != null) {
                                targetChip = binding4.chipMutualLikes;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        FragmentMainLikesBinding binding5 = likesFragment.binding;
                        if (binding5 != null) {
                            targetChip = binding5.chipLikes;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.checkNotNull(targetChip);
                    // globalRect holds the chip's visible part in screen coordinates;
                    // availableRect holds its drawing rect in its own coordinates.
                    Rect globalRect = new Rect();
                    targetChip.getGlobalVisibleRect(globalRect);
                    Rect availableRect = new Rect();
                    targetChip.getDrawingRect(availableRect);
                    // For codes other than 0, 1 and 2, the rects are measured but no scroll
                    // happens.
                    if (code == 0) {
                        FragmentMainLikesBinding b6 = likesFragment.binding;
                        if (b6 != null) {
                            b6.chipScroll.smoothScrollTo(0, 0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (code == 1) {
                        FragmentMainLikesBinding b7 = likesFragment.binding;
                        if (b7 != null) {
                            HorizontalScrollView chipScroll = b7.chipScroll;
                            // Example: mutual-likes left 400 and screen width 1080 give 400 - 540
                            // = -140; adding half of a chip width of 200 gives -40, a 40 px scroll
                            // to the left.
                            int scrollX = b7.chipMutualLikes.getLeft() - targetChip.getContext().getResources().getDisplayMetrics().widthPixels / 2;
                            FragmentMainLikesBinding likesFragment1 = likesFragment.binding;
                            if (likesFragment1 != null) {
                                chipScroll.smoothScrollBy(scrollX + likesFragment1.chipMutualLikes.getWidth() / 2, 0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else if (code == 2) {
                        FragmentMainLikesBinding binding = likesFragment.binding;
                        if (binding != null) {
                            // Example: drawing right 250, screen width 1080 and global right 1000
                            // give 250 - (1080 - 1000) = 170 px to the right.
                            binding.chipScroll.smoothScrollBy(availableRect.right - (targetChip.getContext().getResources().getDisplayMetrics().widthPixels - globalRect.right), 0);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } catch (Throwable th) {
                    // The failure is wrapped and discarded, so the exception does not leave run.
                    ResultKt.createFailure(th);
                }
                return;
            }
        }
    }
}
