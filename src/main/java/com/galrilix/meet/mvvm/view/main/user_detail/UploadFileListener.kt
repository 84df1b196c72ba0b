/*
 * Handles upload callbacks for one request. On success it passes the first returned path to the
 * fragment's view model, and on failure it sets a flag that isCanceled reports and closes the
 * progress dialog. Progress updates are ignored.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import com.blankj.utilcode.util.LogUtils
import com.evtevex.utils.common.uploadfile.WcsUpLoadListener
import com.evtevex.utils.dialog.DialogMaker

class UploadFileListener(val requestCode: Int, val fragment: UserInfoDetailFragment1) : WcsUpLoadListener {

    private var canceled = false

    override fun isCanceled() = canceled

    override fun uploadProgress(
        index: Int,
        progress: Float,
        progressStr: String,
        uploaded: Float,
        total: Float
    ) {
    }

    override fun uploadSuccess(path: String, list: ArrayList<String>?, domain: String?) {
        LogUtils.dTag("WcsUpLoadFileManager", list)
        // A null or empty list leaves the empty string, which is still passed on for code 3001.
        // Entries after the first are dropped.
        var photoPath = ""
        if (list != null && list.size >= 1) {
            photoPath = list[0]
        }
        // Only uploads started with request code 3001 are handed to the view model
        if (requestCode == 3001) {
            fragment.mViewModel.uploadPhotoUrl(photoPath)
        }
    }

    override fun uploadFailure() {
        // Nothing here clears the flag, so isCanceled stays true for this listener after a
        // failure.
        canceled = true
        DialogMaker.dismissProgressDialog()
    }

}
