/*
 * A bottom sheet of environment and test settings. It switches the backend base paths, toggles
 * flags stored in shared preferences, edits an Adapty test attribute, sets a token, shares a log
 * file and shows identifiers to copy. All wiring happens in onCreateView, which inflates the
 * data-bound layout and assigns the listeners the layout calls. Environment switches go through
 * testInit, which calls the target's init endpoint; only when that succeeds does it clear local
 * data, write the new paths and post an ApiPathSwitcherRunnable that restarts the process. Network
 * requests are held in a CompositeDisposable that is cleared in onDestroyView, and their errors go
 * to ApiPathSwitcherCallback.
 */
package com.meltafen.view.fragment.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.meltafen.R
import com.meltafen.adapty.AdaptyIntegration
import com.meltafen.ext.clearAllDataBasesAndSharedPrefs
import com.meltafen.ext.copyToClipboard
import com.meltafen.ext.setApiPath
import com.meltafen.ext.setApiSSEChatPath
import com.meltafen.ext.setApiSSEProfilePath
import com.meltafen.ext.setToken
import com.meltafen.databinding.FragmentDialogApiPathBinding
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.utils.shared_preference.SharedPreferenceController
import com.meltafen.view.activity.base.showPromoCodeBanner
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.installations.FirebaseInstallations
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Every listener below reaches the host through requireActivity or requireContext, which throw
 * IllegalStateException once the fragment is detached, so each one expects the fragment to still
 * be attached when it fires.
 */
@SuppressLint("SetTextI18n", "UnsafeOptInUsageError")
class ApiPathSwitcherDialog: BottomSheetDialogFragment() {

    /**
     * Holds the log file from its creation on the IO coroutine until the FileProvider lookup on
     * the main thread; each save replaces it.
     */
    val writeFile: AtomicReference<File> = AtomicReference()

    /** The init and feed refresh requests, dropped when the sheet's view goes away. */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is built, which happens
        // after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    @SuppressLint("StringFormatMatches")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment has already built the dialog when onCreateView runs, so the window is
        // normally present here; resize mode shrinks the sheet when the keyboard opens rather than
        // covering the fields.
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val window = this.dialog?.window
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window?.statusBarColor = Color.WHITE
        // The light navigation bar flag needs API 26, so only there is the navigation bar whitened
        // and both light flags set together, replacing the value assigned just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window?.navigationBarColor = Color.WHITE
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        // Runs once the sheet is shown and measured, so bottomSheet.height is its real height.
        // Using it as the peek height, expanding the sheet and skipping the collapsed state opens
        // the whole sheet at once, and a drag down hides it.
        this.dialog?.setOnShowListener {
            try {
                val bottomSheetDialog: BottomSheetDialog = this.dialog as BottomSheetDialog
                // The !! throws if the Material sheet container is missing; the catch below only
                // prints the error, and the sheet keeps its default behaviour.
                val bottomSheet: FrameLayout = bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
                val coordinator = bottomSheet.parent as CoordinatorLayout
                BottomSheetBehavior.from(bottomSheet).peekHeight = bottomSheet.height
                coordinator.parent.requestLayout()
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                BottomSheetBehavior.from(bottomSheet).isHideable = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Inflated without attaching to the container; binding.root is returned at the end, and
        // the layout invokes the listeners assigned to the binding below.
        val binding = DataBindingUtil.inflate<FragmentDialogApiPathBinding>(
            inflater,
            R.layout.fragment_dialog_api_path, container, false
        )
        val currentText = resources.getString(R.string.current_endvironment_is)
        with(binding.switchIgnoreSale){
            val sharedPref = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE)
            // Starts from the stored IGNORE_SALE value, so it can be turned off again.
            isChecked = sharedPref.getBoolean("IGNORE_SALE", false)
            // Any change stores the flag with apply() and then posts runnable kind 0, which
            // restarts the app 300 ms later with the value already stored.
            setOnCheckedChangeListener { _, value ->
                val sharedPref = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE)
                with(sharedPref.edit()) {
                    putBoolean("IGNORE_SALE" , value)
                    apply()
                }
                Handler(Looper.getMainLooper()).postDelayed(
                    ApiPathSwitcherRunnable(this@ApiPathSwitcherDialog, 0), 300)
            }
        }

