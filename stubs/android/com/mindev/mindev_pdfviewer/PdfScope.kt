// Stand-in for the Mindev PDF viewer (a PDF renderer): the lifecycle observer an activity showing a PDF adds. The
// stand-in's downloads are not tied to it, so it observes nothing.
package com.mindev.mindev_pdfviewer

import androidx.lifecycle.LifecycleObserver

class PdfScope : LifecycleObserver
