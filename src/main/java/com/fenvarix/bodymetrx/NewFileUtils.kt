package com.fenvarix.bodymetrx

import android.content.Context
import android.net.Uri
import com.fenvarix.bodymetrx.constants.Globals

/**
 * Path of a picked file, for UploadWorkoutFragment; the same resolution as Globals.getPath.
 */
object NewFileUtils {
    fun getPath(context: Context, uri: Uri): String? = Globals.getPath(context, uri)
}
