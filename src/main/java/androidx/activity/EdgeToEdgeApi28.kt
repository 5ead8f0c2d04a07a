/*
 * Builds on EdgeToEdgeApi26, passing value through unchanged, and overrides only the cutout step
 * to set the short-edges mode.
 */
package androidx.activity

import android.view.Window
import android.view.WindowManager

open class EdgeToEdgeApi28(
    value: Int
) : EdgeToEdgeApi26(value) {

  override fun adjustLayoutInDisplayCutoutMode(window: Window) {
    // allow drawing behind the display cutout
    window.attributes.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
  }
}
