/*
 * Shows a full-screen dialog with a photo loaded from a URL over a blurred background, plus a
 * moderation banner. onViewCreated reads the photo URL, preview URL and status from the arguments,
 * then subscribes to the current user lookup. When the user arrives on the main thread, it loads
 * both images with Glide and shows or hides the banner for that status. The subscription's
 * Disposable is collected in compositeDisposable and cleared in onDestroyView, so all UI work must
 * stay inside onViewCreated's callback, which runs after the views are bound.
 */
package com.meltafen.view.fragment.dialogs

import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.meltafen.R
import com.meltafen.ext.texts
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.fillData.Gender
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PhotoFragment : DialogFragment() {

    private lateinit var imageView: ImageView
    private lateinit var imageViewPreview: ImageView
    private lateinit var relativeLayoutBanned: ViewGroup
    private lateinit var textViewDenied: TextView

    private var url: String? = null
    private var urlPreview: String? = null
    /**
     * Falls back to moderate when the arguments carry no status, so the banner is shown by
     * default.
     */
    private var photoStatus: PhotoStatus = PhotoStatus.moderate

    /**
     * Created on first use, which is the subscription in onViewCreated; clear() leaves it reusable
     * if the view is created again.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog frame so the layout from dialog_photo fills the themed
        // window.
        setStyle(STYLE_NO_FRAME, R.style.Theme_EdenAndroid_ShowAvatarDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_photo, container, false)
    }

    override fun onDestroyView() {
        // Cleared before super so a user lookup still in flight cannot touch views that are being
        // destroyed.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.also { dialog ->
            dialog.window?.also { window ->
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                window.apply {
                    statusBarColor = Color.WHITE
                    // Below API 26 only the light status bar flag and white status bar apply; from
                    // API 26 the flags are replaced by both light flags and the navigation bar is
                    // also made white.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        navigationBarColor = Color.WHITE
                        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                }
            }
        }
        arguments?.also { bundle ->
            url = bundle.getString("bundle_key_photo_url")
            // The safe cast turns a missing key or a value of another type into null, which then
            // becomes moderate.
            photoStatus =
                (bundle.getSerializable("bundle_is_denied_photo_url") as? PhotoStatus) ?: PhotoStatus.moderate
            urlPreview = bundle.getString("bundle_key_photo_preview_url")
        }
        imageViewPreview = view.findViewById(R.id.dialog_photo_iv_preview)
        relativeLayoutBanned = view.findViewById(R.id.dialog_photo_rl_banned)
        view.findViewById<View>(R.id.dialog_photo_iv_close) as ImageView
        // This first text is a default; the status branch in the user callback sets the text again
        // once the user loads.
        textViewDenied = view.findViewById<TextView>(R.id.dialog_photo_tv_denied).apply {
            text = texts(requireContext(), "moderation_denied")
        }
        imageView = view.findViewById(R.id.dialog_photo_iv)
        // Any touch on the root view closes the dialog, and returning true consumes the event.
        view.setOnTouchListener { _, _ ->
            dismiss()
            true
        }

        UserRepository.getInstance(AppDatabase.getInstance(requireContext()).userDao()).getCurrentUserSingle(requireContext())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->

                    val gender = user.sex

                    Glide.with(this)
                        .load(url)
                        .centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(
                            if (gender == Gender.MALE.serverField) {
                                R.drawable.placeholder_photo_f
                            } else {
                                R.drawable.placeholder_photo_m
                            }
                        )
                        .into(imageView)

                    // Blur the preview on API 31+, otherwise fall back to a random pre-blurred drawable
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // A 20-pixel blur on both axes with MIRROR edges is applied to the view
                        // itself, so the preview URL is loaded unblurred and blurred at draw time.
                        imageViewPreview.setRenderEffect(RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.MIRROR))

                        // Each branch yields a request builder, and the centerInside, cache and
                        // into calls after the else apply to whichever branch ran.
                        Glide.with(this)
                            .load(urlPreview)
                    } else {
                        Glide.with(this)
                            .load(
                                runCatching {
                                    // If the random index lookup throws, runCatching falls back to
                                    // the single R.drawable.blur resource.
                                    UserRepository.arrayBlurs[UserRepository.getRandomBlur()]
                                }.getOrDefault(
                                    R.drawable.blur
                                )
                            )
                    }.centerInside()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(imageViewPreview)

                    // The moderate and denied statuses show the banner with their own text, while
                    // approved hides it entirely.
                    when (photoStatus) {
                        PhotoStatus.moderate -> {
                            relativeLayoutBanned.visibility = View.VISIBLE
                            textViewDenied.text = texts(requireContext(), "moderation_moderate")
                        }
                        PhotoStatus.denied -> {
                            relativeLayoutBanned.visibility = View.VISIBLE
                            textViewDenied.text = texts(requireContext(), "moderation_denied")
                        }
                        PhotoStatus.approved -> {
                            relativeLayoutBanned.visibility = View.GONE
                        }
                    }

                },
                {
                },
                {
                },
                {
                    // Receives the Disposable at subscription time, which is what lets
                    // onDestroyView cancel this lookup.
                    compositeDisposable.add(it)
                }
            )
    }

    @Keep
    enum class PhotoStatus {
        @Keep denied, @Keep moderate, @Keep approved
    }
}
