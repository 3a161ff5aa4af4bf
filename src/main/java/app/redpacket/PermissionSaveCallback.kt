/*
 * Holds two permission-result listeners. ChainPermissionCallback moves the task chain on, closes
 * its dialog and, when permission was granted, refreshes the fragment's step data.
 * PermissionSaveCallback closes the tips dialog and, when permission was granted, saves a bundled
 * QR drawable as a JPEG in the shared Pictures folder. It uses MediaStore on Android Q and later,
 * and before Q it writes a direct file and sends a media-scan broadcast, then shows a toast with
 * the outcome and closes the dialog.
 */
package app.redpacket

import android.Manifest
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import ad.workflow.NextStep
import app.dialog.AppContextHolder
import app.permission.SpeedTestResultListener
import step.StepProvider
import toast.ToastUtils2
import com.jallenia.base.base.BaseTaskChainFragment
import com.jallenia.base.base.BaseViewModel
import com.day.walker.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.Ref

internal class ChainPermissionCallback(
    private val chain: NextStep,
    private val dialog: Dialog,
    private val fragment: BaseTaskChainFragment<*, *>
) : SpeedTestResultListener {
    override fun onResult(result: Boolean, finishList: List<String>, refuseList: List<String>) {
        // chain.next() runs for either result, and before the dialog is dismissed; only a granted
        // result triggers the step refresh.
        chain.next()
        dialog.dismiss()
        if (result) {
            fragment.onStepsUpdated(StepProvider.getSteps(AppContextHolder.getContext()))
        }
    }
}

internal class PermissionSaveCallback(
    private val showPermissionTipsDialog: Ref.ObjectRef<Dialog?>,
    private val activity: FragmentActivity,
    private val dialog: Dialog
) : SpeedTestResultListener {
    override fun onResult(result: Boolean, finishList: List<String>, refuseList: List<String>) {
        // element is read when the result arrives, so the dialog the ref holds at that moment is
        // dismissed, and a null element skips this step.
        showPermissionTipsDialog.element?.dismiss()
        if (result) {
            // 将图片保存至手机相册
            val bmp: Bitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.iv_qw_qr)
            var uri: Uri?
            var outputStream: OutputStream? = null
            // From Q on, the image goes through MediaStore with a relative path, so no direct file
            // path is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "Image_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    // IS_PENDING set to 1 keeps the entry hidden from other apps until the bytes
                    // are written and the flag is reset below.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val resolver = activity.contentResolver
                uri = resolver.insert(contentUri, contentValues)
                // If insert returns null, nothing is written and no toast is shown, but the dialog
                // is still dismissed.
                uri?.let {
                    try {
                        outputStream = resolver.openOutputStream(it)
                        outputStream?.use { stream ->
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }

                        // Clearing first means the update sends only IS_PENDING=0 and leaves the
                        // name, type and path as they were inserted.
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(it, contentValues, null, null)
                        ToastUtils2.showError("图片已保存")
                    } catch (tr: IOException) {
                        tr.printStackTrace()
                        ToastUtils2.showError("图片保存失败")
                    }
                }
            } else {
                // Before Q the image is written straight into the public Pictures directory, named
                // Image_ followed by the current time in milliseconds.
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val file = File(path, "Image_" + System.currentTimeMillis() + ".jpg")
                try {
                    FileOutputStream(file).use { fff ->
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fff)
                        // The broadcast asks the media scanner to index the new file so it appears
                        // in the gallery.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        // The media scanner needs a file URI pointing at the saved image.
                        val uri = Uri.fromFile(file)
                        intent.data = uri
                        activity.sendBroadcast(intent)
                        ToastUtils2.showError("图片已保存")
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtils2.showError("图片保存失败")
                }
            }
            // The dialog is dismissed after either branch, even when saving failed; a denied
            // result leaves it open.
            dialog.dismiss()
        }
        // A denial with no rationale to show gets a toast, while a denial that still has a
        // rationale shows nothing here.
        if (!result && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )) {
            ToastUtils2.showError("未开启该应用存储权限，无法保存图片")
        }
    }
}
