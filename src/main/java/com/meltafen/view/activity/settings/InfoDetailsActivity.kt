package com.meltafen.view.activity.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.ActivityInfoDetailsBinding
import com.meltafen.ext.texts
import com.meltafen.view.activity.base.setWhiteStatusBarAndPortrait

/** One help topic: the screen shows the section of the topic whose title comes as "TITLE". */
class InfoDetailsActivity : AppCompatActivity() {

    /** The details' texts, by the keys that their names give. */
    class DataTexts(context: Context) {
        private val t: (String) -> String = { context.texts("manual_$it") }
        @JvmField val tapPhoto = t("tap_photo")
        @JvmField val accidentlySent = t("accidently_sent")
        @JvmField val superLikeAdvantageTitle = t("super_like_advantage_title")
        @JvmField val superLikeAdvantageDescr = t("super_like_advantage_descr")
        @JvmField val superLikeTitle = t("super_like_title")
        @JvmField val superLikeTitleDescr = t("super_like_title_descr")
        @JvmField val superlikeTitle3 = t("superlike_title_3")
        @JvmField val superlikeDescr3 = t("superlike_descr_3")
        @JvmField val superlikeTitle4 = t("superlike_title_4")
        @JvmField val superlikeDescr4 = t("superlike_descr_4")
        @JvmField val superlikeTitle5 = t("superlike_title_5")
        @JvmField val superlikeDescr5 = t("superlike_descr_5")
        @JvmField val expressChatTitle = t("express_chat_title")
        @JvmField val expressChatAdvantageDescr = t("express_chat_advantage_descr")
        @JvmField val expressTitle = t("express_title")
        @JvmField val expressChatTitleAdvantageDescr = t("express_chat_title_advantage_descr")
        @JvmField val howToStartExpressTitle = t("how_to_start_express_title")
        @JvmField val pressChatAndWrite = t("press_chat_and_write")
        @JvmField val whatHappensWhenWrite = t("what_happens_when_write")
        @JvmField val whatHappensWhenWriteDescr = t("what_happens_when_write_descr")
        @JvmField val dontWantToSpeak = t("dont_want_to_speak")
        @JvmField val expressLimit = t("express_limit")
        @JvmField val expressLimitTitle = t("express_limit_title")
        @JvmField val chatOptions = t("chat_options")
    }

    lateinit var binding: ActivityInfoDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWhiteStatusBarAndPortrait(statusBarColor = ContextCompat.getColor(applicationContext, R.color.settings_background_color))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_details)
        binding.texts = DataTexts(this)
        binding.backButtonImageView.setOnClickListener { finish() }

        val title = intent.getStringExtra("TITLE").orEmpty()
        binding.textViewTitle.text = title
        // each topic of the help list has its section, found by the topic's title
        val sections = mapOf(
            "feed_title" to R.id.linearLayoutLenta,
            "profile_title" to R.id.linearLayoutAnketa,
            "chats_title" to R.id.linearLayoutDialog,
            "chat_title" to R.id.linearLayoutChat,
            "express_chats" to R.id.linearLayoutExpress,
            "likes_title" to R.id.linearLayoutLikes,
            "mutual_likes_title" to R.id.linearLayoutVzaimno,
            "superlikes_title" to R.id.linearLayoutSuperLike,
            "manual_all_about_superlikes_title" to R.id.linearLayoutAboutSuperLike,
        )
        for ((key, id) in sections) {
            findViewById<View>(id).visibility = if (texts(key) == title) View.VISIBLE else View.GONE
        }
        binding.subscribeInfoGroup.visibility = View.GONE
    }
}
