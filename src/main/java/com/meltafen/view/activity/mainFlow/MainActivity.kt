package com.meltafen.view.activity.mainFlow

import android.os.Bundle
import com.meltafen.R
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.fragment.mainProfile.MainProfileNewTopFragment

/**
 * The main screen after sign-in. Of its tabs only the own profile is built yet, so it shows that.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // adding again would stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, MainProfileNewTopFragment())
                .commit()
        }
    }
}
