/*
 * Launch screen that fetches the init settings, picks a language and loads its texts before
 * showing any translated text. On success it goes straight to MainActivity when a token is stored.
 * Otherwise it builds one entry for each AuthType and LoginType pair. On failure it shows a
 * no-internet text, and tapping that text runs the whole load again. The debug image opens
 * ApiPathSwitcherDialog at any time.
 */
package com.meltafen.view.activity.intro

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.ActivityIntroBinding
import com.meltafen.databinding.LoginTypeItemBinding
import com.meltafen.databinding.LoginTypeTextItemBinding
import com.meltafen.ext.texts
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.room.entity.LanguageEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import com.meltafen.view.activity.auth.AuthActivity
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.fragment.dialogs.ApiPathSwitcherDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The launcher: loads the backend's settings and texts, then shows the way in. Its debug button
 * opens the debug sheet, whose paywall button needs a BaseActivity.
 */
class IntroActivity : BaseActivity() {
    lateinit var binding: ActivityIntroBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        binding.textViewNoInternet.setOnClickListener { loadSettingsAndTexts() }
        binding.introImageViewDebugSettings.setOnClickListener {
            ApiPathSwitcherDialog().show(supportFragmentManager, "ApiPathSwitcherDialog")
        }
        loadSettingsAndTexts()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** Sign up by email or phone as buttons, sign in by either as text buttons. */
    private fun showWayIn() {
        val container = findViewById<LinearLayout>(R.id.edentIntroView)!!
        // Cleared first, so showing the way in again does not add every entry twice.
        container.removeAllViews()
        for (authType in AuthType.values()) for (loginType in LoginType.values()) {
            // Example: SIGNUP with SMS gives "sign_up_with_sms"; any other AuthType with EMAIL
            // gives "sign_in_with_email".
            val key = "${if (authType == AuthType.SIGNUP) "sign_up" else "sign_in"}_with_${loginType.name.lowercase()}"
            val listener = View.OnClickListener {
                // AuthActivity gets the login type as its name string and the auth type as the
                // enum value itself.
                startActivity(Intent(this, AuthActivity::class.java)
                    .putExtra("ARGS_TYPE", loginType.toString())
                    .putExtra("ARGS_AUTH_TYPE", authType))
            }
            // Sign-up entries use the button layout; entries for every other AuthType use the
            // text-button layout.
            if (authType == AuthType.SIGNUP) {
                val item = DataBindingUtil.inflate<LoginTypeItemBinding>(layoutInflater, R.layout.login_type_item, container, true)
                item.button.text = texts(key)
                item.mClickListener = listener
                item.executePendingBindings()
            } else {
                val item = DataBindingUtil.inflate<LoginTypeTextItemBinding>(layoutInflater, R.layout.login_type_text_item, container, true)
                item.button.text = texts(key)
                item.mClickListener = listener
                item.executePendingBindings()
            }
        }
    }

    /** The init call's settings, then the texts of the selected language (the first one at first). */
    private fun loadSettingsAndTexts() {
        binding.progressBar.visibility = View.VISIBLE
        // The progress bar is shown and the earlier error text cleared while the load runs.
        binding.textViewNoInternet.text = null
        val api = APIServiceFactory.getApiInit()
        val translations = TranslationsRepository.getInstance(this)
        disposables.add(api.getInit()
            .flatMap { init ->
                SettingsRepository.getInstance(this).saveInit(init)
                // A language already chosen wins. Otherwise the init's first language is stored as
                // selected, so later launches keep it. A null or empty langs list throws here,
                // which ends the chain in the error branch.
                val language = translations.localization ?: init.langs!!.first()
                    .let { LanguageEntity(it.id, it.localName, it.name, true) }
                    .also { translations.setLocalization(it) }
                // The texts are saved inside the chain, before the success callback reads
                // "intro_slogan" from them.
                api.getTexts(language.id).map { translations.saveTexts(it, language, this) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.progressBar.visibility = View.GONE
                binding.textViewSlogan.text = texts("intro_slogan")
                // A stored token skips the way-in entries entirely.
                if (com.meltafen.ext.getToken(this).isNotEmpty()) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                } else showWayIn()
            }, {
                binding.progressBar.visibility = View.GONE
                // Any failure, settings or texts alike, shows the same no-internet text, which can
                // be tapped to retry.
                binding.textViewNoInternet.setText(R.string.no_internet)
            }))
    }
}
