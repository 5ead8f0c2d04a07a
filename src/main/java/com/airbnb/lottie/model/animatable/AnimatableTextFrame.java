/*
 * A single class whose classId selects among several factories. create builds one of three pool
 * key types, each given this instance. createAnimation casts the inherited mOverlayViewGroup to a
 * List and wraps it in a keyframe animation of the matching kind. The ArrayList constructor also
 * rewrites gradient keyframes so that the start and end colours of each keyframe share one set of
 * stop positions.
 */
package com.airbnb.lottie.model.animatable;

import androidx.transition.ViewOverlayApi14;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.load.engine.bitmap_recycle.AttributeStrategy$Key;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool$Key;
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable;
import com.bumptech.glide.load.engine.bitmap_recycle.SizeConfigStrategy$Key;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AnimatableTextFrame extends ViewOverlayApi14 {
    /**
     * Chooses the branch in create and createAnimation. The int constructors take it from the
     * caller, and the ArrayList constructor fixes it at 2.
     */
    public final int classId;

    public AnimatableTextFrame(int i) {
        this.classId = i;
    }

    /**
     * classId 0 and 1 each pick their own key type; every other value, including 2, builds
     * SizeConfigStrategy$Key.
     */
    public final Poolable create() {
        switch (this.classId) {
            case 0:
                return new LruArrayPool$Key(this);
            case 1:
                return new AttributeStrategy$Key(this);
            default:
                return new SizeConfigStrategy$Key(this);
        }
    }

    @Override // androidx.transition.ViewOverlayApi14
    public final BaseKeyframeAnimation createAnimation() {
        // classId 2, 4 and 5 all build PointKeyframeAnimation and differ only in the second
        // argument (1, 0 and 2). Values outside 0 to 5 build ShapeKeyframeAnimation.
        switch (this.classId) {
            case 0:
                return new TextKeyframeAnimation((List) this.mOverlayViewGroup);
            case 1:
                return new ColorKeyframeAnimation((List) this.mOverlayViewGroup);
            case 2:
                return new PointKeyframeAnimation((List) this.mOverlayViewGroup, 1);
            case 3:
                return new IntegerKeyframeAnimation((List) this.mOverlayViewGroup);
            case 4:
                return new PointKeyframeAnimation((List) this.mOverlayViewGroup, 0);
            case 5:
                return new PointKeyframeAnimation((List) this.mOverlayViewGroup, 2);
            default:
                return new ShapeKeyframeAnimation((List) this.mOverlayViewGroup);
        }
    }

    /**
     * Rewrites arrayList in place, index by index. A keyframe is replaced only when its start and
     * end GradientColor are both non-null and have position arrays of different lengths.
     */
    public AnimatableTextFrame(ArrayList arrayList) {
        super(4, arrayList);
        this.classId = 2;
        for (int i = 0; i < arrayList.size(); i++) {
            Keyframe keyframe = (Keyframe) arrayList.get(i);
            GradientColor gradientColor = (GradientColor) keyframe.startValue;
            GradientColor gradientColor2 = (GradientColor) keyframe.endValue;
            if (gradientColor != null && gradientColor2 != null) {
                int length = gradientColor.positions.length;
                float[] fArr = gradientColor2.positions;
                // Only differing lengths trigger the merge; equal-length arrays holding different
                // values are left as they are.
                if (length != fArr.length) {
                    float[] fArr2 = gradientColor.positions;
                    // Places the start positions first and the end positions after them, in one
                    // array, before sorting.
                    float[] copyOf = Arrays.copyOf(fArr2, fArr2.length + fArr.length);
                    System.arraycopy(gradientColor2.positions, 0, copyOf, gradientColor.positions.length, fArr.length);
                    Arrays.sort(copyOf);
                    // NaN never equals a float, so the first element is always kept. After
                    // sorting, equal values sit next to each other and each repeat is skipped.
                    // Example: [0, 0.5, 1] and [0, 1] merge to [0, 0, 0.5, 1, 1] and compact to
                    // [0, 0.5, 1], with i2 = 3.
                    float f = Float.NaN;
                    int i2 = 0;
                    for (int i3 = 0; i3 < copyOf.length; i3++) {
                        float f2 = copyOf[i3];
                        if (f2 != f) {
                            copyOf[i2] = f2;
                            i2++;
                            f = copyOf[i3];
                        }
                    }
                    // Keeps only the i2 unique values compacted into the front of copyOf.
                    float[] copyOfRange = Arrays.copyOfRange(copyOf, 0, i2);
                    gradientColor = gradientColor.copyWithPositions(copyOfRange);
                    gradientColor2 = gradientColor2.copyWithPositions(copyOfRange);
                    keyframe = new Keyframe(gradientColor, gradientColor2);
                }
            }
            // Writes back every index, changed or not, so list positions stay aligned with the
            // input keyframes.
            arrayList.set(i, keyframe);
        }
    }

    /**
     * Stores the list with no gradient rewriting and takes classId as given.
     */
    public AnimatableTextFrame(List list, int i) {
        super(4, list);
        this.classId = i;
    }
}
