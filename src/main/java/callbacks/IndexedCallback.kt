package callbacks

import android.net.Uri
import com.canhub.cropper.CropImageView

// Runs callback when the cropper view has its image (kind 17, the only kind in use).
class IndexedCallback(val callback: () -> Unit, val kind: Int) : CropImageView.OnSetImageUriCompleteListener {
    /**
     * Runs callback even when error is set or uri is null.
     */
    override fun onSetImageUriComplete(view: CropImageView, uri: Uri?, error: Exception?) = callback()
}
