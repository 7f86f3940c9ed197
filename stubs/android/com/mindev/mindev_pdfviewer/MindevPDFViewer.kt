// Stand-in for the Mindev PDF viewer (a PDF renderer): a plain View that draws no pages. Its downloader really
// fetches the URL on a background thread into a file in the cache dir and reports the start, the progress (when
// the length is known) and the file's path, or the failure, on the main looper. fileInit keeps the file.
// onPageChanged and unsupportedDevice are never reported.
package com.mindev.mindev_pdfviewer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import java.io.File
import java.net.URL

class MindevPDFViewer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface MindevViewerStatusListener {
        fun onStartDownload()
        fun onProgressDownload(currentStatus: Int)
        fun onSuccessDownLoad(path: String)
        fun onPageChanged(position: Int, total: Int)
        fun onFail(error: Throwable)
        fun unsupportedDevice()
    }

    var pdfRendererCore: PdfRendererCore? = null
        private set

    private val mainHandler = Handler(Looper.getMainLooper())

    fun initializePDFDownloader(url: String, statusListener: MindevViewerStatusListener) {
        val file = File(context.cacheDir, "mindev_pdf_" + Integer.toHexString(url.hashCode()) + ".pdf")
        mainHandler.post { statusListener.onStartDownload() }
        Thread {
            try {
                val connection = URL(url).openConnection()
                val length = connection.contentLengthLong
                connection.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var percent = -1
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            if (length > 0 && (done * 100 / length).toInt() != percent) {
                                percent = (done * 100 / length).toInt()
                                val status = percent
                                mainHandler.post { statusListener.onProgressDownload(status) }
                            }
                        }
                    }
                }
                mainHandler.post { statusListener.onSuccessDownLoad(file.absolutePath) }
            } catch (e: Exception) {
                mainHandler.post { statusListener.onFail(e) }
            }
        }.start()
    }

    fun fileInit(path: String) {
        pdfRendererCore = PdfRendererCore(File(path))
    }
}
