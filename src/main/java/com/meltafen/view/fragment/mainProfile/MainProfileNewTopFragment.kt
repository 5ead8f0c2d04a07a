/*
 * Shows the top of the signed-in user's own profile screen: name, age, contact line, avatar with
 * its moderation status, super-like count, and either a premium banner or a subscribe or sale
 * offer. onViewCreated wires the click listeners and builds the view model around a
 * UserRepository. It then observes the current-user LiveData, which fills userResponse and the
 * header views, and the hosting BaseActivity's shared LiveData, which drive subscription state,
 * sale texts and the top inset. A picked photo goes from ChoosePhotoDialogFragment to
 * onImageSelected, then to cropping, to the cropImage callback and to an upload, after which the
 * profile is fetched again. The sale countdown timer and compositeDisposable are shared state that
 * onDestroyView releases.
 */
package com.meltafen.view.fragment.mainProfile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.meltafen.EdenApp
import com.meltafen.R
import com.meltafen.ext.firstPhoto
import com.meltafen.ext.firstTargetArea
import com.meltafen.ext.logEvent
import com.meltafen.ext.photosSorted
import com.meltafen.ext.px
import com.meltafen.ext.setupImage
import com.meltafen.ext.texts
import com.meltafen.databinding.FragmentMainProfileNewTopBinding
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.PushNotificationsUtil
import com.meltafen.utils.ShortCutUtils
import com.meltafen.utils.text.FormatUtils
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.crop.CropImageContract
import com.meltafen.view.activity.crop.asIntentLauncher
import com.meltafen.view.activity.editProfile.PersonalDatasSettingActivity
import com.meltafen.view.activity.editProfile.viewmodel.EditProfileState
import com.meltafen.view.activity.intro.PhotoStatus
import com.meltafen.view.activity.settings.SettingsActivity
import com.meltafen.view.fragment.dialogs.BenefitsDiffCallback
import com.meltafen.view.fragment.dialogs.BenefitsProfileAdapter
import com.meltafen.view.fragment.fillData.ChoosePhotoDialogFragment
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment
import com.meltafen.view.fragment.mainProfile.viewmodel.MainProfileFragmentViewModel
import com.meltafen.view.fragment.utils.FragmentController
import com.meltafen.view.fragment.utils.FragmentController.showChooseSourcePhotoDialogFragment

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Date

import timber.log.Timber

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

/**
 * Implements OnImageSelectedListener so the child choose-photo dialog can hand the chosen image
 * uri back to this fragment.
 */
