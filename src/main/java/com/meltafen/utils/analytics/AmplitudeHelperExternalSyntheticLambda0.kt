/*
 * Bundles many small no-argument callbacks into one class: classId picks the branch that invoke()
 * runs, and captured holds the single object that branch casts and works on. A mismatched classId
 * and captured pair fails with ClassCastException at the cast. Branches lazily build the default
 * Amplitude client and Glide request managers, read fragment arguments with fallbacks, reset API
 * paths, close an SSE connection, navigate to confession registration and dismiss dialogs.
 */
package com.meltafen.utils.analytics

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.`AppCompatDelegate$$ExternalSyntheticLambda0`
import androidx.fragment.app.Fragment
import androidx.room.util.DBUtil
import com.adapty.`Adapty$$ExternalSyntheticOutline0`
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeCallbacks
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Utils
import com.bumptech.glide.Glide
import com.meltafen.EdenApplication
import com.meltafen.R
import com.meltafen.ext.`ViewExtKt$$ExternalSyntheticLambda2`
import com.meltafen.repository.remote.interceptors.FlowInterceptor
import com.meltafen.repository.remote.model.response.auth.PhotoObj
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.remote.model.response.auth.`UserResponseExtKt$$ExternalSyntheticLambda3`
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.intro.AuthType
import com.meltafen.view.activity.messages.viewmodel.MessageActivityViewModel
import com.meltafen.view.adapter.likesAdapter.LikeAdapter
import com.meltafen.view.fragment.details.ItsAMatchBlurDialogFragment
import com.meltafen.view.fragment.dialogs.ApiPathSwitcherDialog
import com.meltafen.view.fragment.dialogs.`ApiPathSwitcherDialog$$ExternalSyntheticLambda21`
import com.meltafen.view.fragment.dialogs.LoginTypeModalDialogFragment
import com.meltafen.view.fragment.dialogs.PremiumRulesDialogFragment
import com.meltafen.view.fragment.fillData.ChatOptionsDialogFragment
import com.meltafen.view.fragment.fillData.ConfessionRegistrationFragment
import com.meltafen.view.fragment.fillData.EditPhotoDialogFragment
import com.meltafen.view.fragment.subscribtion.BuyExpressSuperlikeDialogFragment
import com.meltafen.view.fragment.subscribtion.SuccessSubscriptionDialogFragment
import com.meltafen.view.fragment.subscribtion.SuperLikeSuccessDialogFragment
import com.meltafen.ext.clearAllDataBasesAndSharedPrefs
import com.meltafen.ext.setApiPath
import com.meltafen.ext.setApiSSEChatPath
import com.meltafen.ext.setApiSSEProfilePath
import kotlin.random.RandomKt
import kotlinx.coroutines.channels.ProducerScope

/**
 * classId selects the branch in invoke(): 0 through 18 each have their own branch, and any other
 * value falls to the last one, which dismisses a SuperLikeSuccessDialogFragment.
 */
public class `AmplitudeHelper$$ExternalSyntheticLambda0`(@JvmField val classId: Int, @JvmField val captured: Any) : () -> Any? {

    /**
     * The scope argument is ignored; this always builds a branch-7 callback around the view model.
     */
    constructor(scope: ProducerScope<*>, model: MessageActivityViewModel) : this(7, model)

