/*
 * Builds one dynamic launcher shortcut and can push it, update it, or remove all dynamic
 * shortcuts. The shortcut opens IntroActivity with a promo label and a star icon. Each public call
 * launches its work on the IO dispatcher inside the given lifecycle scope, so the work is
 * cancelled along with that lifecycle. Both the launch and the shortcut call are wrapped in
 * runCatching, so failures are dropped silently.
 */
package com.meltafen.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.meltafen.R
import com.meltafen.ext.texts
import com.meltafen.view.activity.intro.IntroActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ShortCutUtils {
    private fun createShortCut(context: Context): ShortcutInfoCompat {
        val intent = Intent(context, IntroActivity::class.java)
        intent.action = "android.intent.action.VIEW"
        // These flags start IntroActivity in a new task and clear any existing one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("from_shortcuts", "sale_id")

        // The id has to stay the same so that updateShortcuts targets the shortcut that was pushed
        // earlier.
        return ShortcutInfoCompat.Builder(context, "sale_id")
            .setShortLabel(context.texts("delete_app_option_promo_50_description_android"))
            .setIcon(
                IconCompat.createWithResource(
                    context.applicationContext,
                    R.drawable.outline_star_black_24
                )
            )
            .setIntent(intent)
            .build()
    }

    fun createShortCuts(context: Context, lifecycleScope: LifecycleCoroutineScope) {
        runCatching {
            lifecycleScope.launch(Dispatchers.IO) {
                // If a shortcut with the same id already exists, this push replaces it.
                runCatching { ShortcutManagerCompat.pushDynamicShortcut(context, createShortCut(context)) }
            }
        }
    }

    fun updateShortcuts(context: Context, lifecycleScope: LifecycleCoroutineScope) {
        runCatching {
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    ShortcutManagerCompat.updateShortcuts(context, listOf(createShortCut(context)))
                }
            }
        }
    }

    fun removeAllShortCuts(context: Context, lifecycleScope: LifecycleCoroutineScope) {
        runCatching {
            lifecycleScope.launch(Dispatchers.IO) {
                // This removes every dynamic shortcut of the app, not only this one.
                runCatching { ShortcutManagerCompat.removeAllDynamicShortcuts(context) }
            }
        }
    }
}
