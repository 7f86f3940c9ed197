/*
 * Callback that receives the dialog whose negative button was pressed.
 */
package com.fenvarix.bodymetrx.listeners

import android.content.DialogInterface

interface OnNegativeButtonClickListener {
    fun onNegativeButtonClicked(dialog: DialogInterface)
}
