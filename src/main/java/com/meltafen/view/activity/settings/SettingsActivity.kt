/*
 * Builds the settings hub. onCreate creates the PersonalDataViewModel through its factory with the
 * user repository, binds the texts and connects each row to a screen, dialog or request. It
 * registers the feedback result listener, then fills the filter controls from the locally stored
 * user. Final filter changes go through save and saveAll to the view model, which sends them to
 * the backend. Legal texts, feedback and languages go through the private call extension, which
 * runs each request on the io scheduler, shows progress while it runs, routes errors to
 * ErrorProcessUtil and keeps the subscription in disposables until onDestroy.
 */
package com.meltafen.view.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.meltafen.R
import com.meltafen.databinding.ActivitySettingsBinding
import com.meltafen.dialogs.EditTextDialogFragment
import com.meltafen.ext.texts
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.FeedBackRequest
import com.meltafen.repository.remote.model.request.language.LangRequest
import com.meltafen.repository.remote.model.response.LegalResponse
import com.meltafen.repository.remote.model.response.auth.UserResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.entity.LanguageEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.base.setWhiteStatusBarAndPortrait
import com.meltafen.view.activity.editProfile.PersonalDataViewModelFactory
import com.meltafen.view.activity.editProfile.PersonalDatasSettingActivity
import com.meltafen.view.activity.settings.viewmodel.PersonalDataViewModel
import com.meltafen.view.fragment.utils.FragmentController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The settings hub: search filters (saved to the backend and read back from the user), help
 * topics, feedback, subscription and superlikes, own data, language and the legal texts.
 */
class SettingsActivity : BaseActivity() {

    /** The hub's texts, by the keys that their names give. */
    class DataTexts(val context: Context) {
        /**
         * Each value is read once, when the object is built, so a language change needs a new
         * DataTexts, as chooseLanguage does.
         */
        val settings = context.texts("settings_title")
        val findingSettings = context.texts("settings_search_filters")
        val showRadius = context.texts("settings_show_radius")
        val radiusValue = context.texts("settings_radius_value")
        val age = context.texts("settings_age")
        val sameConfession = context.texts("settings_same_confession")
        val instruction = context.texts("settings_instruction_button_title")
        val instructionDetails = context.texts("settings_instruction_details")
        val leaveFeedback = context.texts("settings_leave_feedback")
        val yourOpinion = context.texts("settings_your_opinion")
        val myPurchasesDescription = context.texts("settings_my_purchases_description")
        val controlGoogleSubscription = context.texts("settings_control_google_subscription")
        val buySuperLike = context.texts("profile_widget_buy_superlikes_button")
        val superLikeDescription = context.texts("settings_superlike_description")
        val myData = context.texts("settings_my_data")
        val languageSettings = context.texts("settings_language")
        val belowIcon = context.texts("settings_below_icon")
        val pravila = context.texts("settings_terms")
        val politicaConf = context.texts("settings_privacy_policy")
    }

