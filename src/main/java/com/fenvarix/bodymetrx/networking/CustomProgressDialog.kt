/*
 * Dialog whose every constructor ends by calling setCancelable(false), so a back press or an
 * outside tap cannot dismiss it and code must call dismiss. This also overrides the cancelable
 * argument of the third constructor.
 */
package com.fenvarix.bodymetrx.networking

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

class CustomProgressDialog : Dialog {

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initialize()
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, cancelListener) {
        initialize()
    }

    private fun initialize() {
        setCancelable(false)
    }
}
