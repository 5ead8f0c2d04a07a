/*
 * Sets up the authentication screen with white system bars and dark icons, then inflates the auth
 * navigation graph and chooses its start screen from the launching intent. The login type in the
 * intent selects the SMS or email fragment. The auth type is handed to that start fragment as its
 * arguments.
 */
package com.meltafen.view.activity.auth

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.meltafen.R
import com.meltafen.databinding.ActivityAuthDataBinding
import com.meltafen.view.activity.intro.AuthType
import com.meltafen.view.activity.intro.LoginType

class AuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // On Android O and later this flag is overwritten below, so that assignment has to
            // repeat the status-bar flag alongside the navigation-bar flag.
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = Color.WHITE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                navigationBarColor = Color.WHITE
                decorView?.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        val binding = DataBindingUtil.setContentView<ActivityAuthDataBinding>(this, R.layout.activity_auth_data)

        // The host fragment comes from the layout inflated just above, so this lookup must come
        // after setContentView.
        val host = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_auth) as NavHostFragment?)!!
        val navController = host.navController
        val navGraph = navController.navInflater.inflate(R.xml.auth_nav_graph)

        val bundle = intent.extras
        // If the extras or "ARGS_TYPE" are missing, this falls back to EMAIL. A string that
        // matches no LoginType name makes valueOf throw.
        val loginType = LoginType.valueOf(bundle?.getString("ARGS_TYPE", LoginType.EMAIL.toString()) ?: LoginType.EMAIL.toString())


        // A missing value, or one that is not an AuthType, gives SIGNUP.
        val authType = bundle?.getSerializable("ARGS_AUTH_TYPE") as? AuthType ?: AuthType.SIGNUP



        // This must be set before setGraph, which navigates to the start destination.
        navGraph.startDestination = when(loginType) {
            LoginType.SMS -> R.id.smsAuthFragment
            LoginType.EMAIL -> R.id.emailAuthFragment
            else -> R.id.smsAuthFragment

        }


        // This bundle becomes the start fragment's arguments, where EmailAuthFragment reads
        // "ARGS_AUTH_TYPE".
        navController.setGraph(navGraph, bundleOf("ARGS_AUTH_TYPE" to authType))


    }
}
