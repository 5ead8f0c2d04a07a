/*
 * Declares the base binding for the likes screen: fourteen view references marked @NonNull, set
 * once in the constructor, and a nullable MainLikesFragment.Data field, mTexts, tied to the
 * abstract setTexts. Rebinding is left to a subclass.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.meltafen.view.fragment.mainLikes.MainLikesFragment;
import com.google.android.material.chip.Chip;

/**
 * Abstract, so a subclass must supply setTexts along with the rebinding methods ViewDataBinding
 * leaves abstract.
 */
public abstract class FragmentMainLikesBinding extends ViewDataBinding {
	@NonNull
	public final TextView allLikesTitle;
	@NonNull
	public final Chip chipLikes;
	@NonNull
	public final Chip chipLikesCount;
	@NonNull
	public final Chip chipMutualLikes;
	@NonNull
	public final Chip chipMutualLikesCount;
	@NonNull
	public final HorizontalScrollView chipScroll;
	@NonNull
	public final Chip chipSuperlikes;
	@NonNull
	public final Chip chipSuperlikesLikesCount;
	@NonNull
	public final FrameLayout likeFrame;
	@NonNull
	public final FrameLayout mutualLikeFrame;
	@NonNull
	public final ViewPager2 relationsViewpager;
	@NonNull
	public final ConstraintLayout relativeLaoyutLikes;
	@NonNull
	public final FrameLayout superLikeFrame;
	@NonNull
	public final View viewDisableLayout;
	// variables
	public @Nullable MainLikesFragment.Data mTexts;


	public FragmentMainLikesBinding(@Nullable DataBindingComponent component, @NonNull View root,
	   TextView  allLikesTitle,
	   Chip  chipLikes,
	   Chip  chipLikesCount,
	   Chip  chipMutualLikes,
	   Chip  chipMutualLikesCount,
	   HorizontalScrollView  chipScroll,
	   Chip  chipSuperlikes,
	   Chip  chipSuperlikesLikesCount,
	   FrameLayout  likeFrame,
	   FrameLayout  mutualLikeFrame,
	   ViewPager2  relationsViewpager,
	   ConstraintLayout  relativeLaoyutLikes,
	   FrameLayout  superLikeFrame,
	   View  viewDisableLayout
	) {
		// The 0 is the count of observable local fields, so the base class tracks no observable
		// fields for this binding.
		super(component, root, 0);
		this.allLikesTitle = allLikesTitle;
		this.chipLikes = chipLikes;
		this.chipLikesCount = chipLikesCount;
		this.chipMutualLikes = chipMutualLikes;
		this.chipMutualLikesCount = chipMutualLikesCount;
		this.chipScroll = chipScroll;
		this.chipSuperlikes = chipSuperlikes;
		this.chipSuperlikesLikesCount = chipSuperlikesLikesCount;
		this.likeFrame = likeFrame;
		this.mutualLikeFrame = mutualLikeFrame;
		this.relationsViewpager = relationsViewpager;
		this.relativeLaoyutLikes = relativeLaoyutLikes;
		this.superLikeFrame = superLikeFrame;
		this.viewDisableLayout = viewDisableLayout;
	}

	/**
	 * Takes the screen's text Data, which may be null; mTexts is the field declared to hold it.
	 */
	public abstract void setTexts(@Nullable MainLikesFragment.Data Texts);
}
