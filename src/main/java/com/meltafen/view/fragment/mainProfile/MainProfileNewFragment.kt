/*
 * Shows the signed-in user's profile screen: name, age, contact, an avatar with its moderation
 * state, the super-like count, and subscription or sale promotion views. Profile data flows from
 * the repository's current-user LiveData into the binding. The hosting BaseActivity's shared view
 * model pushes top insets, sale usage and subscription changes, which re-run
 * initBottomSubscriptionTexts and initSubscriptionRelatedViews. A new avatar goes from the
 * photo-source dialog through onImageSelected to the crop launcher, whose result is uploaded
 * through ErrorProcessUtil. The fragment owns a sale CountDownTimer and a CompositeDisposable,
 * both released in onDestroyView, and initSuperLikes can run only after the first user emission
 * has set userResponse.
 */
package com.meltafen.view.fragment.mainProfile

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.meltafen.R
import com.meltafen.ext.firstPhoto
import com.meltafen.ext.firstTargetArea
import com.meltafen.ext.logEvent
import com.meltafen.ext.photosSorted
import com.meltafen.ext.px
import com.meltafen.ext.setupImage
import com.meltafen.ext.texts
import com.meltafen.databinding.FragmentMainProfileNewBinding
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.ShortCutUtils
import com.meltafen.utils.text.FormatUtils
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.base.observe
import com.meltafen.view.activity.crop.CropImageContract
import com.meltafen.view.activity.crop.asIntentLauncher
import com.meltafen.view.activity.editProfile.viewmodel.EditProfileState
import com.meltafen.view.activity.intro.PhotoStatus
import com.meltafen.view.fragment.dialogs.BenefitsDiffCallback
import com.meltafen.view.fragment.dialogs.BenefitsProfileAdapter
import com.meltafen.view.fragment.fillData.ChoosePhotoDialogFragment
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment
import com.meltafen.view.fragment.mainProfile.viewmodel.MainProfileFragmentViewModel
import com.meltafen.view.fragment.utils.FragmentController
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements OnImageSelectedListener so that a chosen image enters onImageSelected and from there
 * the crop flow.
 */
