/*
 * Connects each signed-in activity to store billing and to the purchase state that the backend
 * keeps, and turns pushes into banners. onCreate observes banner events, connects the billing
 * client and, when a session token exists, fetches the billing status. Once billing connects,
 * queryProducts fills productDetails and the SkuDto fields that the paywall dialogs read. A
 * paywall pick calls launchPurchase, and the store answers in onPurchasesUpdated. Each purchased
 * item is sent to the backend, followed by a fresh billing status and profile, and only then is
 * the store told the purchase is complete.
 */
package com.meltafen.view.activity.base

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.meltafen.R
import com.meltafen.billing.days
import com.meltafen.billing.toSkuDto
import com.meltafen.ext.logEvent
import com.meltafen.ext.texts
import com.meltafen.repository.notification.NotificationEvent
import com.meltafen.repository.remote.ErrorProcessUtil
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.repository.remote.model.request.PurchaseTokenRequest
import com.meltafen.repository.remote.model.response.billing.BillingStatusResponse
import com.meltafen.repository.room.AppDatabase
import com.meltafen.repository.room.repo.UserRepository
import com.meltafen.services.EdenFirebaseMessagingService
import com.meltafen.view.activity.mainFlow.NotificationController
import com.meltafen.view.activity.mainFlow.viewmodel.MainActivitySharedViewModel
import com.meltafen.view.activity.settings.InfoDetailsActivity
import com.meltafen.view.fragment.subscribtion.BuySuperlikeDialogFragment
import com.meltafen.view.fragment.subscribtion.ExpressInputParams
import com.meltafen.view.fragment.subscribtion.ExpressSubscriptionDialogFragment
import com.meltafen.view.fragment.subscribtion.ExpressSubscriptionFragment
import com.meltafen.view.fragment.subscribtion.SubscriptionDialogFragment
import com.meltafen.view.fragment.subscribtion.SuccessSubscriptionDialogFragment
import com.meltafen.view.fragment.subscribtion.SuperLikeSuccessDialogFragment
import com.meltafen.view.fragment.subscribtion.model.SkuDto
import com.meltafen.view.fragment.utils.FragmentController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The signed-in screens' base: the store's billing client, the purchase state that the backend
 * keeps, and the paywalls. The store's products fill the paywalls; a purchase that the store
 * reports goes to the backend, then its success screen shows. While a signed-in screen is visible
 * it takes the pushes, and shows their banners in its notification_layout.
 */
