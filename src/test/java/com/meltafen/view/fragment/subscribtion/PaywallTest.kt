/*
 * Robolectric tests of the paywall dialogs opened from the profile screen and from the express
 * superlike offer, and of the billing helpers days, toSkuDto and periodText. Each test starts
 * after TestApp.fresh and TestApp.signIn. tearDown clears the static BaseActivity.isSubscribed, so
 * a purchase in one test does not carry into the next. Without store products, a paywall shows no
 * prices, and a buy tap opens the not-available dialog. A finished purchase is fed straight into
 * the activity's onPurchasesUpdated, and the billing status read through the API client must then
 * reflect it.
 */
package com.meltafen.view.fragment.subscribtion

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.meltafen.R
import com.meltafen.TestApp
import com.meltafen.billing.days
import com.meltafen.billing.periodText
import com.meltafen.billing.toSkuDto
import com.meltafen.repository.remote.factory.APIServiceFactory
import com.meltafen.view.activity.base.BaseActivity
import com.meltafen.view.activity.mainFlow.MainActivity
import com.meltafen.view.activity.settings.InfoDetailsActivity
import com.meltafen.view.fragment.mainProfile.MainProfileNewTopFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The paywalls (J13): they open with their texts, the store is not there, and a purchase handed in. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks APIServiceFactory for the client again, after setUp.
     */
    private val api get() = APIServiceFactory.getApiFlow()

    @Before
    fun setUp() {
        TestApp.fresh(app)
        TestApp.signIn(app)
    }

    @After
    fun tearDown() = BaseActivity.isSubscribed.set(false)

    private fun profile(): Pair<MainActivity, MainProfileNewTopFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MainProfileNewTopFragment>().single()
        TestApp.waitFor("the profile") { fragment.binding.textViewName.text.isNotEmpty() }
        return activity to fragment
    }

    /**
     * The reified T lets filterIsInstance pick the dialog type. The wait lasts until one fragment
     * of that type is showing. The returned fragment is the first of that type, which is the
     * showing one as long as only one is open.
     */
    private inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T {
        TestApp.waitFor("the ${T::class.simpleName}") {
            activity.supportFragmentManager.fragments.filterIsInstance<T>().any { it.dialog?.isShowing == true }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** A buy tap without the store says so, and nothing is bought. */
    private fun buyTapSaysNotAvailable(activity: FragmentActivity, buy: View) {
        buy.performClick()
        TestApp.waitFor("the store's absence") {
            (activity.supportFragmentManager.findFragmentByTag("SimpleMaterialDialogFragment#") as? DialogFragment)?.dialog?.isShowing == true
        }
        // The dialog is looked up by its tag and dismissed, and the looper is idled. This way the
        // next lookup with the same tag cannot find this old dialog.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("SimpleMaterialDialogFragment#") as DialogFragment)
        assertEquals("Purchases are not available right now.", text(dialog.dialog!!.window!!.decorView, android.R.id.message))
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the billing client's listener receives when the store reports a finished purchase. */
    private fun storeReports(activity: BaseActivity, product: String) = activity.onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
        mutableListOf(Purchase("""{"productId":"$product","purchaseToken":"token${System.nanoTime()}","purchaseState":1}""", ""))
    )

    @Test
    fun subscriptionPaywallAndAPurchase() {
        val (main, fragment) = profile()
        fragment.binding.subscribeButton.performClick()
        val paywall = shown<SubscriptionDialogFragment>(main)
        assertEquals("Premium subscription", text(paywall.requireView(), R.id.subscription_title))
        // the store answers no products: no price to choose
        assertEquals(0, paywall.requireView().findViewById<RadioGroup>(R.id.subscription_products).childCount)
        buyTapSaysNotAvailable(main, paywall.requireView().findViewById(R.id.subscription_buy))
        // The refused buy tap leaves the server's paid status at free.
        assertEquals("free", api.getBillingStatus().blockingFirst().paidStatus)

        storeReports(main, "premium_month")
        shown<SuccessSubscriptionDialogFragment>(main)
        assertEquals("premium", api.getBillingStatus().blockingFirst().paidStatus)
        // Besides the server's status, the purchase sets the static flag that tearDown resets, and
        // it switches the profile to its premium view.
        assertTrue(BaseActivity.isSubscribed.get())
        assertEquals(View.VISIBLE, fragment.binding.premiumView.visibility)
        assertEquals(View.GONE, fragment.binding.cardViewSubscribed.visibility)
    }

    @Test
    fun superlikePaywallItsHelpTopicAndAPurchase() {
        val (main, fragment) = profile()
        fragment.binding.buySuperlikeMainProfileBtn.performClick()
        val paywall = shown<BuySuperlikeDialogFragment>(main)
        assertEquals("Buy superlikes", paywall.binding.buySuperlike.text.toString())
        // No product means no price text.
        assertEquals("", paywall.binding.priceText.text.toString())
        buyTapSaysNotAvailable(main, paywall.binding.buySuperlike)

        paywall.binding.imageViewInfoTop.performClick()
        // The help icon starts InfoDetailsActivity. The intent is then used to build that activity
        // and check which topic it shows.
        val help = shadowOf(main).nextStartedActivity
        assertEquals(InfoDetailsActivity::class.java.name, help.component!!.className)
        val details = Robolectric.buildActivity(InfoDetailsActivity::class.java, help).setup().get()
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.linearLayoutAboutSuperLike)!!.visibility)
        // opened from the paywall, the topic offers no superlikes again
        assertEquals(View.GONE, details.binding.subscribeInfo.visibility)

        storeReports(main, "superlikes_5")
        shown<SuperLikeSuccessDialogFragment>(main)
        // The superlikes_5 product adds 5 to the count the server reports. The profile then shows
        // it after its own refresh, so the test waits for the new count.
        assertEquals(5, api.getBillingStatus().blockingFirst().availableSuperlikes)
        TestApp.waitFor("the new count") { fragment.binding.superlikeCountTextMainProfile.text.endsWith(" 5") }
        // A superlike pack does not set the subscription flag.
        assertFalse(BaseActivity.isSubscribed.get())
    }

    @Test
    fun expressPaywallFromTheExpressSuperlikeOffer() {
        val (main, _) = profile()
        // nothing in this code opens the express superlike offer: shown as a caller would
        BuyExpressSuperlikeDialogFragment().apply { arguments = android.os.Bundle() }.show(main.supportFragmentManager, "express.superlike")
        val offer = shown<BuyExpressSuperlikeDialogFragment>(main)
        assertEquals("Superlike Ann", offer.binding.superlikeTitleText.text.toString())
        // The binding's subscribe listener is called directly, with the root view, rather than
        // through a click on a view.
        offer.binding.subscribeClickListener!!.onClick(offer.binding.root)
        val express = shown<ExpressSubscriptionDialogFragment>(main)
        val content = express.requireView()
        // The buy button shows up only once the express offer's content is in place, so the test
        // waits for it.
        TestApp.waitFor("the express offer") { content.findViewById<View>(R.id.express_subscription_buy) != null }
        buyTapSaysNotAvailable(main, content.findViewById(R.id.express_subscription_buy))
        content.findViewById<View>(R.id.express_subscription_close).performClick()
        TestApp.waitFor("the express offer closed") { express.dialog?.isShowing != true }
    }

    /**
     * ProductDetails has a non-public constructor that takes the store's JSON, so reflection
     * builds one. It has a single offer with one pricing phase. The "$$micros" template gives a
     * dollar sign followed by the micros value.
     */
    private fun subscription(id: String, period: String, micros: Long) = ProductDetails::class.java
        .getDeclaredConstructor(String::class.java).apply { isAccessible = true }
        .newInstance("""{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",
            "subscriptionOfferDetails":[{"offerIdToken":"offer","basePlanId":"base","offerTags":[],
            "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","formattedPrice":"$$micros",
            "billingPeriod":"$period","recurrenceMode":1,"billingCycleCount":0}]}]}""")

    @Test
    fun billingPeriodsGiveDaysTextsAndSaving() {
        // The prices are in micros, so 3_000_000 is 3 USD. The periods are ISO 8601 durations: one
        // week, one month and one year.
        val week = subscription("premium_week", "P1W", 3_000_000)
        val month = subscription("premium_month", "P1M", 9_000_000)
        val year = subscription("premium_year", "P1Y", 36_500_000)
        // A month counts as 30 days and a year as 365.
        assertEquals(listOf(7, 30, 365), listOf(week, month, year).map { it.days() })
        // Every product is turned into a DTO with the week as the base for comparison, which is
        // why the week's own saving is empty.
        val texts = listOf(week, month, year).map { it.toSkuDto(true, week).periodText(app, false) }
        assertEquals(listOf("per week", "per month", "per year"), texts)
        // per day: a week costs 3/7, a month 9/30, a year 36.5/365
        assertEquals(listOf("", "30", "76"), listOf(week, month, year).map { it.toSkuDto(true, week).saving })
    }
}
