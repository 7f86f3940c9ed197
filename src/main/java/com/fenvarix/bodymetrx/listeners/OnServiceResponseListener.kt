/*
 * Passes a possibly null response string and its progress dialog to the caller.
 */
package com.fenvarix.bodymetrx.listeners

import com.fenvarix.bodymetrx.networking.CustomProgressDialog

interface OnServiceResponseListener {
    fun onServiceResponse(responseString: String?, progressDialog: CustomProgressDialog)
}
