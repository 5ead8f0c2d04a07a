/*
 * Shows and dismisses the app's dialog fragments on a caller-supplied FragmentManager, each under
 * a fixed tag. Each show helper first looks up its tag and does nothing when a fragment is already
 * registered there. Most helpers pack their inputs into an argument Bundle and pass the new
 * fragment to showDialogFragment, which adds it in a transaction committed with state loss
 * allowed. The material, progress and report-success dialogs call DialogFragment.show directly
 * instead. hideProgress and showProgress share the "progress.settings" tag, so hideProgress only
 * dismisses a dialog that showProgress registered.
 */
package com.meltafen.view.fragment.utils

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.meltafen.dialogs.PhotoViewerDialogFragment
import com.meltafen.dialogs.ProgressSettingsDialogFragment
import com.meltafen.dialogs.SimpleMaterialDialogFragment
import com.meltafen.dialogs.YourReportWasSentDialogFragment
import com.meltafen.ext.logEvent
import com.meltafen.ext.texts
import com.meltafen.repository.remote.model.ErrorResponse
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.view.fragment.dialogs.PremiumRulesDialogFragment
import com.meltafen.view.fragment.fillData.BlockUserDialogFragment
import com.meltafen.view.fragment.fillData.ChatOptionsDialogFragment
import com.meltafen.view.fragment.fillData.ChoosePhotoDialogFragment
import com.meltafen.view.fragment.fillData.DeleteChatDialogFragment
import com.meltafen.view.fragment.fillData.PhotoRulesDialogFragment
import com.meltafen.view.fragment.fillData.RemoveAccountDialogFragment