    /**
     * Set in onCreate; the listeners below use it only after that.
     */
    lateinit var binding: ActivitySettingsBinding
    private lateinit var viewModel: PersonalDataViewModel
    /**
     * Holds the subscriptions made by call; filter saves are held by the view model instead.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBarAndPortrait(statusBarColor = getColor(R.color.settings_background_color))
        val userRepository = UserRepository.getInstance(AppDatabase.getInstance(applicationContext).userDao())
        // The factory passes the repository to the view model's constructor; ViewModelProvider
        // returns the same instance while this screen is only recreated.
        viewModel = ViewModelProvider(this, PersonalDataViewModelFactory(userRepository)).get(PersonalDataViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        binding.texts = DataTexts(this)
        binding.backButtonImageView.setOnClickListener { finish() }

        binding.instrMainLayout.setOnClickListener { startActivity(Intent(this, InfoActivity::class.java)) }
        binding.dataLayout.setOnClickListener { startActivity(Intent(this, PersonalDatasSettingActivity::class.java)) }
        binding.subscriptionLayout.setOnClickListener { showSubscriptionDialog("settings_subscription") }
        binding.superLikeLayout.setOnClickListener { showSuperLikeDialog("settings_superlike") }
        binding.langLayout.setOnClickListener { chooseLanguage() }
        binding.relativeLayoutFeedback.setOnClickListener { openFeedback() }
        // languageId() is read at click time, so the legal text follows the most recently chosen
        // language.
        binding.confidentialTerms.setOnClickListener { showLegal(APIServiceFactory.getApiFlow().getTerms(languageId())) }
        binding.confPolicy.setOnClickListener { showLegal(APIServiceFactory.getApiFlow().getPolicy(languageId())) }
        binding.textViewVersion.text = packageManager.getPackageInfo(packageName, 0).versionName

        // Registered in onCreate with this screen as owner, so a result from a feedback dialog
        // restored after recreation still reaches sendFeedback; a missing RESULT_KEY sends an
        // empty string.
        supportFragmentManager.setFragmentResultListener(FEEDBACK_TAG, this) { _, bundle ->
            sendFeedback(bundle.getString(EditTextDialogFragment.RESULT_KEY).orEmpty())
        }
        // The user is read synchronously; with no local user the filters keep the layout's
        // defaults and get no save listeners.
        userRepository.getLocalUserBlocking(this)?.let { showFilters(it) }
    }

    /** Shows the user's filters and the rows that depend on the user; each change is saved. */
    private fun showFilters(user: UserResponse) {
        val settings = SettingsRepository.getInstance(this)
        // A null isGeoSearch shows as off; the listener is set after isChecked, so the initial
        // state is not saved back.
        binding.switchCompatRadius.isChecked = user.isGeoSearch ?: false
        binding.switchCompatRadius.setOnCheckedChangeListener { _, checked -> save("geo_search", checked) }

        // The range runs from the stored minimum radius to "max_radius" from settings, or 200 when
        // that value is missing or not a number; the bar starts at the user's radius, or at the
        // minimum.
        binding.seekbarRadius.setMinValue(settings.getMinRadius().toFloat())
            .setMaxValue(settings.getValue("max_radius", null)?.toFloatOrNull() ?: DEFAULT_MAX_RADIUS)
            .setMinStartValue((user.radius ?: settings.getMinRadius()).toFloat())
            .apply()
        // The label follows every change, while only the final-value listener below sends a save.
        binding.seekbarRadius.setOnSeekbarChangeListener { binding.textViewRadius.text = "$it km" }
        // toInt() truncates, so a final 37.8 is saved as radius 37.
        binding.seekbarRadius.setOnSeekbarFinalValueListener { save("radius", it.toInt()) }

        // the floor was set by the binding (calculateMinFilterValue)
        binding.executePendingBindings()
        // A missing ageFrom starts at 0 and a missing ageTill at 99; both ends go in one request
        // as age_from and age_till.
        binding.rangeSeekbarAge.setMaxValue(MAX_AGE)
            .setMinStartValue(user.ageFrom?.toFloat() ?: 0f)
            .setMaxStartValue(user.ageTill?.toFloat() ?: MAX_AGE)
            .apply()
        binding.rangeSeekbarAge.setOnRangeSeekbarChangeListener { min, max -> binding.textViewAge.text = "$min - $max" }
        binding.rangeSeekbarAge.setOnRangeSeekbarFinalValueListener { min, max ->
            saveAll(hashMapOf("age_from" to min.toInt(), "age_till" to max.toInt()))
        }

        binding.sameConfessionText.text = texts("settings_same_confession_description")
        binding.sameConfessionSwitch.isChecked = user.feedSameConfession ?: false
        binding.sameConfessionSwitch.setOnCheckedChangeListener { _, checked -> save("feed_same_confession", checked) }

        binding.showMeonEdentTitle.text = texts("settings_show_me")
        binding.showOnEdenDescr.text = texts("settings_show_me_description")
        // The switch means "shown", the field means hidden: checking it saves is_hidden false, and
        // a null isHidden counts as shown.
        binding.showMeOnEden.isChecked = user.isHidden != true
        binding.showMeOnEden.setOnCheckedChangeListener { _, checked -> save("is_hidden", !checked) }

        // Read once here, so the label does not follow a subscription bought while the screen is
        // open.
        binding.subscriptionStatus.text = texts(if (isSubscribed.get()) "settings_subscribed" else "settings_not_subscribed")
        binding.subscribeTextView.text = texts("subscription_button")
        binding.superLikeDescriptionCount.text = user.availableSuperlikes.toString()
    }

