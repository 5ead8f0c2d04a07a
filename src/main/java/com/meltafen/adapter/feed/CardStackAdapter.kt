/*
 * Binds a list of user profiles into swipeable cards. Each card has an image pager, profile text,
 * interest chips, an online status and a time-limited new-user badge. The fields users, taps,
 * currentUserTaps and onlineEntities are set from outside and only read during binding. The badge
 * length and wording come from one A/B-test preference read once in init. Interest chips are
 * posted to a main-thread Handler with the holder's chip group as the token, so each bind cancels
 * the chips still pending for that holder before queuing its own.
 */
package com.meltafen.adapter.feed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.HandlerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.TapChipRunnable

import com.meltafen.R
import com.meltafen.dialogs.InfoButtonListener
import com.meltafen.repository.remote.model.response.auth.OnlineStatus
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.remote.model.response.taps.InterestTap
import com.meltafen.repository.room.entity.OnlineEntity
import com.meltafen.utils.shared_preference.AbTestNewUserNameType
import com.meltafen.utils.view.NextImageListener
import com.meltafen.view.activity.fillData.Gender
import com.meltafen.view.adapter.imageAdapter.ImagesRecyclerAdapter
import com.meltafen.view.custom.circleindicator.CircleIndicator
import com.google.android.material.chip.ChipGroup
import com.google.gson.internal.TapComparator
import com.yalantis.ucrop.NoOpClickListener
import com.yalantis.ucrop.PreviousImageListener

import io.reactivex.Single

import java.util.Calendar

import com.meltafen.ext.photosSorted
import com.meltafen.ext.px
import com.meltafen.ext.texts

