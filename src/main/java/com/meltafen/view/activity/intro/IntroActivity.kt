package com.meltafen.view.activity.intro

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.ActivityIntroBinding
import com.meltafen.ext.texts
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.room.entity.LanguageEntity
import com.meltafen.repository.room.repo.SettingsRepository
import com.meltafen.repository.room.repo.TranslationsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The launcher: loads the backend's settings and texts, then shows the way in.
 */
class IntroActivity : AppCompatActivity() {
    lateinit var binding: ActivityIntroBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        binding.textViewNoInternet.setOnClickListener { loadSettingsAndTexts() }
        loadSettingsAndTexts()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /** The init call's settings, then the texts of the selected language (the first one at first). */
    private fun loadSettingsAndTexts() {
        binding.progressBar.visibility = View.VISIBLE
        binding.textViewNoInternet.text = null
        val api = APIServiceFactory.getApiInit()
        val translations = TranslationsRepository.getInstance(this)
        disposables.add(api.getInit()
            .flatMap { init ->
                SettingsRepository.getInstance(this).saveInit(init)
                val language = translations.localization ?: init.langs!!.first()
                    .let { LanguageEntity(it.id, it.localName, it.name, true) }
                    .also { translations.setLocalization(it) }
                api.getTexts(language.id).map { translations.saveTexts(it, language, this) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.progressBar.visibility = View.GONE
                binding.textViewNoInternetLoading.text = texts("intro_slogan")
            }, {
                binding.progressBar.visibility = View.GONE
                binding.textViewNoInternet.setText(R.string.no_internet)
            }))
    }
}