class MainProfileNewFragment : Fragment(),
    ChoosePhotoDialogFragment.OnImageSelectedListener {

    /**
     * Created in onViewCreated, and any use before that throws, so initBottomSubscriptionTexts and
     * the crop callback depend on the view having been created.
     */
    lateinit var viewModel: MainProfileFragmentViewModel
    /**
     * The single running sale countdown, where null means none has started.
     * initBottomSubscriptionTexts builds a new one only while it is null, and onDestroyView
     * cancels it and clears it.
     */
    var timer: CountDownTimer? = null
    /**
     * Holds the upload subscriptions handed over in onSubscribe. It is cleared, not disposed for
     * good, in onDestroyView, so it stays usable if the view is recreated.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * The latest profile converted from the user entity. It is lateinit, so any reader either
     * checks isInitialized or runs only after the first non-null emission.
     */
    lateinit var userResponse: UserResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflated in onCreateView and reused by every later callback, so it is valid only between
     * onCreateView and onDestroyView.
     */
    private lateinit var binding: FragmentMainProfileNewBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_main_profile_new, container, false
        )
        // Localized text holder that the layout's bindings read, and that onViewCreated reads for
        // the first subscribe button text. onResume rebuilds it.
        binding.texts = MainDialogsFragment.Data(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These are starting texts only, and initBottomSubscriptionTexts overwrites them when
        // onResume runs.
        binding.subscribeButton.text = binding.texts?.snackbar_notifications_reguest_discription
        binding.threeDaysTrialTextView.text = ""
        binding.subscribeButton.setOnClickListener {
            parentActivity()?.showSubscriptionDialog("profile_subscribe_button")
        }
        binding.cardViewSubscribed.setOnClickListener {
            parentActivity()?.showSubscriptionDialog("profile_subscribe_button")
        }
        // The icon is hidden and given an empty listener, so it does nothing on this screen.
        binding.imageViewDebugSettings.visibility = View.GONE
        binding.imageViewDebugSettings.setOnClickListener {
        }
        // All four super-like entry points open the same dialog and pass the same analytics source
        // string.
        binding.cardViewSuperLikeNotSubbed.setOnClickListener {
            parentActivity()?.showSuperLikeDialog("profile_superlikes_button")
        }
        binding.buySuperlikeMainProfileBtn.setOnClickListener {
            parentActivity()?.showSuperLikeDialog("profile_superlikes_button")
        }
        binding.cardViewSuperLikeSubbed.setOnClickListener {
            parentActivity()?.showSuperLikeDialog("profile_superlikes_button")
        }
        binding.buySuperlikeMainProfileBtnSubbed.setOnClickListener {
            parentActivity()?.showSuperLikeDialog("profile_superlikes_button")
        }
        // Opens the photo-source dialog in the child fragment manager with position 0. The chosen
        // image comes back through onImageSelected.
        binding.addPhotoButton.setOnClickListener {
            FragmentController.showChooseSourcePhotoDialogFragment(childFragmentManager, 0)
        }
        // The adapter starts from the subscription flag at view creation. When the flag changes,
        // initSubscriptionRelatedViews swaps its data source using a diff.
        val adapter = BenefitsProfileAdapter(requireActivity(), isSubscribed = BaseActivity.isSubscribed.get())
        binding.recyclerViewBenefits.layoutManager = LinearLayoutManager(requireActivity())
        // Nested scrolling is off so the list scrolls with the surrounding screen rather than on
        // its own.
        binding.recyclerViewBenefits.isNestedScrollingEnabled = false
        binding.recyclerViewBenefits.adapter = adapter
        // This version of the screen is not shown; its settings popup and profile editing are absent.
        binding.settingsClickListener = View.OnClickListener {
        }
        binding.changeProfileClickListener = View.OnClickListener {
        }
        // The view model is scoped to this fragment and built by a factory that wraps the
        // repository singleton over the Room user DAO.
        val userDao = AppDatabase.getInstance(requireContext()).userDao()
        viewModel = ViewModelProvider(
            this,
            MainProfileFragmentViewModel.getViewModelFactory(
                UserRepository.getInstance(
                    userDao
                )
            )
        ).get(MainProfileFragmentViewModel::class.java)

        // distinctUntilChanged drops any emission equal to the previous one, so the UI redraws
        // only when the stored user changes. The refresh spinner is stopped on every emission that
        // is delivered, including null.
        viewModel.userRepository.currentUserLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, { userEntity ->
                binding.profileSwipeContainer.isRefreshing = false
                // A null entity leaves all profile views as they were.
                if (userEntity != null) {
                    userResponse = viewModel.userRepository.convertUserEntityToUserResponse(
                        userEntity
                    )
                    binding.addPhotoButton.visibility = View.GONE
                    // birth is multiplied by 1000 to get milliseconds for Date, so it is read as
                    // seconds. A null birth makes !! throw inside runCatching, which yields an
                    // empty string and leaves the age blank instead of crashing. With a difference
                    // of 25 years the age text becomes ", 25", shown after the name.
                    val age = runCatching {
                        ", " + FormatUtils.getDiffYears(
                            Date(userResponse.birth!! * 1000),
                            Calendar.getInstance().time
                        )
                    }.getOrDefault("")
                    binding.textViewName.text = userResponse.firstName
                    binding.textViewAge.text = age
                    // The phone wins when it is non-blank, then the email, and otherwise the text
                    // is empty.
                    binding.textViewPhoneMail.text = if (userResponse.phone.isNullOrBlank()) {
                        if (userResponse.email.isNullOrBlank()) {
                            ""
                        } else
                            userResponse.email
                    } else
                        userResponse.phone

                    val photos = userResponse.photos
                    // The avatar status comes from the first entry of photosSorted. The banned
                    // check runs first and the moderation checks after it. A moderate, denied or
                    // approved value therefore overwrites what the banned branch set, while any
                    // other moderation value leaves the banned result in place.
                    if (photos != null && photos.isNotEmpty()) {
                        // The spinner is shown here until one of setupImage's callbacks hides it.
                        binding.avatarProgressBarLayout.visibility = View.VISIBLE
                        binding.addPhotoButton.visibility = View.GONE
                        if (photosSorted(userResponse).first().isBanned == true) {
                            // Elevation drops to zero whenever the status overlay is shown, and
                            // returns to 10.px in the approved and no-photo cases.
                            ViewCompat.setElevation(binding.avatarImageView, 0f)
                            binding.relativeLayoutBanned.visibility = View.VISIBLE
                            binding.textViewDenied.text =
                                requireContext().texts("photo_status_info_denied")
                            binding.textViewDenied.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.mark_red
                                )
                            )
                        } else
                            binding.relativeLayoutBanned.visibility = View.GONE
                        val moderation = photosSorted(userResponse).first().moderation
                        if (moderation == PhotoStatus.moderate.toString()) {
                            binding.relativeLayoutBanned.visibility = View.VISIBLE
                            ViewCompat.setElevation(binding.avatarImageView, 0f)
                            binding.textViewDenied.text =
                                requireContext().texts("photo_status_info_moderate")
                            binding.textViewDenied.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.info_text
                                )
                            )
                        } else if (moderation == PhotoStatus.denied.toString()) {
                            ViewCompat.setElevation(binding.avatarImageView, 0f)
                            binding.relativeLayoutBanned.visibility = View.VISIBLE
                            binding.textViewDenied.text =
                                requireContext().texts("photo_status_info_denied")
                            binding.textViewDenied.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.mark_red
                                )
                            )
                        } else if (moderation == PhotoStatus.approved.toString()) {
                            val elevation = 10.px.toFloat()
                            ViewCompat.setElevation(binding.avatarImageView, elevation)
                            binding.relativeLayoutBanned.visibility = View.GONE
                            binding.textViewDenied.text = ""
                        }
                    } else {
                        // With no photos, the add button replaces the spinner and the status
                        // overlay and its text are cleared.
                        binding.avatarProgressBarLayout.visibility = View.GONE
                        binding.addPhotoButton.visibility = View.VISIBLE
                        binding.relativeLayoutBanned.visibility = View.GONE
                        binding.textViewDenied.text = ""
                        val elevation = 10.px.toFloat()
                        ViewCompat.setElevation(binding.avatarImageView, elevation)
                    }
                    // Runs in both branches, with firstPhoto and firstTargetArea taken from the
                    // same userResponse. Both callbacks passed here hide the spinner.
                    setupImage(
                        binding.avatarImageView,
                        requireActivity(),
                        firstPhoto(userResponse),
                        firstTargetArea(userResponse),
                        userResponse.sex,
                        { binding.avatarProgressBarLayout.visibility = View.GONE },
                        { binding.avatarProgressBarLayout.visibility = View.GONE },
                        408
                    )
                    // Super-likes are drawn here only after userResponse has been assigned,
                    // because initSuperLikes reads it.
                    initSuperLikes(BaseActivity.isSubscribed.get())
                }
            })
        // Pushes the settings icon below the top inset. With an inset of 24 px, the top margin
        // becomes 24 + 6.px. Cloning from the current layout keeps every other constraint as it
        // is.
        parentActivity()?.sharedViewModel?.topInsetViewModel?.observe(
            viewLifecycleOwner,
            notifier = { top ->
                val set = ConstraintSet()
                set.clone(binding.container)
                set.setMargin(R.id.image_view_settings, ConstraintSet.TOP, top + 6.px)
                set.applyTo(binding.container)
            }
        )
        // A change in sale usage re-runs the promotion texts and, during a sale, the sale-timer
        // path.
        parentActivity()?.sharedViewModel?.usedSaleLiveData?.observe(
            viewLifecycleOwner,
            notifier = {
                initBottomSubscriptionTexts()
            }
        )
        // Only distinct subscription values reach initSubscriptionRelatedViews, which avoids
        // repeated diffs and shortcut updates.
        parentActivity()?.sharedViewModel?.isSubscribedViewModel?.distinctUntilChanged()
            ?.observe(
                viewLifecycleOwner, notifier = {
                    initSubscriptionRelatedViews(it)
                }
            )
        // Pull to refresh logs an analytics event and asks the view model to reload the profile
        // with the flag set to true. The reloaded user arrives through the LiveData observer
        // above.
        binding.profileSwipeContainer.setOnRefreshListener {
            requireActivity().logEvent(
                "swipe_to_refresh_called",
                bundleOf("swipe" to "profile")
            )
            viewModel.getProfileInfo(requireActivity(), parentFragmentManager, true)
        }
        binding.profileSwipeContainer.setColorSchemeResources(R.color.eden_blue)
        // The spinner starts at 10.px and rests at 50.px from the top, and a 300.px pull is needed
        // to trigger a refresh.
        binding.profileSwipeContainer.setProgressViewOffset(true, 10.px, 50.px)
        binding.profileSwipeContainer.setDistanceToTriggerSync(300.px)

        binding.profileSwipeContainer.isRefreshing = false
        // refreshProfile drives the spinner: Progress shows it and Idle hides it. The user
        // observer also hides it whenever data arrives.
        viewModel.refreshProfile.observe(viewLifecycleOwner, { state ->
            when (state) {
                EditProfileState.Progress -> {
                    binding.profileSwipeContainer.isRefreshing = true
                }
                EditProfileState.Idle -> {
                    binding.profileSwipeContainer.isRefreshing = false
                }
            }
        })
    }

    /**
     * The timer callbacks write to binding, so the timer is cancelled before the view goes away.
     * Setting it to null lets initBottomSubscriptionTexts create a new one for the next view.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Switches the premium banner between sale and regular texts based on the host's isSale, using
     * false when there is no BaseActivity. In sale mode it observes the view model's sale-timer
     * LiveData and starts a countdown from the stored lastSent time. When that window has already
     * passed, it clears the host's sale SKU and rebuilds the subscription views and these texts.
     */
    private fun initBottomSubscriptionTexts() {
        val pa = parentActivity()
        val sale = pa?.isSale() ?: false
        // The trial or timer line is visible only during a sale and only for a user who is not
        // subscribed.
        binding.threeDaysTrialTextView.isVisible = sale && !BaseActivity.isSubscribed.get()
        binding.premiumTitleText.text = requireActivity().texts(
            if (sale)
                "promo_50_subscription_title"
            else
                "subscription_title"
        )
        binding.premiumDescriptionText.text = requireActivity().texts(
            if (sale)
                "promo_50_subscription_description"
            else
                "subscription_banner_description"
        )
        binding.subscribeButton.text = requireActivity().texts(
            if (sale)
                "promo_50_subscription_button"
            else
                "subscription_button"
        )
        if (sale) {
            binding.threeDaysTrialTextView.text = ""
            // Removing earlier observers first keeps repeated calls from onResume and from the
            // sale LiveData from stacking observers on the same owner.
            viewModel.timerSaleViewModel(requireActivity()).removeObservers(viewLifecycleOwner)
            viewModel.timerSaleViewModel(requireActivity())
                .observe(viewLifecycleOwner, { timerSale ->
                    timerSale?.let { timerSaleEntity ->
                        runCatching {
                            // A timer that is already running is kept, and later emissions neither
                            // restart it nor adjust it.
                            if (timer == null) {
                                // sale countdown lasts 30 minutes from the last sent time
                                val oldTimeInMillis =
                                    (timerSaleEntity.lastSent
                                        ?: 0) + 1800000L -
                                            Calendar.getInstance().timeInMillis

                                // When the window has already passed, the sale ends, and the views
                                // are rebuilt from the subscription flag and the texts are set again
                                // without it instead of showing a timer.
                                if (oldTimeInMillis > 0) {
                                    binding.threeDaysTrialTextView.visibility = View.VISIBLE
                                    // timeInMillis counts seconds and drives only the seconds
                                    // field: it drops by one per tick, while minutes come from
                                    // millisUntilFinished. Example: if lastSent was 10 minutes
                                    // ago, oldTimeInMillis is 1200000 and timeInMillis is 1200.
                                    // The first tick's seconds are 1200 % 60 = 0 and the next
                                    // tick's are 59. Minutes truncate, so 1199000 ms shows 19.
                                    var timeInMillis: Long = oldTimeInMillis / 1000
                                    timer?.cancel()
                                    timer = object : CountDownTimer(
                                        oldTimeInMillis,
                                        1000
                                    ) {
                                        // CountDownTimer calls back on the main thread about once
                                        // per second. These callbacks touch binding, so they rely
                                        // on onDestroyView cancelling the timer.
                                        override fun onTick(millisUntilFinished: Long) {
                                            if (millisUntilFinished > 0) {
                                                binding.threeDaysTrialTextView.text = String
                                                    .format(
                                                        requireContext().texts("timer_sale"),
                                                        millisUntilFinished / 60000,
                                                        (timeInMillis % 60)
                                                    )
                                            }
                                            timeInMillis -= 1
                                        }

                                        // The countdown line is hidden when the timer runs out.
                                        override fun onFinish() {
                                            binding.threeDaysTrialTextView.visibility = View.GONE
                                        }
                                    }.start()
                                } else {
                                    // Clearing the host's sale SKU stops
                                    // initSubscriptionRelatedViews from creating shortcuts. The
                                    // call back into initBottomSubscriptionTexts then reads isSale
                                    // again to pick the texts.
                                    parentActivity()?.saleMonth1SkuFromNetWork = null
                                    initSubscriptionRelatedViews(BaseActivity.isSubscribed.get())
                                    initBottomSubscriptionTexts()
                                }
                            }
                        }
                    }
                })
        }

    }

    /**
     * Applies the subscription state to the app shortcuts, the sale timer, the benefits list, the
     * premium and subscribe cards, their click listeners and the super-likes. It is called from
     * the shared subscription LiveData, from onResume, and when the sale window has ended.
     */
    private fun initSubscriptionRelatedViews(isSubscribed: Boolean) {
        // Shortcuts are created only for a user who is not subscribed while the host holds a sale
        // SKU. Every other case removes them.
        if (!isSubscribed && parentActivity()?.saleMonth1SkuFromNetWork != null) {
            ShortCutUtils.createShortCuts(requireContext(), lifecycleScope = lifecycleScope)
        } else {
            ShortCutUtils.removeAllShortCuts(requireContext(), lifecycleScope)
        }
        if (isSubscribed) {
            // Subscribing ends the sale countdown: observers are dropped, the timer is cancelled
            // and the line is hidden. runCatching absorbs failures such as reading
            // viewLifecycleOwner when there is no view.
            runCatching {
                viewModel.timerSaleViewModel(requireActivity()).removeObservers(viewLifecycleOwner)
                timer?.cancel()
                binding.threeDaysTrialTextView.visibility = View.GONE
            }
        }
        (binding.recyclerViewBenefits.adapter as? BenefitsProfileAdapter)?.let { adapter ->
            val oldSource = adapter.dataSource
            // The diff is computed between the old and new lists before the adapter's list is
            // replaced, then dispatched so that only changed rows rebind.
            val newSource = BenefitsProfileAdapter.generateDataSource(requireActivity(), isSubscribed)
            val diff = DiffUtil.calculateDiff(
                BenefitsDiffCallback(
                    oldSource, newSource
                )
            )
            adapter.dataSource = newSource
            diff.dispatchUpdatesTo(adapter)
        }
        binding.premiumView.visibility = if (isSubscribed) View.VISIBLE else View.GONE
        binding.cardViewSubscribed.visibility = if (isSubscribed) View.GONE else View.VISIBLE
        // These listeners replace the ones set in onViewCreated and log an analytics event before
        // opening the dialog.
        binding.cardViewSubscribed.setOnClickListener {
            it.context.logEvent(
                "subscribe_button_profile", null
            )
            parentActivity()?.showSubscriptionDialog("profile_subscribe_button")
        }
        binding.subscribeButton.setOnClickListener {
            it.context.logEvent(
                "subscribe_button_profile", null
            )
            parentActivity()?.showSubscriptionDialog("profile_subscribe_button")
        }
        // userResponse may still be unset if this runs before the first user emission, and
        // initSuperLikes would then throw.
        if (this::userResponse.isInitialized)
            initSuperLikes(isSubscribed)
    }

    /**
     * Shows the super-like count twice, once as a label plus number on the card for users who are
     * not subscribed and once as a bare number on the subscribed card. Only the card matching
     * isSubbed is visible. Requires userResponse to be initialized.
     */
    private fun initSuperLikes(isSubbed: Boolean) {
        binding.superlikeCountTextMainProfile.text =
            requireActivity().texts("profile_widget_superlike_remainder_info") +
                    " ${userResponse.availableSuperlikes}"
        binding.superlikeCountSubbed.text = userResponse.availableSuperlikes.toString()
        binding.cardViewSuperLikeNotSubbed.visibility = if (isSubbed) View.GONE else View.VISIBLE
        binding.cardViewSuperLikeSubbed.visibility = if (isSubbed) View.VISIBLE else View.GONE
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires. A SecurityException opens the settings help, a
     * result that is not cancelled is uploaded, and a cancelled one does nothing.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        val ex = result.error
        if (ex is SecurityException) {
            runCatching {
                FragmentController.showSecurityExceptionSettings(
                    requireActivity(),
                    parentFragmentManager
                )
            }
        } else if (!result.isCanceled) {
            requireActivity().logEvent(
                "signup_photo_change_area",
                null
            )
            runCatching {
                // The photo order is the current photo count, or 0 when the profile is not loaded
                // or has no photos, so the new photo goes after the existing ones. A missing
                // original URI is passed as an empty parsed Uri. onSubscribe shows the progress
                // dialog and registers the disposable, so onDestroyView can clear the upload.
                ErrorProcessUtil.addPhotoToServer(
                    context = requireActivity(),
                    uri = result.originalUri ?: Uri.parse(""),
                    order = (if (::userResponse.isInitialized) userResponse.photos?.size ?: 0 else 0).toString(),
                    cropResult = result,
                    onSuccess = {
                        try {
                            // Dismisses a progress dialog found under this tag in the child
                            // manager, if one is there. If the cast or the dismissal fails, the
                            // error is only printed.
                            childFragmentManager.findFragmentByTag("progress.settings")
                                ?.let { (it as DialogFragment).dismissAllowingStateLoss() }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    },
                    onException = { ex ->
                        try {
                            // The same dismissal runs on failure. The profile is then reloaded
                            // without the refresh flag so the screen shows the server state, and
                            // the exception is handed to processError.
                            childFragmentManager.findFragmentByTag("progress.settings")
                                ?.let { (it as DialogFragment).dismissAllowingStateLoss() }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        Timber
                            .w("Photo couldn't load MainProfileFragment ${ex.message}")
                        viewModel.getProfileInfo(
                            requireActivity(),
                            parentFragmentManager,
                            false
                        )
                        ErrorProcessUtil.processError(
                            activity = requireActivity(),
                            fragmentManager = parentFragmentManager,
                            exception = ex,
                            action = { error ->
                                error?.let {
                                    // Only a non-null parsed error leads to a dialog.
                                    FragmentController.parseAndShowErrorDialog(
                                        requireActivity(), it,
                                        parentFragmentManager
                                    )
                                }
                            })
                    },
                    onSubscribe = {
                        FragmentController.showProgress(childFragmentManager, false)
                        compositeDisposable.add(it)
                    },
                )
            }
        }
    }

    /**
     * Starts cropping the picked image, and position is not used. The launch runs in the
     * fragment's lifecycleScope, so it is cancelled if the fragment is destroyed first. No earlier
     * user photos are passed and the image is treated as not rotated. Out-of-memory errors are
     * ignored, and other failures only dismiss a progress dialog.
     */
    override fun onImageSelected(uri: Uri, position: Int) {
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
                            ?.let { (it as DialogFragment).dismissAllowingStateLoss() }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                },
                rotated = false
            )
        }
    }

    /**
     * Rebuilds the texts and forces a full rebind so that text changes made while away show up. It
     * then reapplies the subscription views and banner texts, which also re-enters the sale timer
     * path.
     */
    override fun onResume() {
        super.onResume()
        binding.texts = MainDialogsFragment.Data(requireContext())
        binding.invalidateAll()
        initSubscriptionRelatedViews(BaseActivity.isSubscribed.get())
        initBottomSubscriptionTexts()
    }

    /**
     * Returns null when the host is not a BaseActivity, so every caller uses safe calls.
     * requireActivity still throws if the fragment is detached.
     */
    private fun parentActivity(): BaseActivity? {
        return if (requireActivity() is BaseActivity) requireActivity() as BaseActivity else null
    }
}