object FragmentController {
    @JvmStatic
    fun hideProgress(manager: FragmentManager) {
        // The cast to DialogFragment throws ClassCastException if another fragment type holds the
        // tag; the catch only prints that exception. dismissAllowingStateLoss still works after
        // the host has saved its state.
        try {
            manager.findFragmentByTag("progress.settings")?.let { fragment ->
                (fragment as DialogFragment).dismissAllowingStateLoss()
            }
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    @JvmStatic
    internal fun showBlockUserDialogFragment(
            manager: FragmentManager,
            userId: String,
            userName: String?,
            userPhoto: String?,
            targetArea: String?,
    ) {
        // The elvis binds looser than the trailing let, so the let runs only on a newly built
        // fragment; an existing dialog is left as it is.
        manager.findFragmentByTag(BlockUserDialogFragment::class.java.name)
            ?: BlockUserDialogFragment().apply {
                arguments = bundleOf(
                        "ARGS_USER_ID" to userId,
                        "ARGS_USER_NAME" to userName,
                        "ARGS_USER_PHOTO" to userPhoto,
                        "ARGS_TARGET_AREA" to targetArea,
                )
            }.let {
                showDialogFragment(manager, it, BlockUserDialogFragment::class.java.name)
            }
    }

    @JvmStatic
    internal fun showChatOptionDialogFragment(
            manager: FragmentManager,
            chatOptionType: ChatOptionsDialogFragment.ChatOptionType,
    ) {
        // bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so
        // chatOptionType must be a type that bundleOf can store.
        manager.findFragmentByTag(ChatOptionsDialogFragment::class.java.name)
            ?: bundleOf("ARGS_CHAT_TYPE" to chatOptionType).let { bundle ->
                ChatOptionsDialogFragment().apply {
                    arguments = bundle
                }
            }.let {
                showDialogFragment(manager, it, ChatOptionsDialogFragment::class.java.name)
            }
    }

    @JvmStatic
    internal fun showDeleteChatDialogFragment(
            manager: FragmentManager,
            dialogId: String,
            userName: String?,
            userPhoto: String?,
            targetArea: String?,
    ) {
        manager.findFragmentByTag(DeleteChatDialogFragment::class.java.name)
            ?: DeleteChatDialogFragment().apply {
                arguments = bundleOf(
                        "ARGS_DIALOG_ID" to dialogId,
                        "ARGS_USER_NAME" to userName,
                        "ARGS_USER_PHOTO" to userPhoto,
                        "ARGS_TARGET_AREA" to targetArea,
                )
            }.let {
                showDialogFragment(manager, it, DeleteChatDialogFragment::class.java.name)
            }
    }

    @JvmStatic
    fun showDialogFragment(
        manager: FragmentManager,
        fragment: DialogFragment,
        tag: String?
    ) {
        // When the tag is found, the transaction is never started. commitAllowingStateLoss avoids
        // IllegalStateException after onSaveInstanceState, but an add committed then may be
        // missing after the activity is restored.
        manager.findFragmentByTag(tag) as DialogFragment? ?: manager.beginTransaction().apply {
            add(fragment, tag)
        }.let {
            it.commitAllowingStateLoss()
        }
    }

    @JvmStatic
    fun showMaterialDialog(
        fragmentManager: FragmentManager,
        title: String?,
        message: String?,
        positiveButton: String?,
        cancelButton: String?,
        action: String?
    ) {
        // The also block binds to the new fragment only, so show runs only when no dialog holds
        // "SimpleMaterialDialogFragment#". DialogFragment.show uses a plain commit, which throws
        // after state is saved; the error helpers below wrap their calls in runCatching for that
        // reason.
        fragmentManager.findFragmentByTag("SimpleMaterialDialogFragment#") ?: bundleOf(
            "ARGS_TITLE" to title,
            "ARGS_MESSAGE" to message,
            "ARGS_POSITIVE_BUTTON" to positiveButton,
            "ARGS_CANCEL_BUTTON" to cancelButton,
            "ARGS_ACTION" to action
        ).let { bundle ->
            SimpleMaterialDialogFragment().apply {
                arguments = bundle
                isCancelable = true
            }
        }.also {
            it.show(fragmentManager, "SimpleMaterialDialogFragment#")
        }
    }

    @JvmStatic
    fun showPhotoRules(
        context: Context?,
        manager: FragmentManager
    ) {
        // logEvent sits inside run, so the analytics event fires only when a new rules dialog is
        // created, not on repeated calls while one is open.
        manager.findFragmentByTag(PhotoRulesDialogFragment::class.java.name) ?: run {
            logEvent(context, "signup_photo_recommendations", null)
            val bundle = Bundle()
            val fragment = PhotoRulesDialogFragment()
            fragment.arguments = bundle
            showDialogFragment(manager, fragment, PhotoRulesDialogFragment::class.java.name)
        }
    }

    @JvmStatic
    fun showPhotoViewer(
        fragmentManager: FragmentManager, userResponse: UserResponse, position: Int
    ) {
        (fragmentManager.findFragmentByTag("popup.photo.viewer") as? PhotoViewerDialogFragment ?: let {
            PhotoViewerDialogFragment()
        }).apply {
            arguments = bundleOf(
                "popup.photo.args.pos" to position,
                "popup.photo.args.user" to userResponse
            )
        }.also {
            showDialogFragment(fragmentManager, it, "popup.photo.viewer")
        }
    }

    @JvmStatic
    fun showPremiumRules(
        manager: FragmentManager,
        superlikesCount: Int,
        isSale: Boolean,
        purchases: Boolean,
        isFromExpress: Boolean
    ) {
        (manager.findFragmentByTag(PremiumRulesDialogFragment::class.java.name) as? PremiumRulesDialogFragment ?: let {
            // Same reuse pattern as showPhotoViewer: a found PremiumRulesDialogFragment gets fresh
            // arguments, and only a new instance is added.
            PremiumRulesDialogFragment()
        }).apply {
            arguments = bundleOf(
                "ARGS_SUPERLIKES_COUNT" to superlikesCount,
                "ARGS_IS_SALE" to isSale,
                "ARGS_PURCHASES" to purchases,
                "ARGS_IS_FROM_EXPRESS" to isFromExpress
            )
        }.also {
            showDialogFragment(manager, it, PremiumRulesDialogFragment::class.java.name)
        }
    }

    @JvmStatic
    fun showChooseSourcePhotoDialogFragment(manager: FragmentManager, position: Int) {
        manager.findFragmentByTag(ChoosePhotoDialogFragment::class.java.name)
            ?: ChoosePhotoDialogFragment().apply {
                // The argument key comes from ChoosePhotoDialogFragment.ARG_POSITION, so this key
                // and the one read by that class are always the same string.
                arguments = bundleOf(ChoosePhotoDialogFragment.ARG_POSITION to position)
            }.let {
                showDialogFragment(manager, it, ChoosePhotoDialogFragment::class.java.name)
            }
    }

    @JvmStatic
    fun showProgress(manager: FragmentManager, isInvisible: Boolean = false) {
        // runCatching discards any failure, including show throwing after state is saved, so a
        // progress dialog may silently not appear.
        kotlin.runCatching {
            val tag = "progress.settings"
            manager.findFragmentByTag(tag) ?: kotlin.run {
                val bundle = Bundle()
                // "isinvisible" is the argument key read from the progress dialog's arguments; it
                // defaults to false through the parameter default.
                bundle.putBoolean("isinvisible", isInvisible)

                val fragment =  ProgressSettingsDialogFragment()
                fragment.arguments = bundle
                // isCancelable is true, so the user can dismiss the progress dialog; hideProgress
                // still dismisses it through the same tag.
                fragment.isCancelable = true
                fragment.show(manager, tag)
            }
        }
    }

    @JvmStatic
    internal fun showRemoveAccountDialog(manager: FragmentManager) {
        manager.findFragmentByTag(RemoveAccountDialogFragment::class.java.name)
            ?: RemoveAccountDialogFragment().apply {
                // An empty Bundle is still set, so the dialog's arguments are non-null.
                arguments = bundleOf()
            }.let {
                showDialogFragment(manager, it, RemoveAccountDialogFragment::class.java.name)
            }
    }

    @JvmStatic
    fun showReportSuccessDialog(
        manager: FragmentManager,
        isReport: Boolean,
        name: String?,
        isUserBlocked: Boolean
    ) {
        // Close an open report or feedback dialog before showing the confirmation
        kotlin.runCatching {
            manager.findFragmentByTag("report.dialog.fragment")?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
            manager.findFragmentByTag("feedback.dialog.fragment")?.let {
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
       // This tag differs from the report and feedback tags dismissed above, so the confirmation
       // is not removed along with them.
       val tag = "report.success_dialog.fragment"
        manager.findFragmentByTag(tag) ?: bundleOf(
            "ARGS_IS_REPORT" to isReport,
            "ARGS_NAME" to name,
            "ARGS_USER_BLOCKED" to isUserBlocked,
        ).let { bundle ->
            YourReportWasSentDialogFragment().apply {
                arguments = bundle
            }
        }.also {
            // show runs only when no fragment holds the success tag, because also binds to the
            // newly built fragment.
            it.show(manager, tag)
        }
    }

    @JvmStatic
    fun showSecurityExceptionSettings(
        context: Context,
        fragmentManager: FragmentManager
    ) {
       // The action string is passed to the dialog as ARGS_ACTION so that its button handling can
       // tell this case apart from other material dialogs.
       showMaterialDialog(
           fragmentManager = fragmentManager,
            title = context.texts("download_photo_error_dialog_title"),
            message = context.texts("android_access_all_permissions_dialog_info"),
            positiveButton = context.texts("settings"),
            cancelButton = context.texts("cancel_button"),
           action =  "SECURITY_EXCEPTION_ACTION"
        )
    }

    fun parseAndShowErrorDialog(context: Context?,
                                errorResponse: ErrorResponse,
                                manager: FragmentManager) {


        // A null title or body becomes an empty string before text lookup. Empty button labels and
        // action are passed through, and runCatching discards any exception from the lookup or
        // from show.
        kotlin.runCatching {
            showMaterialDialog(
                fragmentManager = manager,
                title = context.texts(errorResponse.title ?: ""),
                message = context.texts(errorResponse.body ?: ""),
                positiveButton = "",
                cancelButton = "",
                action = ""
            )
        }
    }

    fun showErrorNotFoundDialog(context: Context,
                              fragmentManager: FragmentManager) {

        kotlin.runCatching {
            // Both texts are fixed keys for a shared profile that is deleted or banned; failures
            // are discarded as in parseAndShowErrorDialog.
            showMaterialDialog(
                    fragmentManager = fragmentManager,
                    title = context.texts("sharing_profile_open_error_delete_or_banned_title"),
                    message = context.texts("sharing_profile_open_error_delete_or_banned_discription"),
                    positiveButton = "",
                    cancelButton = "",
                    action = ""
            )
        }
    }
}
