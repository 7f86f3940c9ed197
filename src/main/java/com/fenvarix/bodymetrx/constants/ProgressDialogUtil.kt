/*
 * Builds, without showing it, a non-cancelable AlertDialog with an indeterminate spinner beside a
 * black message in one horizontal row; the caller shows and dismisses it. The window is sized to
 * wrap its content instead of the default dialog width.
 */
package com.fenvarix.bodymetrx.constants

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

object ProgressDialogUtil {

    
    fun setProgressDialog(context: Context, message: String): AlertDialog {

        // Padding is in raw pixels, not dp, so the gap looks smaller on denser screens.
        val llPadding = 50
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.HORIZONTAL
        ll.setPadding(llPadding, llPadding, llPadding, llPadding)
        ll.gravity = Gravity.START
        var llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        ll.layoutParams = llParam

        val progressBar = ProgressBar(context)
        progressBar.isIndeterminate = true
        progressBar.setPadding(0, 0, llPadding, 0)
        // The progress bar shares the row's params object; the text gets a new one, so changing
        // the text's params leaves the others alone.
        progressBar.layoutParams = llParam

        llParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        llParam.gravity = Gravity.CENTER
        val tvText = TextView(context)
        tvText.text = message
        tvText.setTextColor(Color.parseColor("#000000"))
        // A plain float passed to textSize is taken as sp, so this is 15sp.
        tvText.textSize = 15.toFloat()
        tvText.layoutParams = llParam

        ll.addView(progressBar)
        ll.addView(tvText)

        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setView(ll)

        val dialog = builder.create()
        dialog.window?.let {
            val layoutParams = android.view.WindowManager.LayoutParams()
            // Copies the current attributes first so that only the width and height change.
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = layoutParams
        }
        return dialog
    }

}
