/*
 * Callback that receives the dialog whose positive button was pressed.
 */
package com.fenvarix.bodymetrx.listeners

import android.content.DialogInterface

interface OnPositiveButtonClickListener {
    fun onPositiveButtonClicked(dialog: DialogInterface)
}
