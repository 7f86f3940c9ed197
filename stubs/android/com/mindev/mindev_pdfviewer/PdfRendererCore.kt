// Stand-in for the Mindev PDF viewer (a PDF renderer): the document a MindevPDFViewer shows. No pages are rendered,
// so clear() has no page cache to drop.
package com.mindev.mindev_pdfviewer

import java.io.File

class PdfRendererCore(val file: File) {
    fun clear() {}
}