    /**
     * Each call is a separate request carrying one field.
     */
    private fun save(field: String, value: Any) = saveAll(hashMapOf(field to value))

    private fun saveAll(map: HashMap<String, Any>) = viewModel.saveUserData(this, supportFragmentManager, map)

    /**
     * Falls back to "en" when no localization is stored.
     */
    private fun languageId() = TranslationsRepository.getInstance(this).localization?.id ?: "en"

    /**
     * subscribeOn moves the request to io, and observeOn delivers both results and errors on the
     * main thread. doOnSubscribe shows progress, and doFinally hides it after success, error or
     * disposal. Adding the subscription to disposables lets onDestroy stop it.
     */
    private fun <T> Observable<T>.call(onResult: (T) -> Unit) = disposables.add(
        subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { FragmentController.showProgress(supportFragmentManager) }
            .doFinally { FragmentController.hideProgress(supportFragmentManager) }
            .subscribe(onResult) { ErrorProcessUtil.processError(this@SettingsActivity, supportFragmentManager, it) }
    )

    /**
     * The response's title and page go into a dialog with a single OK button.
     */
    private fun showLegal(call: Observable<LegalResponse>) = call.call {
        FragmentController.showMaterialDialog(supportFragmentManager, it.title, it.page, texts("ok_button"), "", null)
    }

    private fun openFeedback() {
        // A dialog already shown under the tag blocks a second one, for example after a double
        // tap.
        if (supportFragmentManager.findFragmentByTag(FEEDBACK_TAG) != null) return
        EditTextDialogFragment().apply {
            arguments = Bundle().apply {
                putString(EditTextDialogFragment.ARGS_TEXT_KEY, "feedback")
                putString(EditTextDialogFragment.ARGS_TEXT_HINT, texts("settings_your_opinion"))
                putBoolean(EditTextDialogFragment.ARGS_IS_NAME, true)
            }
        }.show(supportFragmentManager, FEEDBACK_TAG)
    }

    private fun sendFeedback(text: String) =
        APIServiceFactory.getApiFlow().sendFeedback(FeedBackRequest(text, "feedback", null, false)).call {
            FragmentController.showReportSuccessDialog(supportFragmentManager, false, null, false)
        }

    /** Lists the backend's languages; the chosen one is saved, then its texts are loaded and shown. */
    private fun chooseLanguage() = APIServiceFactory.getApiInit().getInit().call { init ->
        val langs = init.langs.orEmpty()
        // Items are built from the same list, so which indexes langs directly; a label falls back
        // to the id when localName is null.
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(texts("settings_language"))
            .setItems(langs.map { it.localName ?: it.id }.toTypedArray()) { _, which ->
                val lang = langs[which]
                val language = LanguageEntity(lang.id, lang.localName, lang.name, true)
                val api = APIServiceFactory.getApiFlow()
                // The steps run in order: the backend's language is set, then its texts are
                // fetched, then map saves them and sets the localization, still on the io thread
                // because observeOn comes after it. If a step fails, the later steps do not run
                // and the error goes to ErrorProcessUtil.
                api.setCurrentLanguage(LangRequest(lang.id))
                    .flatMap { api.getTexts(lang.id) }
                    .map {
                        TranslationsRepository.getInstance(this).run {
                            saveTexts(it, language, this@SettingsActivity)
                            setLocalization(language)
                        }
                    }
                    .call { binding.texts = DataTexts(this) }
            }
            .show()
    }

    override fun onDestroy() {
        // Disposing the running calls keeps their callbacks off the destroyed screen; saves are
        // cleared in the view model's onCleared.
        disposables.clear()
        super.onDestroy()
    }

    private companion object {
        /**
         * Serves both as the dialog's fragment tag and as the key the result listener waits on.
         */
        const val FEEDBACK_TAG = "feedback.dialog.fragment"
        /**
         * Top of the age range, and the start value when ageTill is missing.
         */
        const val MAX_AGE = 99f
        /**
         * Radius ceiling used when settings hold no usable "max_radius".
         */
        const val DEFAULT_MAX_RADIUS = 200f
    }
}