abstract class BaseActivity : AppCompatActivity(), SubscriptionDialogFragment.SubscriptionSelected,
    PurchasesUpdatedListener {

    /**
     * The activity-scoped view model that carries banner events, the top inset used to place them,
     * and the subscribed flag.
     */
    val sharedViewModel: MainActivitySharedViewModel by viewModels()

    /** The sale month SKU that billing offers; none while the store offers no sale. */
    var saleMonth1SkuFromNetWork: String? = null

    /** The store's subscriptions, shortest first; empty while the store answers none. */
    var skusFromNetWork: List<SkuDto> = emptyList()

    /**
     * Null until the in-app query answers; a superlike paywall opened before then gets null as its
     * SkuDto argument.
     */
    private var superLikeSku: SkuDto? = null
    /**
     * Product id to the store's details, merged from both queries and read by launchPurchase; an
     * id not yet loaded cannot be bought.
     */
    private val productDetails = HashMap<String, ProductDetails>()
    private val disposables = CompositeDisposable()
    lateinit var billingClient: BillingClient

    fun isSale(): Boolean = saleMonth1SkuFromNetWork != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getContentIfNotHandled returns each event only once, so a value delivered again to a new
        // observer shows no second banner. A missing top inset counts as 0.
        sharedViewModel.showSnackBarNotificationLiveData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                NotificationController.showNotificationSnackBar(
                    sharedViewModel.topInsetViewModel.value ?: 0, this, findViewById(R.id.notification_layout),
                    supportFragmentManager, it.notification, it.user
                )
            }
        }
        // Purchase updates come back to this activity's onPurchasesUpdated. With pending purchases
        // enabled, a pending one arrives with a state other than PURCHASED and is skipped there.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Products are queried only after a successful setup. Otherwise the lists stay
                // empty and launchPurchase reports billing as unavailable.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) queryProducts()
            }

            override fun onBillingServiceDisconnected() = Unit
        })
        // Without a session token the status request is skipped, and isSubscribed keeps whatever
        // value it already holds in this process.
        if (com.meltafen.ext.getToken(this).isNotEmpty()) {
            disposables.add(APIServiceFactory.getApiFlow().getBillingStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ applyBillingStatus(it) }, { Timber.w(it, "billing status") }))
        }
    }

    /** A push while the screen is open: what NotificationController makes of it. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleNotificationEvent(event: NotificationEvent) {
        // The event is sticky so that it reaches an activity registering after the post. Removing
        // it means the next activity that registers does not handle it again.
        EventBus.getDefault().removeStickyEvent(event)
        EdenFirebaseMessagingService.cancelNotification(this)
        NotificationController.processNotification(sharedViewModel, this, supportFragmentManager, event)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits pushes to the visible
        // activity; a sticky event posted in between arrives on the next register.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        disposables.clear()
        // Releases the store connection along with the activity; disposables are cleared first, so
        // no pending reply touches this activity.
        billingClient.endConnection()
        super.onDestroy()
    }

    private fun queryProducts() {
        // The product with the fewest days is the reference passed to every toSkuDto call. The
        // list is sorted by days, so index 0 is always that shortest product.
        query(BillingClient.ProductType.SUBS, SUBSCRIPTION_PRODUCTS) { list ->
            val reference = list.minByOrNull { it.days() }
            skusFromNetWork = list.sortedBy { it.days() }.map { it.toSkuDto(true, reference) }
        }
        // Only the first product returned is kept; an empty answer leaves superLikeSku null.
        query(BillingClient.ProductType.INAPP, listOf(SUPER_LIKES_PRODUCT)) { list ->
            superLikeSku = list.firstOrNull()?.toSkuDto(false, null)
        }
    }

    private fun query(type: String, ids: List<String>, onResult: (List<ProductDetails>) -> Unit) {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        // runOnUiThread moves each successful answer to the main thread, where the paywall methods
        // read the same fields. Any other response code changes nothing.
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) runOnUiThread {
                // Both queries merge into one map by product id, so neither overwrites the other's
                // entries.
                list.forEach { productDetails[it.productId] = it }
                onResult(list)
            }
        }
    }

    fun showSubscriptionDialog(source: String) {
        logEvent(this, "paywall_subscription", bundleOf("source" to source))
        // The tag check keeps a second subscription dialog from opening while one is shown. The
        // analytics event is still logged on every call.
        if (supportFragmentManager.findFragmentByTag(SubscriptionDialogFragment.TAG) == null) {
            SubscriptionDialogFragment.newInstance(skusFromNetWork, source).show(supportFragmentManager, SubscriptionDialogFragment.TAG)
        }
    }

    fun showSuperLikeDialog(source: String) {
        logEvent(this, "paywall_superlikes", bundleOf("source" to source))
        // The dialog gets the superlike SkuDto, the current isSubscribed value, and whether the
        // host is InfoDetailsActivity.
        BuySuperlikeDialogFragment().apply {
            arguments = bundleOf(
                "subscription.popup.sku.superlike" to superLikeSku,
                "subscription.popup.sku.ARGS_IS_SUBSCRIBED" to isSubscribed.get(),
                "subscription.popup.superlike.ARGS_IS_FROM_INFO" to (this@BaseActivity is InfoDetailsActivity)
            )
        }.let { FragmentController.showDialogFragment(supportFragmentManager, it, "subscription.popup.superlike") }
    }

    fun showExpressSubscriptionDialog(params: ExpressInputParams, source: String) {
        logEvent(this, "paywall_express", bundleOf("source" to source))
        // The dialog receives the type's name string and a copy of the current subscription list.
        ExpressSubscriptionDialogFragment().apply {
            arguments = bundleOf(
                ExpressSubscriptionFragment.ARGS_TYPE to params.type.name,
                ExpressSubscriptionFragment.ARGS_SKUS to ArrayList(skusFromNetWork)
            )
        }.let { FragmentController.showDialogFragment(supportFragmentManager, it, "express.subscription.popup.dialog") }
    }

    override fun subscriptionSelected(view: View?, sku: String?) = launchPurchase(sku)

    override fun inAppSelected(view: View?, sku: String?) = launchPurchase(sku)

    /** Starts the store's purchase; without the store or the product, says that it cannot. */
    private fun launchPurchase(sku: String?) {
        val product = sku?.let { productDetails[it] }
        // A null sku, an id not yet loaded, or a disconnected client all end in the same dialog;
        // for example, a tap before the product query has answered.
        if (product == null || !billingClient.isReady) {
            FragmentController.showMaterialDialog(supportFragmentManager, texts("error_title"),
                texts("billing_unavailable"), texts("ok_button"), "", null)
            return
        }
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
        // Subscriptions use the token of the last offer listed. In-app products have no
        // subscription offers, so no token is set for them.
        product.subscriptionOfferDetails?.lastOrNull()?.offerToken?.let { params.setOfferToken(it) }
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build())
    }

    /** The store's answer to a purchase: each finished one goes to the backend, then its success screen shows. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows end here without any message.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        // Only PURCHASED items are handled; pending ones are skipped.
        purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            val sku = purchase.products.first()
            // Only the first product id is checked: ids in SUBSCRIPTION_PRODUCTS are
            // subscriptions, and every other id counts as the in-app superlikes.
            val subscription = sku in SUBSCRIPTION_PRODUCTS
            val api = APIServiceFactory.getApiFlow()
            // The token goes in the first field for a subscription and in the third for an in-app
            // purchase; the product id is always the second.
            val sent = if (subscription) api.setSubscriptionTokenId(PurchaseTokenRequest(purchase.purchaseToken, sku, null))
            else api.setPurchaseTokenId(PurchaseTokenRequest(null, sku, purchase.purchaseToken))
            // Sending, billing status and profile run in sequence, and the store completion and
            // success dialog follow only when all three succeed. A failure goes to
            // ErrorProcessUtil, and the purchase is then not completed in the store.
            disposables.add(sent
                .flatMap { api.getBillingStatus() }
                .flatMap { status -> api.getProfileInfo().map { user -> keepUser(user.apply { isCurrentUser = true }); status } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    applyBillingStatus(status)
                    // Runs after the backend has recorded the purchase, so the store is never told
                    // it is complete before the backend knows it.
                    completeInStore(purchase, subscription)
                    val success = if (subscription) SuccessSubscriptionDialogFragment() else SuperLikeSuccessDialogFragment()
                    FragmentController.showDialogFragment(supportFragmentManager, success, SUCCESS_TAG)
                }, { ErrorProcessUtil.processError(this, supportFragmentManager, it) }))
        }
    }

    /**
     * Saves the refreshed profile inside the purchase chain, before the switch to the main thread.
     */
    private fun keepUser(user: com.meltafen.repository.remote.model.response.auth.UserResponse) =
        UserRepository.getInstance(AppDatabase.getInstance(this).userDao()).saveUsersBlocking(this, listOf(user), false)

    /** Tells the store that the purchase is delivered: a subscription is acknowledged, superlikes consumed. */
    private fun completeInStore(purchase: Purchase, subscription: Boolean) {
        if (subscription) {
            // Subscriptions are acknowledged and stay owned; superlikes are consumed, so the same
            // product can be bought again. Both results are ignored.
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {}
        } else {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { _, _ -> }
        }
    }

    private fun applyBillingStatus(status: BillingStatusResponse) {
        // Anything other than null or "free" counts as subscribed; for example "free" gives false,
        // and any other string gives true.
        val subscribed = status.paidStatus != null && status.paidStatus != "free"
        // The process-wide flag and the LiveData are set together, so dialog arguments and
        // observers see the same state.
        isSubscribed.set(subscribed)
        sharedViewModel.isSubscribedViewModel.value = subscribed
    }

    companion object {
        /** Whether the user has a subscription, as the backend says. */
        @JvmField
        val isSubscribed = AtomicBoolean(false)

        /** The store's product ids: the subscriptions and the superlikes pack. */
        val SUBSCRIPTION_PRODUCTS = listOf("premium_week", "premium_month", "premium_year")
        /**
         * Queried as an in-app product, and any purchase outside SUBSCRIPTION_PRODUCTS is consumed
         * as this pack.
         */
        const val SUPER_LIKES_PRODUCT = "superlikes_5"
        /**
         * Tag for both success dialogs, the subscription one and the superlikes one.
         */
        const val SUCCESS_TAG = "subscription.popup.success"
    }
}