class MainProfileNewTopFragment : androidx.fragment.app.Fragment(),
    ChoosePhotoDialogFragment.OnImageSelectedListener {

    /**
     * Assigned only by the current-user observer in onViewCreated, so readers outside that
     * observer must check isInitialized first, as cropImage and initSubscriptionRelatedViews do.
     */
    lateinit var userResponse: UserResponse

    /**
     * Assigned in onCreateView; every other method reads it, so they may only run after the view
     * exists.
     */
    lateinit var binding: FragmentMainProfileNewTopBinding

    /**
     * Holds at most one sale countdown; the sale observer starts a new one only while this is
     * null, and onDestroyView resets it so a recreated view can start again.
     */
    @JvmField
    var timer: CountDownTimer? = null
    /**
     * Collects the upload and push-token subscriptions; onDestroyView clears it, which disposes
     * them but leaves the container usable for the next view.
     */
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Registered as a property initializer, because activity-result launchers must be registered
     * before the fragment is started. A SecurityException opens the settings dialog, a cancelled
     * crop does nothing, and any other result is uploaded.
     */
    val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.error is SecurityException) {
            // Any Throwable from showing the dialog is caught and not rethrown, so the result
            // callback cannot crash the screen.
            try {
                FragmentController.showSecurityExceptionSettings(
                    context = requireActivity(),
                    fragmentManager = parentFragmentManager
                )
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
            }
        } else if (!result.isCanceled) {
            // The analytics event is logged before the upload starts, whether or not the upload
            // then succeeds.
            logEvent(
                requireActivity(),
                "signup_photo_change_area",
                null
            )

            try {
                // The new photo's order is the current photo count, so with 3 photos it is sent as
                // "3"; with no user loaded yet or null photos it is "0".
                ErrorProcessUtil.addPhotoToServer(
                    context = requireActivity(),
                    uri = result.originalUri
                        ?: Uri.parse(""),
                    order = (if (::userResponse.isInitialized) userResponse.photos?.size ?: 0 else 0).toString(),
                    cropResult = result,
                    onSuccess = {
                        try {
                            // Dismisses the progress dialog that onSubscribe showed under this tag
                            // in childFragmentManager; dismissAllowingStateLoss still works after
                            // the state has been saved, and a failed cast is only printed.
                            childFragmentManager.findFragmentByTag("progress.settings")
                                ?.let {
                                    (it as DialogFragment).dismissAllowingStateLoss()
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        viewModel.getProfileInfo(
                            activity = requireActivity(),
                            fm = parentFragmentManager,
                            showRefreshAnimation = false
                        )
                    },
                    onException = {
                        try {
                            // On failure the progress dialog is dismissed and the profile is
                            // fetched again anyway; processError then shows an error dialog only
                            // when it hands back a non-null parsed error.
                            childFragmentManager.findFragmentByTag("progress.settings")
                                ?.let {
                                    (it as DialogFragment).dismissAllowingStateLoss()
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Timber
                            .w("Photo couldn't load MainProfileFragment " + it.message)
                        viewModel.getProfileInfo(
                            activity = requireActivity(),
                            fm = parentFragmentManager,
                            showRefreshAnimation = false
                        )
                        ErrorProcessUtil.processError(
                            exception = it,
                            activity = requireActivity(),
                            fragmentManager = parentFragmentManager
                        ) { e ->
                            if (e != null) {
                                FragmentController.parseAndShowErrorDialog(
                                    context = requireActivity(),
                                    errorResponse = e,
                                    manager = parentFragmentManager
                                )
                            }
                        }
                    },
                    onSubscribe = {
                        FragmentController.showProgress(manager = childFragmentManager)
                        compositeDisposable.add(it)
                    }
                )
            } catch (t: Throwable) {
                Result.failure<Unit>(t)
            }

        }
    }

    /**
     * Safe cast, so it is null when the host is not a BaseActivity and every ?. call made through
     * it is skipped; requireActivity still throws if the fragment is detached.
     */
    private fun parentActivity() =
        (requireActivity() as? BaseActivity)

    /**
     * Chooses promo or regular texts by the host's sale flag. In sale mode it also observes the
     * sale timestamp to run a countdown; when that window has passed it clears the sale SKU and
     * rebuilds the views.
     */
    private fun initBottomSubscriptionTexts() {
        val saleOk = parentActivity()?.isSale() ?: false

        // The trial or countdown text shows only when a sale is on and the user is not subscribed;
        // every other combination hides it.
        binding.threeDaysTrialTextView.visibility =
            if (!saleOk || BaseActivity.isSubscribed.get() == true) View.GONE else View.VISIBLE

        //ktlint-disable
        val titleStringKey =
            if (saleOk) "promo_50_subscription_title" else "subscription_title"
        // Each text is looked up by key through the texts extension rather than from string
        // resources, and the key changes with the sale flag.
        val title = requireActivity().texts(titleStringKey)
        binding.premiumTitleText.text = title

        val premiumDescriptionKey =
            if (saleOk) "promo_50_subscription_description" else "subscription_banner_description"
        val premiumDescription = requireActivity().texts(premiumDescriptionKey)
        binding.premiumDescriptionText.text = premiumDescription
        val subscriptionButtonKey =
            if (saleOk) "promo_50_subscription_button" else "subscription_button"
        val subButton = requireActivity().texts(subscriptionButtonKey)
        binding.subscribeButton.text = subButton
        //ktlint-enable

        if (saleOk) {
            // Cleared so that no stale countdown value shows before the first tick.
            binding.threeDaysTrialTextView.text = ""

            // This method runs on every onResume and usedSaleLiveData emission, so old observers
            // are removed first; otherwise each call would add another observer to the same
            // LiveData.
            viewModel.timerSaleViewModel(requireActivity()).removeObservers(viewLifecycleOwner)
            viewModel.timerSaleViewModel(requireActivity()).observe(viewLifecycleOwner) {
                try {
                    // The null check on timer means only the first usable emission per view starts
                    // a countdown, and later emissions are ignored while one exists.
                    if (it != null && timer == null) {
                        // The sale ends 30 minutes (1,800,000 ms) after lastSent. If 12.5 minutes
                        // have already passed, 1,050,000 ms remain; a null lastSent counts as 0,
                        // which gives a negative value and takes the else branch.
                        val millisInFuture =
                            ((it.lastSent ?: 0L) + 30 * 60 * 1000) - Calendar.getInstance().timeInMillis

                        if (millisInFuture > 0) {
                            binding.threeDaysTrialTextView.visibility = View.VISIBLE

                            // A separate seconds counter, decremented once per tick, drives the
                            // displayed text instead of millisUntilFinished; for the example above
                            // it starts at 1050.
                            val ref = Ref.LongRef().apply {
                                element = millisInFuture / 1000
                            }

                            // Cancels any earlier countdown before the field is replaced, so two
                            // timers never write to the same view.
                            timer?.cancel()
                            // Counts the remaining sale time down in seconds
                            timer = object : CountDownTimer(millisInFuture, 1000) {
                                // CountDownTimer ticks as soon as it starts, so 1050 first becomes
                                // 1049 and shows "17:29"; with a 30-minute window the minutes stay
                                // below 30.
                                override fun onTick(millisUntilFinished: Long) {
                                    ref.element--
                                    binding.threeDaysTrialTextView.text =
                                        "%02d:%02d".format(ref.element / 60, ref.element % 60)
                                }

                                // Only hides the text; timer stays non-null, so no new countdown
                                // starts on this view until onDestroyView resets it.
                                override fun onFinish() {
                                    binding.threeDaysTrialTextView.visibility = View.GONE
                                }
                            }.start()
                        } else {
                            // When the sale window has already passed, the sale ends, and the views
                            // are rebuilt from the current subscription flag and the texts re-read
                            // without it, so initBottomSubscriptionTexts does not observe again.
                            parentActivity()?.saleMonth1SkuFromNetWork = null
                            initSubscriptionRelatedViews(BaseActivity.isSubscribed.get())
                            initBottomSubscriptionTexts()
                        }
                    }
                } catch (t: Throwable) {
                    // Any failure inside the observer, such as using binding after the view is
                    // gone, is caught and not rethrown.
                    Result.failure<Unit>(t)
                }
            }
        }
    }

    /**
     * Applies one subscription state to the whole header: app shortcuts, the sale countdown, the
     * benefits list, the premium or subscribe cards, the name margin and the super-like cards. It
     * runs from onResume and whenever the shared subscription flag changes.
     */
    private fun initSubscriptionRelatedViews(isSubscribed: Boolean) {
        // Shortcuts are created only when the user is not subscribed and a sale SKU exists; in
        // every other case they are removed. The work runs in lifecycleScope, so it is tied to
        // this fragment.
        if (isSubscribed || parentActivity()?.saleMonth1SkuFromNetWork == null) {
            ShortCutUtils.removeAllShortCuts(requireContext(), lifecycleScope)
        } else {
            ShortCutUtils.createShortCuts(requireContext(), lifecycleScope)
        }

        try{
            // A subscribed user gets no sale offer, so the sale observer is dropped, the countdown
            // is cancelled and its text is hidden; failures here are caught and not rethrown.
            if (isSubscribed) {
                viewModel.timerSaleViewModel(requireActivity())
                    .removeObservers(viewLifecycleOwner)
                timer?.cancel()
                binding.threeDaysTrialTextView.visibility = View.GONE
            }
        } catch (t: Throwable) {
            Result.failure<Unit>(t)
        }



        // The adapter is set in onViewCreated; if it is absent or of another type, the list update
        // is skipped.
        val adapter = binding.recyclerViewBenefits.adapter as? BenefitsProfileAdapter
        if (adapter != null) {
            val newList =
                BenefitsProfileAdapter.generateDataSource(
                    requireActivity(),
                    isSubscribed
                )
            // The diff is computed from the adapter's current list before it is swapped out. Doing
            // it after the assignment would compare the new list with itself and dispatch nothing.
            val result =
                DiffUtil.calculateDiff(
                    BenefitsDiffCallback(
                        adapter.dataSource,
                        newList
                    )
                )
            // The new list must be in place before dispatchUpdatesTo, so the adapter reports the
            // new item count when the notifications reach the RecyclerView.
            adapter.dataSource = newList
            result.dispatchUpdatesTo(adapter)
        }

        // Exactly one of the two is visible: the premium view for subscribers, the subscribe card
        // for everyone else.
        binding.premiumView.visibility = if (isSubscribed) View.VISIBLE else View.GONE
        binding.cardViewSubscribed.visibility = if (!isSubscribed) View.VISIBLE else View.GONE

        // Replaces the listeners set in onViewCreated with ones that also log an analytics event
        // before opening the subscription dialog.
        val subClickListener: (v: View) -> Unit =
            {
                logEvent(
                    it.context,
                    "subscribe_button_profile",
                    null
                )

                parentActivity()
                    ?.showSubscriptionDialog("profile_subscribe_button")
                Unit
            }
        binding.cardViewSubscribed.setOnClickListener(subClickListener)
        binding.subscribeButton.setOnClickListener(subClickListener)

        // Copies the container's current constraints, changes only the name's top margin and
        // applies them back; px turns the dp value into pixels.
        val set = ConstraintSet()
        set.clone(binding.container)
        // 14 dp above the name when subscribed, 12 dp otherwise.
        val topMarginDp = if (isSubscribed) 14 else 12
        val topMargin = topMarginDp.px
        set.setMargin(R.id.textViewName, ConstraintSet.TOP, topMargin)
        set.applyTo(binding.container)

        // Super-likes need the user data, so they are only filled once the observer has set
        // userResponse; the observer also calls initSuperLikes itself.
        if (::userResponse.isInitialized) {
            initSuperLikes(isSubscribed)
        }
    }

    /**
     * Callers must make sure userResponse is initialized. With 5 super-likes, the unsubscribed
     * card shows the localized remainder label, a space and 5, and the subscribed card shows just
     * 5.
     */
    private fun initSuperLikes(isSubscribed: Boolean) {
        binding.superlikeCountTextMainProfile.text =
            requireActivity().texts(
                "profile_widget_superlike_remainder_info"
            ) + " " + userResponse.availableSuperlikes
        binding.superlikeCountSubbed.text = userResponse.availableSuperlikes.toString()
        binding.cardViewSuperLikeNotSubbed.visibility = if (!isSubscribed) View.VISIBLE else View.GONE
        binding.cardViewSuperLikeSubbed.visibility = if (isSubscribed) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created detached from the container, and its texts object is built from
        // the context before the view is returned.
        binding = FragmentMainProfileNewTopBinding.inflate(inflater, container, false)
        binding.setTexts(
            MainDialogsFragment.Data(
                requireContext(),
                2
            )
        )
        return binding.root
    }

    /**
     * Cancelling and nulling the timer stops ticks on a dead view and lets the next view start its
     * own countdown; clearing the disposables ends the pending uploads and token updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
        compositeDisposable.clear()
    }

    override fun onImageSelected(uri: Uri, position: Int) {
        // Runs in lifecycleScope, so the crop setup is cancelled with the fragment. The result
        // arrives in cropImage through the adapted launcher, an out-of-memory error is ignored,
        // and other errors only dismiss the progress dialog.
        lifecycleScope.launch {
            ErrorProcessUtil.startCrop(
                context = requireActivity(),
                launcher = cropImage.asIntentLauncher(),
                authority = requireActivity().packageName,
                srcUri = uri,
                userPhotoUriList = arrayListOf(),
                onOutOfMemoryException = {},
                onException = {
                    try {
                        childFragmentManager.findFragmentByTag("progress.settings")
                            ?.let {
                                (it as DialogFragment).dismissAllowingStateLoss()
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                rotated = false
            )
        }
    }

    /**
     * Rebuilds the texts and forces data binding to re-evaluate at once with invalidateAll. It
     * then reapplies the subscription and sale state from BaseActivity.isSubscribed, picking up
     * changes made while the screen was away.
     */
    override fun onResume() {
        super.onResume()
        binding.setTexts(
            MainDialogsFragment.Data(
                requireContext(),
                2
            )
        )
        binding.invalidateAll()
        initSubscriptionRelatedViews(BaseActivity.isSubscribed.get())
        initBottomSubscriptionTexts()
    }

    /**
     * Assigned in onViewCreated; cropImage's callbacks and initBottomSubscriptionTexts read it, so
     * they must not run before that.
     */
    lateinit var viewModel: MainProfileFragmentViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Starting text only; initBottomSubscriptionTexts overwrites it from onResume.
        binding.subscribeButton.text = binding.mTexts?.snackbar_notifications_reguest_discription
        binding.threeDaysTrialTextView.text = ""

        // Starting listeners that open the subscription dialog without logging;
        // initSubscriptionRelatedViews later replaces them with logging versions.
        val subClickListener: (v: View?) -> Unit =
            {
                parentActivity()
                    ?.showSubscriptionDialog("profile_subscribe_button")
                Unit
            }

        binding.subscribeButton.setOnClickListener(subClickListener)
        binding.cardViewSubscribed.setOnClickListener(subClickListener)

        binding.imageViewDebugSettings.visibility = View.GONE
        binding.imageViewDebugSettings.setOnClickListener {
            //DO NOTHING
        }

        // All four super-like cards and buttons, subscribed or not, open the same dialog with the
        // same source tag.
        val showSuperLikeDialog: () -> Unit = {
            parentActivity()
                ?.showSuperLikeDialog("profile_superlikes_button")
        }
        binding.cardViewSuperLikeNotSubbed.setOnClickListener { showSuperLikeDialog() }
        binding.buySuperlikeMainProfileBtn.setOnClickListener { showSuperLikeDialog() }
        binding.cardViewSuperLikeSubbed.setOnClickListener { showSuperLikeDialog() }
        binding.buySuperlikeMainProfileBtnSubbed.setOnClickListener { showSuperLikeDialog() }

        binding.addPhotoButton.setOnClickListener {
            // Position 0 is handed to the dialog, which passes it back to onImageSelected.
            showChooseSourcePhotoDialogFragment(childFragmentManager, 0)
        }

        // Built from the current subscription flag; later changes reach it through the diff in
        // initSubscriptionRelatedViews.
        val adapter = BenefitsProfileAdapter(
            context = requireActivity(), isSubscribed = BaseActivity.isSubscribed.get()
        )
        (binding.recyclerViewBenefits).layoutManager = LinearLayoutManager(requireActivity())
        // With nested scrolling off, the benefits list scrolls along with the surrounding
        // container instead of on its own.
        binding.recyclerViewBenefits.isNestedScrollingEnabled = false
        binding.recyclerViewBenefits.adapter = adapter

        // Settings opens only for an authorised user, with a clip-reveal animation that grows from
        // the clicked view's bounds.
        binding.setSettingsClickListener {
            if (EdenApp.isAuthorised) {
                val options = ActivityOptionsCompat.makeClipRevealAnimation(it, 0, 0, it.getWidth(), it.getHeight())
                it.context.startActivity(
                    Intent(
                        it.context,
                        SettingsActivity::class.java
                    ), options.toBundle()
                )
            }
        }

        binding.setChangeProfileClickListener {
            if (EdenApp.isAuthorised) {
                it.context.startActivity(Intent(it.context, PersonalDatasSettingActivity::class.java))
            }
        }

        // The factory passes the Room-backed repository into the view model; ViewModelProvider
        // keeps one instance for this fragment, so the factory runs only when none exists yet.
        val userRepository = UserRepository.getInstance(AppDatabase.getInstance(requireContext()).userDao())
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    MainProfileFragmentViewModel(userRepository) as T
            }).get(
                MainProfileFragmentViewModel::class.java
            )

        // distinctUntilChanged drops repeated equal user values. Every emission that gets through,
        // even null, stops the refresh spinner, while only non-null ones refresh the header.
        viewModel
            .userRepository
            .currentUserLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, Observer {
                binding.profileSwipeContainer.isRefreshing = false
                if (it != null) {
                    userResponse =
                        viewModel
                            .userRepository
                            .convertUserEntityToUserResponse(
                                userEntity = it,
                            )

                    binding.addPhotoButton.visibility = View.GONE
                    // birth is in seconds and is multiplied by 1000 for Date; a null birth throws
                    // at !!, which is caught and leaves the age empty, otherwise the text looks
                    // like ", 30".
                    val userAge = try {
                        (
                                ", " + (
                                        FormatUtils.getDiffYears(
                                            Date(userResponse.birth!! * 1000),
                                            Calendar.getInstance().time
                                        )
                                    )
                                )
                    } catch (t: Throwable) {
                        ""
                    }
                    binding.textViewName.text = userResponse.firstName
                    binding.textViewAge.text = userAge
                    // A non-blank phone wins over a non-blank email; with neither, the line is
                    // empty.
                    binding.textViewPhoneMail.text =
                        if (!userResponse.phone.isNullOrBlank()) userResponse.phone else if (!userResponse.email.isNullOrBlank()) userResponse.email else ""

                    // The push token update runs on every user emission that gets through, and its
                    // subscription goes into compositeDisposable.
                    PushNotificationsUtil.updateTokenToFCM(
                        activity = requireActivity(),
                        compositeDisposable = compositeDisposable,
                        fragmentManager = parentFragmentManager,
                        response = userResponse
                    )

                    val photos = userResponse.photos
                    // With photos, the status comes from the first sorted photo. A ban shows the
                    // red denied label; then "moderate" shows the info label, "denied" the red
                    // label, and "approved" hides the overlay even if it is banned. Any other
                    // value keeps what the ban check set.
                    if (!photos.isNullOrEmpty()) {
                        binding.avatarProgressBarLayout.visibility = View.VISIBLE
                        binding.addPhotoButton.visibility = View.GONE
                        if (userResponse.photosSorted().first().isBanned == true) {
                            // The avatar's elevation is set to 0 whenever the status overlay is
                            // shown, and to 10 dp when it is hidden.
                            ViewCompat.setElevation(binding.avatarImageView, 0f)
                            binding.relativeLayoutBanned.visibility = View.VISIBLE
                            binding.textViewDenied.text =
                                requireContext().texts(
                                    "photo_status_info_denied"
                                )
                            binding.textViewDenied.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.mark_red
                                )
                            )
                        } else {
                            binding.relativeLayoutBanned.visibility = View.GONE
                        }
                        if (userResponse.photosSorted().first().moderation == PhotoStatus.moderate.toString()) {
                            binding.relativeLayoutBanned.visibility = View.VISIBLE
                            ViewCompat.setElevation(binding.avatarImageView, 0f)
                            binding.textViewDenied.text =
                                requireContext().texts(
                                    "photo_status_info_moderate"
                                )
                            binding.textViewDenied.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.info_text
                                )
                            )
                        } else if (userResponse.photosSorted().first().moderation == PhotoStatus.denied.toString()) {
                            ViewCompat.setElevation(binding.avatarImageView, 0f)
                            binding.relativeLayoutBanned.visibility = View.VISIBLE
                            binding.textViewDenied.text =
                                requireContext().texts(
                                    "photo_status_info_denied"
                                )
                            binding.textViewDenied.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.mark_red
                                )
                            )
                        } else if (userResponse.photosSorted().first().moderation == PhotoStatus.approved.toString()) {
                            ViewCompat.setElevation(binding.avatarImageView, 10.px.toFloat())
                            binding.relativeLayoutBanned.visibility = View.GONE
                            binding.textViewDenied.text = ""
                        }
                    } else {
                        // No photos: the add-photo button replaces the loading spinner, and the
                        // status overlay is cleared.
                        binding.avatarProgressBarLayout.visibility = View.GONE
                        binding.addPhotoButton.visibility = View.VISIBLE
                        binding.relativeLayoutBanned.visibility = View.GONE
                        binding.textViewDenied.text = ""
                        ViewCompat.setElevation(binding.avatarImageView, 10.px.toFloat())
                    }

                    val photo = userResponse.firstPhoto()
                    val targetArea = userResponse.firstTargetArea()
                    // Loads the first photo at its target area; the spinner shown above is hidden
                    // on either ready or error, so it never stays up after loading ends.
                    setupImage(
                        imageView = binding.avatarImageView,
                        context = requireActivity(),
                        url = photo,
                        targetArea = targetArea,
                        sex = userResponse.sex,
                        onReady = {
                            binding.avatarProgressBarLayout.visibility = View.GONE
                        },
                        onError = {
                            binding.avatarProgressBarLayout.visibility = View.GONE
                        },
                        width = 408
                    )

                    // Super-likes are refreshed with each new user value, using the subscription
                    // flag at that moment.
                    initSuperLikes(BaseActivity.isSubscribed.get())
                }
            })

        // Places the settings icon 6 dp below the system top inset the host reports; a null inset
        // throws at !!.
        parentActivity()
            ?.sharedViewModel
            ?.topInsetViewModel
            ?.observe(
                viewLifecycleOwner
            ) {
                val set = ConstraintSet()
                set.clone(binding.container)
                set.setMargin(
                    R.id.image_view_settings,
                    ConstraintSet.TOP, it!! + 6.px
                )
                set.applyTo(binding.container)
            }

        // Each change of the used-sale value re-reads the sale texts and, in sale mode,
        // re-attaches the countdown observer.
        parentActivity()
            ?.sharedViewModel?.usedSaleLiveData
            ?.observe(
                viewLifecycleOwner
            ) {
                initBottomSubscriptionTexts()
            }
        // Only real changes of the shared subscription flag rebuild the views; a null value throws
        // at !!.
        parentActivity()
            ?.sharedViewModel?.isSubscribedViewModel
            ?.distinctUntilChanged()
            ?.observe(viewLifecycleOwner) {
                initSubscriptionRelatedViews(it!!)
            }
        // A pull-to-refresh logs the event with this screen's name, then fetches the profile with
        // the spinner animation on.
        binding.profileSwipeContainer.setOnRefreshListener {
            logEvent(
                requireActivity(),
                "swipe_to_refresh_called",
                bundleOf("swipe" to SCREEN_PROFILE)
            )
            viewModel.getProfileInfo(
                activity = requireActivity(),
                fm = parentFragmentManager,
                showRefreshAnimation = true
            )
        }

        binding.profileSwipeContainer.setColorSchemeResources(R.color.eden_blue)

        // The spinner travels from 10 dp to 50 dp, and a pull of 300 dp is needed to trigger a
        // refresh.
        val spinnerStart = 10.px
        val spinnerEnd = 50.px
        binding.profileSwipeContainer.setProgressViewOffset(
            true,
            spinnerStart,
            spinnerEnd
        )
        binding.profileSwipeContainer.setDistanceToTriggerSync(300.px)
        binding.profileSwipeContainer.isRefreshing = false

        // The view model's refresh state drives the spinner: Progress shows it and Idle hides it,
        // and any other state leaves it as it is.
        viewModel.refreshProfile.observe(viewLifecycleOwner) {
            when (it) {
                EditProfileState.Idle -> {
                    binding.profileSwipeContainer.isRefreshing = false
                }

                EditProfileState.Progress -> {
                    binding.profileSwipeContainer.isRefreshing = true
                }
            }
        }
    }

    private companion object {
        /**
         * Sent as the "swipe" parameter of the refresh analytics event.
         */
        private const val SCREEN_PROFILE = "profile"
    }
}
