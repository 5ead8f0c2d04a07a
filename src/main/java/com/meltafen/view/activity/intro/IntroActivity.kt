package com.meltafen.view.activity.intro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.meltafen.R
import com.meltafen.databinding.ActivityIntroBinding

/**
 * The launcher: the intro screen and the way in.
 */
class IntroActivity : AppCompatActivity() {
    lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
    }
}
