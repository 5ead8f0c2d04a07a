package com.meltafen.view.activity.base

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.meltafen.ext.texts
import com.meltafen.view.activity.mainFlow.viewmodel.MainActivitySharedViewModel
import com.meltafen.view.fragment.utils.FragmentController
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The signed-in screens' base: purchase state and the paywalls. There is no billing here, so the
 * state is that of an unpaid user (not subscribed, no sale offer) and the paywalls only say that
 * they are not available; the paywall screens come with their own issue.
 */
abstract class BaseActivity : AppCompatActivity() {

    val sharedViewModel: MainActivitySharedViewModel by viewModels()

    /** The sale month SKU that billing offers; none without billing. */
    var saleMonth1SkuFromNetWork: String? = null

    fun isSale(): Boolean = saleMonth1SkuFromNetWork != null

    fun showSubscriptionDialog(source: String) = showNotAvailable(source)

    fun showSuperLikeDialog(source: String) = showNotAvailable(source)

    fun showExpressSubscriptionDialog(params: Any, source: String) = showNotAvailable(source)

    private fun showNotAvailable(source: String) =
        FragmentController.showMaterialDialog(
            fragmentManager = supportFragmentManager,
            title = texts("purchases_not_available_title"),
            message = texts("purchases_not_available_info"),
            positiveButton = texts("ok_button"),
            cancelButton = "",
            action = source
        )

    companion object {
        /** Whether the user has a subscription; billing would set it. */
        @JvmField
        val isSubscribed = AtomicBoolean(false)
    }
}
