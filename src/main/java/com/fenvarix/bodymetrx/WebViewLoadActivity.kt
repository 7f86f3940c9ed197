/*
 * Shows a titled screen for the document named by the intent's "url" extra, in either an embedded
 * PDF viewer or a WebView. onCreate picks the path. A url containing "pdf" goes to loadPdfData,
 * whose status listener shows a dialog and hands the downloaded file path to the viewer. Other
 * urls go to loadWebViewData, which loads the page and closes its own dialog when progress reaches
 * 100. Each path shows one view and hides the other.
 */
package com.fenvarix.bodymetrx

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.mindev.mindev_pdfviewer.MindevPDFViewer
import com.mindev.mindev_pdfviewer.PdfScope
import com.fenvarix.bodymetrx.constants.ProgressDialogUtil
import com.fenvarix.bodymetrx.databinding.ActivityWebViewLoadBinding

class WebViewLoadActivity : AppCompatActivity() {

    lateinit var webViewLoadScreenBinding: ActivityWebViewLoadBinding
    /**
     * Only assigned in loadWebViewData, so on the PDF path it stays uninitialised; the PDF
     * listener keeps a separate dialog.
     */
    lateinit var progressDialog:AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportActionBar!! throws when the theme has no action bar, and the catch lets the
        // screen open without hiding anything.
        try {this.supportActionBar!!.hide()
        }catch (e: NullPointerException){}

        webViewLoadScreenBinding = DataBindingUtil.setContentView(this,R.layout.activity_web_view_load)

        webViewLoadScreenBinding.layoutTitleBack.tvTitle.text=intent.getStringExtra("title")

        webViewLoadScreenBinding.layoutTitleBack.layoutBack.setOnClickListener {
            onBackPressed()
        }

        Log.d("VRV","content              "+     intent.getStringExtra("content"))

        // This is a plain substring match, so any url with "pdf" anywhere in it, such as
        // ".../pdfs/page.html", takes the PDF viewer path.
        if(intent.getStringExtra("url")!=null && intent.getStringExtra("url")!!.contains("pdf")) {
            var pdfUrl = intent.getStringExtra("url").toString()
            webViewLoadScreenBinding.webview.visibility = View.GONE
            webViewLoadScreenBinding.pdf.visibility = View.VISIBLE
            loadPdfData(pdfUrl)
        }
        else if(intent.getStringExtra("content")!=null && !intent.getStringExtra("content")!!.isEmpty())
        {

        }
        else{
            webViewLoadScreenBinding.pdf.visibility = View.GONE
            webViewLoadScreenBinding.webview.visibility = View.VISIBLE
            val url = intent.getStringExtra("url")
            try {
                // A missing url makes url!! throw, and the catch swallows it, leaving an empty
                // WebView.
                loadWebViewData(url!!)
            } catch (e: Exception) {}
        }


    }


    private fun loadPdfData(url:String) {
        Log.d("VRV","pdf!!!!     ")

        webViewLoadScreenBinding.pdf.visibility = View.VISIBLE
        webViewLoadScreenBinding.webview.visibility = View.GONE

        // statusListener is a property initialised during construction, so it already exists by
        // the time onCreate reaches this call.
        webViewLoadScreenBinding.pdf.initializePDFDownloader(url ,statusListener )
        lifecycle.addObserver(PdfScope())

    }

    private fun loadWebViewData(url:String) {
        Log.d("VRV","url!!!!     ")
        webViewLoadScreenBinding.webview.visibility = View.VISIBLE
        val activity: Activity = this
        progressDialog = ProgressDialogUtil.setProgressDialog(this,"loading...")
        progressDialog.show()

        webViewLoadScreenBinding.webview.settings.setSupportZoom(true)
        webViewLoadScreenBinding.webview.settings.builtInZoomControls = true
        webViewLoadScreenBinding.webview.setWebViewClient(MyWebViewClient())

if(url.contains(".pdf")) {
    webViewLoadScreenBinding.webview.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")
}
else{

    webViewLoadScreenBinding.webview.settings.javaScriptEnabled = true // enable javascript
    webViewLoadScreenBinding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
    webViewLoadScreenBinding.webview.loadUrl(url)
}

        webViewLoadScreenBinding.webview.webChromeClient = object : WebChromeClient() {
            // WebView reports progress from 0 to 100, while setProgress expects 0 to 10000, so 45
            // becomes 4500; the dialog is dismissed only on reaching 100.
            override fun onProgressChanged(view: WebView, progress: Int) {
                activity.setProgress(progress * 100)
                if(progress == 100){
                    progressDialog.dismiss()
                }
            }
        }
    }

    override fun onDestroy() {
        // The safe call skips clearing when the viewer has no renderer.
        webViewLoadScreenBinding.pdf.pdfRendererCore?.clear()

        super.onDestroy()
    }

    private class MyWebViewClient : WebViewClient() {
        /**
         * Loading the url in the same view and returning true keeps every navigation inside this
         * screen instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("WebView Url",url)
            view.loadUrl(url)
            return true
        }
    }

    private val statusListener: MindevPDFViewer.MindevViewerStatusListener =
        object : MindevPDFViewer.MindevViewerStatusListener {
            // The listener keeps its own dialog, separate from the activity's
            lateinit var progressDialog: AlertDialog

            override fun onStartDownload() {
                progressDialog = ProgressDialogUtil.setProgressDialog(this@WebViewLoadActivity,"Please wait...")
                progressDialog.show()

            }

            override fun onProgressDownload(currentStatus: Int) {
            }

            // Dismisses the dialog created in onStartDownload, then opens the downloaded file at
            // path in the viewer. Like the other dismiss calls, this relies on onStartDownload
            // having run first, because the dialog field is lateinit.
            override fun onSuccessDownLoad(path: String) {
                progressDialog.dismiss()
                webViewLoadScreenBinding.pdf.fileInit(
                    path
                )
            }

            override fun onPageChanged(position: Int, total: Int) {
            }

            override fun onFail(error: Throwable) {
                progressDialog.dismiss()
            }

            override fun unsupportedDevice() {
                progressDialog.dismiss()
            }

        }
    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

}
