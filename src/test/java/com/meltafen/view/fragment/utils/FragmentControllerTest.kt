/*
 * Checks FragmentController.showBlockUserDialogFragment on a bare AppCompatActivity. A second call
 * while the first dialog is open adds no second dialog and keeps the first user's name. Picking
 * the first option sends the first user's id as a fragment result, keyed by the dialog's class
 * name, and closes the dialog.
 */
package com.meltafen.view.fragment.utils

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltafen.R
import com.meltafen.TestApp
import androidx.appcompat.app.AppCompatActivity
import com.meltafen.view.fragment.fillData.BlockUserDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentControllerTest {

    @Test
    fun blockUserDialogShowsOnceAndReportsTheUser() {
        TestApp.fresh(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        var blocked: String? = null
        // The listener is registered before the dialog is shown, with the activity as its
        // lifecycle owner, so the result is delivered while the activity is started.
        fm.setFragmentResultListener(BlockUserDialogFragment::class.java.name, activity) { _, result ->
            blocked = result.getString("ARGS_USER_ID")
        }

        FragmentController.showBlockUserDialogFragment(fm, "u1", "Anna", null, null)
        shadowOf(Looper.getMainLooper()).idle()
        FragmentController.showBlockUserDialogFragment(fm, "u2", "Bob", null, null)
        shadowOf(Looper.getMainLooper()).idle()

        val view = fm.findFragmentByTag(BlockUserDialogFragment::class.java.name)!!.requireView()
        assertEquals(1, fm.fragments.count { it is BlockUserDialogFragment })
        // The title is expected to be the raw key block_user_title followed by the first user's
        // name.
        assertEquals("block_user_title Anna", view.findViewById<TextView>(R.id.top_text)!!.text.toString())
        val options = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measuring and laying out the list makes it create its rows, so getChildAt(0) returns the
        // first option instead of null.
        options.measure(0, 0)
        options.layout(0, 0, 400, 400)
        options.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("u1", blocked)
        assertNull(fm.findFragmentByTag(BlockUserDialogFragment::class.java.name))
    }
}