class CardStackAdapter(
    val activity: AppCompatActivity,
    val oppositeSex: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Drives getItemCount; assigning it does not notify the adapter by itself.
     */
    var users = emptyList<UserResponse>()
    /**
     * Null and empty mean different things here: when no chips match, the chip group is hidden
     * only if this is non-null, and its visibility is left as it was while this is null.
     */
    var taps: List<InterestTap>? = null
    /**
     * Ids of the viewing user's own taps, used to flag chips both users share.
     */
    var currentUserTaps: List<String>? = null
    var onlineEntities: List<OnlineEntity>? = null
    /**
     * 36 h = 129,600,000 ms, passed to getOnlineStatus as the online-today window.
     */
    val onlineTodayDuration = 36L * 60 * 60 * 1000
    val newUserBadgeDuration: Long
    val newUserBadgeType: AbTestNewUserNameType
    val handler = Handler(Looper.getMainLooper())

    init {
        val prefs = activity.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
        // The baseline group gets a negative duration, which disables the new-user badge
        val days = when (prefs.getString(
            "AB_TEST_NEW_USER_BADGE_NAME",
            AbTestNewUserNameType.BASELINE.id
        ) ?: AbTestNewUserNameType.BASELINE.id) {
            AbTestNewUserNameType.BASELINE.id -> -1
            else -> 5
        }
        // The non-baseline case gives 5 × 86,400,000 = 432,000,000 ms. Baseline gives -86,400,000,
        // which the > 0 check in onBindViewHolder rejects.
        val badgeDurationMillis = days.toLong() * 24 * 60 * 60 * 1000
        newUserBadgeDuration = runCatching {
            badgeDurationMillis
        }.getOrDefault(-1L)
        // The same preference key is read again to pick the badge wording; an id matching no entry
        // falls back to BASELINE.
        val badgeTypeId = activity.getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
            .getString("AB_TEST_NEW_USER_BADGE_NAME", AbTestNewUserNameType.BASELINE.id)
            ?: AbTestNewUserNameType.BASELINE.id
        newUserBadgeType = AbTestNewUserNameType.entries.find { it.id == badgeTypeId }
            ?: AbTestNewUserNameType.BASELINE
    }

    override fun getItemCount(): Int = users.size

    /**
     * Every view reference is looked up once per holder here. Binding then only updates the views,
     * and it reads these lateinit fields, so they must all be set first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item, parent, false)
        return ViewHolder(view).apply {
            leftView = view.findViewById(R.id.left_image_switch)
            rightView = view.findViewById(R.id.right_image_switch)
            cardView2 = view.findViewById(R.id.cardView2)
            textViewAge = view.findViewById(R.id.textViewAge)
            aboutTextView = view.findViewById(R.id.aboutTextView)
            chipGroup = view.findViewById(R.id.tapGroupView)
            textViewName = view.findViewById(R.id.textViewName)
            textViewCity = view.findViewById(R.id.textViewCity)
            indicator = view.findViewById(R.id.indicator)
            viewPager = view.findViewById(R.id.viewPager_item)
            gradientTop = view.findViewById(R.id.top_gradient_indicator)
            infoButton = view.findViewById(R.id.infoButton)
            onlineTextView = view.findViewById(R.id.textViewOnline)
            onlineTextTodayView = view.findViewById(R.id.textViewOnlineToday)
            newUserBadgeFrame = view.findViewById(R.id.new_user_badge_frame)
            textViewNewUserBadge = view.findViewById(R.id.text_view_new_user_badge)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        val user = users[position]
        // The city shows only when both parts are non-blank, for example "Lyon (France)";
        // otherwise the field is cleared so a recycled holder shows no old value.
        if (!user.city.isNullOrBlank() && !user.country.isNullOrBlank()) {
            vh.textViewCity.text = String.format("%s (%s)", user.city ?: "", user.country ?: "")
        } else {
            vh.textViewCity.text = ""
        }
        vh.textViewName.text = String.format("%s", user.firstName)
        vh.textViewAge.text = Single.realAgeText(user)
        vh.cardView2.tag = "taps"
        vh.infoButton.setOnClickListener(InfoButtonListener(this, user, vh))
        val images = photosSorted(user)
        val adapter = ImagesRecyclerAdapter(activity, images, oppositeSex, false)
        // The pager always restarts on the first photo, and swiping is off. Paging happens only
        // through the left and right tap zones wired below.
        vh.viewPager.offscreenPageLimit = 1
        vh.viewPager.adapter = adapter
        vh.viewPager.currentItem = 0
        vh.viewPager.isUserInputEnabled = false
        val count = images.size
        // With one photo or none, the tap zones get no-op listeners, which replace the ones left
        // by an earlier multi-photo bind.
        if (count > 1) {
            vh.gradientTop.visibility = View.VISIBLE
            vh.indicator.setViewPager(vh.viewPager, 64)
            vh.indicator.visibility = View.VISIBLE
            vh.leftView.setOnClickListener(PreviousImageListener(vh))
            vh.rightView.setOnClickListener(NextImageListener(vh, images))
        } else {
            vh.gradientTop.visibility = View.INVISIBLE
            vh.leftView.setOnClickListener(NoOpClickListener())
            vh.rightView.setOnClickListener(NoOpClickListener())
            vh.indicator.visibility = View.GONE
        }
        // The info button is 44 .px on screens Room.isSmall reports as small, else 48 .px.
        val buttonSizePx = if (Room.isSmall(activity)) {
            44.px
        } else {
            48.px
        }
        (vh.infoButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = buttonSizePx
            width = buttonSizePx
        }.also {
            vh.infoButton.layoutParams = it
        }
        val aboutText: String? = user.aboutMe
        vh.aboutTextView.text = aboutText
        // The text is set either way; only visibility depends on the text not being blank.
        if (!user.aboutMe.isNullOrBlank()) {
            vh.aboutTextView.visibility = View.VISIBLE
            vh.aboutTextView.text = user.aboutMe
        } else {
            vh.aboutTextView.visibility = View.GONE
        }
        // From every tap list, keep the taps whose id appears in the user's userTaps; null lists
        // count as empty.
        val allTaps = taps.orEmpty()
            .flatMap { tapList ->
                tapList.taps.orEmpty().mapNotNull { tap ->
                    if (user.userTaps?.contains(tap.id) == true) tap else null }
            }
        val chipGroup = vh.chipGroup
        // Old chips are cleared first since the holder may carry chips from a previous user, and
        // the chips still pending from that user's bind are dropped.
        handler.removeCallbacksAndMessages(chipGroup)
        chipGroup.removeAllViews()
        if (allTaps.isNotEmpty()) {
            chipGroup.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(activity)
            // Shared taps get intersects set to true on the tap objects themselves. The flag is
            // only ever set here, never cleared.
            allTaps.map { tap ->
                if (currentUserTaps?.contains(tap.id) == true) tap.intersects = true
                tap
            }.sortedWith(TapComparator()).take(7).forEachIndexed { index, tap ->
                // Chips are added one after another with a short stagger
                val delay = index * 50L
                // Runnables are posted with the chip group as their token, so a rebind of the
                // holder cancels the ones still pending.
                HandlerCompat.postDelayed(handler, TapChipRunnable(this, inflater, chipGroup, tap), chipGroup, delay)
            }
        } else if (taps != null) {
            // Known tap data but no matches for this user hides the group entirely.
            chipGroup.visibility = View.GONE
        }
        // No matching entity passes a null onlineAt to getOnlineStatus.
        val onlineEntity = onlineEntities?.find { oe -> oe.id == user.id }
        val onlineStatus = Single.getOnlineStatus(activity, onlineEntity?.onlineAt, onlineTodayDuration)
        // Every branch sets both labels' text and visibility, so a recycled holder keeps no
        // earlier status. INVISIBLE keeps the labels' layout space.
        when (onlineStatus) {
            OnlineStatus.ONLINE -> {
                val text = texts(activity, onlineStatus.text)
                vh.onlineTextView.visibility = View.VISIBLE
                vh.onlineTextTodayView.visibility = View.INVISIBLE
                vh.onlineTextTodayView.text = ""
                vh.onlineTextView.text = text
            }

            OnlineStatus.ONLINE_TODAY -> {
                vh.onlineTextView.visibility = View.INVISIBLE
                vh.onlineTextTodayView.visibility = View.VISIBLE
                val text = texts(activity, onlineStatus.text)
                vh.onlineTextView.text = ""
                vh.onlineTextTodayView.text = text
            }

            OnlineStatus.OFFLINE -> {
                vh.onlineTextView.text = ""
                vh.onlineTextTodayView.text = ""
                vh.onlineTextView.visibility = View.INVISIBLE
                vh.onlineTextTodayView.visibility = View.INVISIBLE
            }
        }

        val now = Calendar.getInstance().timeInMillis

        // createdAt is in seconds, hence × 1000. A user created at 1,700,000,000 s keeps the badge
        // until 1,700,000,000,000 + 432,000,000 ms. Baseline's negative duration fails the first
        // check.
        val newUserBadgeVisible =
            newUserBadgeDuration > 0 &&
                    user.createdAt != null &&
                    (user.createdAt ?: 0L) * 1000 + newUserBadgeDuration > now

        if (newUserBadgeVisible) {
            // The wording is chosen by comparing oppositeSex with the male server field; any other
            // value takes the female constant.
            val value = if (oppositeSex == Gender.MALE.serverField) {
                newUserBadgeType.maleConst
            } else {
                newUserBadgeType.femaleConst
            }
            vh.newUserBadgeFrame.visibility = View.VISIBLE
            vh.textViewNewUserBadge.text = texts(activity, value)
        } else {
            vh.newUserBadgeFrame.visibility = View.GONE
            vh.textViewNewUserBadge.text = ""
        }
    }

    /**
     * Every field is lateinit and set in onCreateViewHolder; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var aboutTextView: TextView
        lateinit var cardView2: ViewGroup
        lateinit var chipGroup: ChipGroup
        lateinit var gradientTop: View
        lateinit var indicator: CircleIndicator
        lateinit var infoButton: ImageView
        lateinit var leftView: View
        lateinit var newUserBadgeFrame: View
        lateinit var onlineTextTodayView: TextView
        lateinit var onlineTextView: TextView
        lateinit var rightView: View
        lateinit var textViewAge: TextView
        lateinit var textViewCity: TextView
        lateinit var textViewName: TextView
        lateinit var textViewNewUserBadge: TextView
        lateinit var viewPager: ViewPager2
    }
}
