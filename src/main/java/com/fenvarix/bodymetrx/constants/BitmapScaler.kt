/*
 * Scales a bitmap to a given width or height and keeps its aspect ratio. For example, a 400x300
 * bitmap fit to width 200 gets factor 0.5 and becomes 200x150, with the other side truncated by
 * toInt.
 */
package com.fenvarix.bodymetrx.constants

import android.graphics.Bitmap

object BitmapScaler {

    fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
        val factor = width / b.width.toFloat()
        return Bitmap.createScaledBitmap(b, width, (b.height * factor).toInt(), true)
    }

    fun scaleToFitHeight(b: Bitmap, height: Int): Bitmap {
        val factor = height / b.height.toFloat()
        return Bitmap.createScaledBitmap(b, (b.width * factor).toInt(), height, true)
    }
}