        with(binding.switchToastAdapty){
            // This flag lives in eden_settings, not settings. It defaults to true when absent, and
            // changing it triggers no restart.
            isChecked = requireActivity().getSharedPreferences("eden_settings", Context.MODE_PRIVATE).getBoolean("SWITCH_SHOW_ADAPTY_NOTIF", true)
            setOnCheckedChangeListener { _, newValue ->
                val sharedPref = requireActivity().getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
                with (sharedPref.edit()) {
                    putBoolean("SWITCH_SHOW_ADAPTY_NOTIF", newValue)
                    apply()
                }
            }
        }

        with(binding.switchFasterFeedTimeout){
            val sharedPref = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE)
            // Defaults to false. Turning it off only stores false; turning it on also refills the
            // swipe counter and resets the timer limit.
            isChecked = sharedPref.getBoolean("API_SWITCHER_FASTER_FEED", false)
            setOnCheckedChangeListener { _, value ->
                val settingsPref = requireActivity().getSharedPreferences("settings", Context.MODE_PRIVATE)
                with(settingsPref.edit()) {
                    putBoolean("API_SWITCHER_FASTER_FEED", value)
                    apply()
                }
                if (value) {
                    with(requireContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()) {
                        // runCatching { 1 } cannot fail, so the divisor is always 1 and
                        // swipe_counter is set to 200 / 1 = 200.
                        putInt("swipe_counter", 200 / runCatching { 1 }.getOrDefault(1))
                        apply()
                    }
                    SettingsRepository.getInstance(AppDatabase.getInstance(requireContext()).settingsDao())
                        .resetTimerLimit(requireContext())
                }
            }
        }

        // getString returns the empty default when the key is absent, so the !! holds here; an
        // empty value makes the label below show the prod URL.
        val savedPath = requireContext().getSharedPreferences(
            "eden_settings",
            Context.MODE_PRIVATE).getString("SAVE_API_PATH", "")!!

        binding.currentEnvTextView.text = currentText + " " +
                (if (savedPath == "") "https://prod.example/" else savedPath)

        // Creates an empty text file in the external cache and offers it through a share chooser.
        // File work runs on Dispatchers.IO and the intent is built on Dispatchers.Main. Any
        // exception on either side ends in the Failed to save toast.
        binding.saveSessionLogs = View.OnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // АХТУНГ!!! Тут создается и пишется файл!!!
                    val fileName = Calendar.getInstance().timeInMillis.toString() + ".txt"
                    val file =
                        File(requireActivity().externalCacheDir, fileName)

                    if (file.exists())
                        file.delete()
                    // The later steps read the file back through writeFile, not through the local
                    // variable.
                    writeFile.lazySet(file)

                    // Only an empty string is written, so the shared file has zero length; use
                    // closes the writer even if the write throws.
                    val written = runCatching {
                        writeFile.get().bufferedWriter().use { out ->
                            out.write("")
                        }
                    }
                    // On failure the exception is printed and getOrThrow rethrows it, which sends
                    // control to the outer catch and its toast.
                    if (written.isFailure) {
                        written.exceptionOrNull()?.printStackTrace()
                        written.getOrThrow()
                    } else {
                        withContext(Dispatchers.Main) {
                            val activity = requireActivity()
                            // The authority is the package name plus .fileprovider. getUriForFile
                            // throws IllegalArgumentException when the file lies outside the
                            // provider's configured paths, and that exception also reaches the
                            // outer catch.
                            val uri = FileProvider.getUriForFile(
                                activity,
                                activity.packageName + ".fileprovider",
                                writeFile.get())
                            val shareContext = context
                            val uris = listOf(uri)

                            // Resolve the MIME type of the log file for the share intent
                            var mimeType = ""
                            val mimeContext = context
                            if (mimeContext != null) {
                                // FileProvider URIs have the content scheme, so this branch asks
                                // the resolver, and FileProvider answers from the file extension:
                                // text/plain for .txt.
                                val type = if (uri.scheme == "content") {
                                    mimeContext.contentResolver.getType(uri)
                                } else {
                                    val safeUrl = Regex("[^a-zA-Z0-9.-]")
                                        .replace(uri.toString().replace(" ", ""), "_")
                                    val extension = MimeTypeMap.getFileExtensionFromUrl(safeUrl)
                                    MimeTypeMap.getSingleton()
                                        .getMimeTypeFromExtension(extension!!.lowercase(Locale.ROOT))
                                }
                                if (type != null) {
                                    mimeType = type
                                }
                                Timber.d("Resolved MIME type for uri %s is %s", uri, mimeType)
                            }

                            Timber.d("SF: shareFiles() called")
                            // A file-scheme URI is turned into a FileProvider content URI, and
                            // other URIs pass through unchanged. A conversion that throws is
                            // logged and left out, and a file URI without a path is dropped.
                            if (shareContext != null) {
                                val contentUris = ArrayList<Uri>()
                                for (item in uris) {
                                    runCatching {
                                        if (item.scheme == "file") {
                                            item.path?.let { path ->
                                                FileProvider.getUriForFile(
                                                    shareContext,
                                                    shareContext.packageName + ".fileprovider",
                                                    File(path))
                                            }
                                        } else {
                                            item
                                        }
                                    }.onFailure { e ->
                                        Timber.e(e)
                                    }.getOrNull()?.let { contentUri ->
                                        contentUris.add(contentUri)
                                    }
                                }
                                val intent = Intent()
                                // One URI gives ACTION_SEND with a single EXTRA_STREAM, and more
                                // give ACTION_SEND_MULTIPLE with a list; here uris holds one
                                // element, so the single branch runs.
                                if (contentUris.isNotEmpty()) {
                                    // The read grant lets the app picked in the chooser open the
                                    // content URI.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    if (contentUris.size > 1) {
                                        Timber.d("SF: Sharing multiple files")
                                        intent.action = Intent.ACTION_SEND_MULTIPLE
                                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(contentUris))
                                    } else {
                                        Timber.d("SF: Sharing single file")
                                        intent.action = Intent.ACTION_SEND
                                        intent.putExtra(Intent.EXTRA_STREAM, contentUris.first())
                                    }
                                    Timber.d("SF: MIME_TYPE: %s", mimeType)
                                    intent.type = mimeType
                                } else {
                                    Timber.d("SF: No Files to share")
                                }
                                // The chooser is created even when contentUris is empty, wrapping
                                // an intent with no action; a failure to start it is only logged.
                                val chooser = Intent.createChooser(intent, "Share file")
                                runCatching {
                                    shareContext.startActivity(chooser)
                                }.onFailure { e ->
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(requireActivity(), "Failed to save", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // Prefills the variant field from the profile's dev_test_group custom attribute when it is
        // present; an error result is evaluated and dropped, so the field stays empty.
        Adapty.getProfile { result ->
            when (result) {
                is AdaptyResult.Success -> result.value.apply {
                    val value = customAttributes["dev_test_group"]
                    value?.let { group -> binding.adaptyVariantEditText.setText(group.toString()) }
                }
                is AdaptyResult.Error -> result.error
            }
        }

        binding.showTestSubscriptionDialogClickListener =
            View.OnClickListener {
                // A blank field removes dev_test_group and any other text sets it. Either way,
                // completion posts runnable kind 4, which opens the subscription dialog with
                // testing_prices without a restart.
                val variant = binding.adaptyVariantEditText.text.toString()
                // Posting to the main looper makes kind 4 run on the UI thread, whichever thread
                // AdaptyIntegration calls back on.
                val onAttributeUpdated = {
                    Handler(Looper.getMainLooper()).post(ApiPathSwitcherRunnable(this, 4))
                }
                if (variant.isBlank()) {
                    AdaptyIntegration.removeCustomAttribute(requireActivity(), "dev_test_group") {
                        onAttributeUpdated()
                    }
                } else {
                    AdaptyIntegration.initCustomAttribute(requireActivity(), "dev_test_group", variant) {
                        onAttributeUpdated()
                    }
                }
            }
        // Text that toLongOrNull cannot parse, such as an empty field, abc or a number past
        // Long.MAX_VALUE, falls back to 60, while 120 is stored as 120. The value goes to
        // ONLINE_TEST, and runnable kind 2 restarts the app 300 ms later.
        binding.onlineTimeClickListener = View.OnClickListener { view ->
            val onlineTime = binding.onlineEditText.text.toString().toLongOrNull() ?: 60L
            with(requireActivity().getSharedPreferences("eden_settings", Context.MODE_PRIVATE).edit()) {
                putLong("ONLINE_TEST", onlineTime)
                apply()
            }
            Toast.makeText(view.context, "Online duration set to: $onlineTime", Toast.LENGTH_SHORT).show()
            Handler(Looper.getMainLooper()).postDelayed(ApiPathSwitcherRunnable(this, 2), 300)
        }
        // The field shows 60 each time the view is built, not the stored ONLINE_TEST value.
        binding.onlineEditText.setText(60L.toString())

        binding.promoCodeLinkClickListener = View.OnClickListener { view ->
            copyToClipboard(view.context, binding.promocode.text)
        }

        // Reads the current user synchronously with blockingFirst on the calling thread; any
        // exception, including one from an empty stream, leaves an empty id in the field.
        val id = runCatching {
            val user = UserRepository.getInstance(AppDatabase.getInstance(requireActivity()).userDao()).getCurrentUser()
            user.blockingFirst().id
        }.getOrDefault("")

        binding.userId.setText(id)
        // Needs a non-blank KEY token, or only a toast appears. The refreshFeed response is
        // delayed 700 ms, then kind 0 shows a success toast or kind 1 routes the error; neither
        // runs if onDestroyView disposes the request first.
        binding.deleteDislikesClickListener = View.OnClickListener {
            val token = requireActivity().getSharedPreferences("eden_settings", Context.MODE_PRIVATE)
                .getString("KEY", "")!!
            if (token.isNotBlank()) {
                disposables.add(APIServiceFactory.getApiFlow().refreshFeed()
                    .delay(700L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { ApiPathSwitcherCallback(this, 0).invoke(it) },
                        { ApiPathSwitcherCallback(this, 1).invoke(it) }
                    ))
            } else {
                Toast.makeText(requireActivity(), "Are you signed in?", Toast.LENGTH_SHORT).show()
            }
        }
        // Shows the promo banner only when the host is an AppCompatActivity; otherwise the click
        // does nothing.
        binding.showPromoClickListener = View.OnClickListener {
            (requireActivity() as? AppCompatActivity)?.showPromoCodeBanner()
        }

        // The dev, qa and release switches share one pattern. The target's init endpoint must
        // answer first; then local databases and preferences are cleared, the API path and both
        // SSE paths are written, and a restart is posted. They differ only in URLs and runnable
        // kind (6, 3 and 5).
        binding.setDevClickListener(View.OnClickListener { view ->
            testInit("https://dev.example/") {
                clearAllDataBasesAndSharedPrefs(view.context)
                setApiPath(requireContext(), "https://dev.example/")
                setApiSSEChatPath(requireContext(), "https://csse.dev.example/")
                setApiSSEProfilePath(requireContext(), "https://psse.dev.example/")
                Handler(Looper.getMainLooper()).postDelayed(ApiPathSwitcherRunnable(this, 6), 300)
            }
        })
        binding.setDClickListener(View.OnClickListener { view ->
            testInit("https://qa.example/") {
                clearAllDataBasesAndSharedPrefs(view.context)
                setApiPath(requireContext(), "https://qa.example/")
                setApiSSEChatPath(requireContext(), "https://csse.qa.example/")
                setApiSSEProfilePath(requireContext(), "https://psse.qa.example/")
                Handler(Looper.getMainLooper()).postDelayed(ApiPathSwitcherRunnable(this, 3), 300)
            }
        })
        binding.setReleaseClickListener(View.OnClickListener { view ->
            testInit("https://release.example/") {
                clearAllDataBasesAndSharedPrefs(view.context)
                setApiPath(requireContext(), "https://release.example/")
                setApiSSEChatPath(requireContext(), "https://csse.release.example/")
                setApiSSEProfilePath(requireContext(), "https://psse.release.example/")
                Handler(Looper.getMainLooper()).postDelayed(ApiPathSwitcherRunnable(this, 5), 300)
            }
        })
        // Prod only clears stored data after its init call succeeds; it writes no path and posts
        // no restart.
        binding.setProdClickListener(View.OnClickListener { view ->
            testInit("https://prod.example/") {
                clearAllDataBasesAndSharedPrefs(view.context)
            }
        })
        // Shows the toast first, then resets the swipe counter; no restart is scheduled.
        binding.setResetLimitClickListener(View.OnClickListener { view ->
            Toast.makeText(view.context, "Feed limit reseted", Toast.LENGTH_SHORT).show()
            SharedPreferenceController.resetSwipeCounter(requireContext())
        })
        // A blank field does nothing. The text is used as typed, so it needs the trailing slash
        // testInit expects. Only the main API path is written, not the SSE paths, before kind 7
        // restarts the app through the runnable's else branch.
        binding.setCustomClickListener(View.OnClickListener {
            val customPath = binding.customApiPathText.text.toString()
            if (customPath.isNotBlank()) {
                testInit(customPath) {
                    clearAllDataBasesAndSharedPrefs(requireContext())
                    setApiPath(requireContext(), customPath)
                    Handler(Looper.getMainLooper()).postDelayed(ApiPathSwitcherRunnable(this, 7), 300)
                }
            }
        })
        binding.customTokenEditText.setText(requireContext().getSharedPreferences(
            "eden_settings",
            Context.MODE_PRIVATE).getString("KEY", "")!!)
        // The typed token is passed to setToken as typed, even when blank, and kind 1 restarts the
        // app 300 ms later.
        binding.setUserTokenClickListener(View.OnClickListener {
            val token = binding.customTokenEditText.text.toString()
            setToken(requireContext(), token)
            Handler(Looper.getMainLooper()).postDelayed(ApiPathSwitcherRunnable(this, 1), 300)
        })

        // getToken(true) forces a fresh installation auth token. Only a successful task fills the
        // field, and a null result sets empty text.
        FirebaseInstallations.getInstance()
            .getToken(true)
            .addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result?.token
                    binding.firebaseInstallationToken.setText(token)
                }
            })

        // Both copy buttons use activity?.let, so a click while detached copies nothing.
        binding.setFirebaseTokenCopy(View.OnClickListener {
            activity?.let { copyToClipboard(it, binding.firebaseInstallationToken.text) }
        })
        binding.setUserIdCopy(View.OnClickListener {
            activity?.let { copyToClipboard(it, binding.userId.text) }
        })
        return binding.root
    }

    /**
     * clear() disposes the pending init and feed requests, so their callbacks, which call
     * requireActivity, cannot run after the view is gone. Unlike dispose(), it leaves the
     * container usable if a new view is created.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * The base path must end with "/", because "api/init/" is appended to it directly. The action
     * runs on the main thread only after the init call succeeds, and not once the sheet is gone.
     */
    fun testInit(basePath: String, action: () -> Unit) {
        disposables.add(APIServiceFactory.getApiInit().getInitCustom(
            "${basePath}api/init/"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    action.invoke()
                }, {
                    // A failed init skips the action and goes to callback kind 2, the else branch,
                    // which only shows a toast; nothing is cleared or restarted.
                    ApiPathSwitcherCallback(this, 2).invoke(it)
                }
            ))
    }

}