    override fun invoke(): Any? = when(classId) {
        0 -> {
            val application = captured as EdenApplication
            // Locking on the Amplitude class keeps two callers from each creating a client under
            // the same normalized name. The null name resolves to the default instance, which is
            // reused once stored in the instances map.
            val client: AmplitudeClient = synchronized(Amplitude::class.java) {
                val name = Utils.normalizeInstanceName(null)
                val instances = Amplitude.instances
                (instances[name] as AmplitudeClient?) ?: AmplitudeClient(name).also { instances[name] = it }
            }
            val applicationContext = application.applicationContext
            // Initialization runs under the client's own lock, so it does not overlap other
            // synchronized work on the same client.
            synchronized(client) {
                client.initializeInternal(applicationContext)
            }
            // Foreground tracking is registered only once, after the context and API key are set
            if (!client.usingForegroundTracking && client.contextAndApiKeySet()) {
                val callbacks = AmplitudeCallbacks()
                callbacks.clientInstance = client
                client.usingForegroundTracking = true
                application.registerActivityLifecycleCallbacks(callbacks)
            }
            client
        }

        // Branches 1 and 2 both derive a user-agent string from the interceptor's context.
        1 -> DBUtil.buildUserAgent((captured as FlowInterceptor).context)
        2 -> DBUtil.buildUserAgent((captured as FlowInterceptor).context)
        // Branches 3 to 5 return a Glide request manager scoped to a fragment, an activity or a
        // plain context.
        3 -> (captured as androidx.fragment.app.Fragment).let { frag -> Glide.with(frag) }
        4 -> (captured as Activity).let { act -> Glide.getRetriever(act).get(act) }
        5 -> (captured as Context).let { ctx -> Glide.getRetriever(ctx).get(ctx) }
        6 -> {
            (captured as `UserResponseExtKt$$ExternalSyntheticLambda3`).invoke(null)
            Unit
        }
        // runCatching discards any exception from closing or clearing sse, so this branch returns
        // Unit either way.
        7 -> (captured as MessageActivityViewModel).let { model ->
            runCatching {
                model.sse?.close()
                model.sse = null
            }
            Unit
        }
        8 -> (captured as LikeAdapter).let { adapter ->
            adapter.fragment.requireActivity()
            // 36 hours in milliseconds
            129600000L
        }
        // Both missing arguments and a missing key give false.
        9 -> (captured as ItsAMatchBlurDialogFragment).arguments?.getBoolean("inside_message", false) ?: false
        10 -> (captured as View).let { view ->
            val context = view.context
            // Local databases and shared preferences are cleared first, then the API, chat SSE and
            // profile SSE paths are written.
            clearAllDataBasesAndSharedPrefs(context)
            setApiPath(context, "https://app.example/")
            setApiSSEChatPath(context, "https://chat.app.example/")
            setApiSSEProfilePath(context, "https://profile.app.example/")

            // The follow-up callback gets this context and runs on the main thread after 300 ms.
            Handler(Looper.getMainLooper()).postDelayed(
                `AppCompatDelegate$$ExternalSyntheticLambda0`(context, 3),
                300L
            )
            Unit
        }

        11 -> {
            val dialog = captured as ApiPathSwitcherDialog
            // The branch returns the Boolean from postDelayed, which says whether the 900 ms
            // callback was queued.
            Handler(Looper.getMainLooper()).postDelayed(
                `ApiPathSwitcherDialog$$ExternalSyntheticLambda21`(dialog, 4),
                900L
            )
        }

        // A missing bundle, a missing key or a value of another type all fall back to SIGNUP.
        12 -> (captured as LoginTypeModalDialogFragment).arguments
            ?.getSerializable("ARGS_AUTH_TYPE") as? AuthType ?: AuthType.SIGNUP
        13 -> (captured as PremiumRulesDialogFragment).arguments?.getBoolean("ARGS_IS_FROM_EXPRESS", false)
            ?: false

        // As in branch 12, anything that is not a ChatOptionType gives FULL.
        14 -> (captured as ChatOptionsDialogFragment).arguments?.getSerializable("ARGS_CHAT_TYPE") as? ChatOptionsDialogFragment.ChatOptionType
            ?: ChatOptionsDialogFragment.ChatOptionType.FULL
        15 -> {
            val frag = captured as ConfessionRegistrationFragment
            val activity = frag.requireActivity()
            val userDao = `Adapty$$ExternalSyntheticOutline0`.m(AppDatabase.Companion, activity, "userDao")
            // Double-checked creation: the second null check inside the lock stops two threads
            // from both building a repository. The DAO is fetched before the check even when an
            // instance already exists.
            val repository = UserRepository.instance ?: synchronized(UserRepository.Companion) {
                UserRepository.instance ?: UserRepository(userDao).also { UserRepository.instance = it }
            }
            // The local user is read on the calling thread and passed with the fragment to the
            // navigation callback.
            val usr = repository.getLocalUserBlocking(frag.requireActivity())
            RandomKt.navigateSafely(
                frag,
                R.id.confessionRegistrationFragment,
                `ViewExtKt$$ExternalSyntheticLambda2`(frag, 6, usr)
            )
            Unit
        }

        // Returns null when arguments or the photo entry are missing.
        16 -> (captured as EditPhotoDialogFragment).arguments?.getParcelable<PhotoObj>("ARGS_PHOTO")
        17 -> (captured as BuyExpressSuperlikeDialogFragment).arguments?.getParcelable<UserResponse>(
            "subscription.popup.sku.user.user"
        )!!

        18 -> try {
            (captured as SuccessSubscriptionDialogFragment).dismissInternal(false, false)
        } catch (e: Exception) {
            // Exceptions from dismissing are printed and swallowed, so the caller never sees them.
            e.printStackTrace()
        }

        else -> try {
            (captured as SuperLikeSuccessDialogFragment).dismissInternal(false, false)
        } catch (e: Exception) {
            // Same handling as branch 18, applied to the super-like success dialog.
            e.printStackTrace()
        }
    }

}
