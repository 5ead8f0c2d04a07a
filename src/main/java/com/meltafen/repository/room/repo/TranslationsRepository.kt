/*
 * Stores the backend's translated texts in Room and serves them one key at a time. The texts of
 * the selected language are held in memory after the first read. setLocalization switches language
 * and drops that cache. saveTexts parses the translation call's answer, stores rows whose keys
 * carry a "_<language id>" suffix, and fills the cache with the unsuffixed keys, which is what
 * getText looks up.
 */
package com.meltafen.repository.room.repo

import android.content.Context
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.dao.TranslationsDao
import com.meltafen.repository.room.entity.LanguageEntity
import com.meltafen.repository.room.entity.Translation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONObject
import java.util.Locale

/**
 * The texts of the app's screens, as the backend's translation call sends them, kept locally.
 */
class TranslationsRepository(private val translationsDao: TranslationsDao) {

    /** The selected language's id and its texts, once read. */
    var cachedTranslations: Pair<String, Map<String, String>>? = null

    /**
     * Queries the database on every read, so it always reflects the latest selectLanguage.
     */
    val localization: LanguageEntity?
        get() = translationsDao.getSelectedLanguage()

    /**
     * Inserts or replaces the language, marks it as the only selected one, and clears the cache so
     * the next getText reloads texts for the new language.
     */
    fun setLocalization(language: LanguageEntity) {
        translationsDao.insertLanguages(listOf(language))
        translationsDao.selectLanguage(language.id)
        cachedTranslations = null
    }

    fun insertTranslationsStringMap(translations: List<Translation>) =
        translationsDao.insertTranslations(translations)

    /** The text for the key in the selected language, or the key itself when there is none. */
    fun getText(key: String): String {
        // With no language selected, every key is shown as is.
        val languageId = localization?.id ?: return key
        // The cache is used only when it belongs to the selected language. Otherwise rows are
        // loaded and their keys stripped of the suffix, so "welcome_en" in language "en" becomes
        // "welcome". A null value maps to "".
        val texts = cachedTranslations?.takeIf { it.first == languageId }?.second
            ?: translationsDao.getTranslations(languageId)
                .associate { it.key.removeSuffix("_$languageId") to (it.value ?: "") }
                .also { cachedTranslations = Pair(languageId, it) }
        return texts[key] ?: key
    }

    /**
     * Saves the texts of the translation call's answer for the language, with the backend's text
     * timestamp.
     */
    fun saveTexts(responseBody: ResponseBody, language: LanguageEntity, context: Context): Boolean {
        // string() reads the whole body and closes it, so the body cannot be read again
        // afterwards.
        val responseText = responseBody.string()
        val responseJson = JSONObject(responseText)
        // The answer's texts sit under an object named by the language id; getJSONObject throws
        // when that object is absent.
        val textsJson = responseJson.getJSONObject(language.id)
        val texts = Gson().fromJson<Map<String, String>>(
            textsJson.toString(),
            object : TypeToken<HashMap<String?, String?>?>() {}.type
        )

        val translationsList = ArrayList<Translation>()
        val translations = texts as HashMap<String, String>

        language.run {
            // Each key gets the language id appended, so "welcome" for "en" is stored as
            // "welcome_en".
            for ((k, v) in translations) {
                translationsList.add(
                    Translation(
                        String.format(Locale.ENGLISH, "%s_%s", k, id),
                        v,
                        id
                    )
                )
            }
        }

        insertTranslationsStringMap(translationsList)
        // The cache takes the unsuffixed keys, the same shape getText builds from the database.
        cachedTranslations =
            Pair(language.id, translations)

        // Copies the text timestamp already saved from the init answer into the "settings" shared
        // preferences; apply writes them in the background.
        val textTimestamp = SettingsRepository.getInstance(context).textTimestamp
        val editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
        editor.putLong("TEXT_TIMESTAMP", textTimestamp)
        editor.apply()
        // Returns true whenever no exception was thrown above.
        return true
    }

    companion object {
        @Volatile
        private var instance: TranslationsRepository? = null

        /**
         * Same double-checked pattern as AppDatabase: the lock is taken only while no instance
         * exists yet.
         */
        fun getInstance(context: Context): TranslationsRepository =
            instance ?: synchronized(this) {
                instance ?: TranslationsRepository(AppDatabase.getInstance(context).translations())
                    .also { instance = it }
            }
    }
}
