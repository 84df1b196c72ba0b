/*
 * Collects a text and picked pictures, uploads each picture in turn, then calls the view model's
 * publish with the text and the addresses. The grid's adapter list always holds addTile first,
 * picked pictures after it. Tapping the tile opens the picker (request 101), and onActivityResult
 * appends what comes back. send gathers the paths, shows a progress dialog and starts the upload
 * chain. When the published LiveData emits, the dialog closes and the moment goes back as result
 * 305.
 */
package com.galrilix.meet.mvvm.view.main.moments

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.common.uploadfile.WcsUpLoadFileHelper
import com.evtevex.utils.common.uploadfile.WcsUpLoadListener
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.PhotoUtils
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.bean.UploadPictureEntity
import com.galrilix.meet.mvvm.view.main.adapter.PiazzaPictureAddAdapter
import com.galrilix.meet.mvvm.vm.MomentsViewModel
import com.luck.picture.lib.PictureSelector

/** Publishing a moment: its text and up to nine pictures (the add tile first, each picture deletable), uploaded and sent; result 305 hands back the moment in "moment". */
@Route(path = "/YFFS/PiazzaDynamicSendActivity")
class PiazzaDynamicSendActivity : BaseVmActivity<MomentsViewModel>(R.layout.activity_moment_send) {
    private val pictures = PiazzaPictureAddAdapter()
    /**
     * The add tile is told apart from pictures by reference (===), never by equality, both here
     * and in send.
     */
    private val addTile = UploadPictureEntity(resId = R.drawable.icon_picture_add)

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_pictures).let {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = pictures
        }
        pictures.setList(listOf(addTile))
        pictures.setOnItemClickListener { _, _, position ->
            if (pictures.data[position] === addTile) PhotoUtils.selectPhoto(this, 101, 10 - pictures.data.size, false)
        }
        // A child tap removes that row outright; which child views count is up to the adapter.
        pictures.setOnItemChildClickListener { _, _, position -> pictures.removeAt(position) }
        findViewById<android.view.View>(R.id.tv_send).setOnClickListener { send() }
    }

    override fun initObserver() {
        mViewModel!!.published.observe(this) {
            DialogMaker.dismissProgressDialog()
            // The emitted moment is cast to Parcelable, so a value that isn't one throws here.
            setResult(305, Intent().putExtra("moment", it as android.os.Parcelable))
            finish()
        }
    }

    override fun initData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a picker closed without data are ignored.
        if (requestCode != 101 || data == null) return
        // New pictures are appended, so the add tile stays in first place.
        PictureSelector.obtainMultipleResult(data).forEach { pictures.addData(UploadPictureEntity(imageItem = it)) }
    }

    private fun send() {
        val text = findViewById<EditText>(R.id.et_content).text.toString().trim()
        // realPath is preferred over path.
        val picked = pictures.data.filter { it !== addTile }.map { it.imageItem?.realPath ?: it.imageItem?.path ?: "" }
        // With neither text nor pictures it only toasts; no dialog opens and nothing is sent.
        if (text.isEmpty() && picked.isEmpty()) return Commom.toast("写点什么吧")
        DialogMaker.showProgressDialog(this)
        // publish runs only after every upload; with no pictures, upload calls it at once with an
        // empty list.
        upload(picked, ArrayList()) { mViewModel!!.publish(text, it) }
    }

    /** Uploads the pictures one after another; [done] gets their addresses. */
    private fun upload(paths: List<String>, urls: ArrayList<String>, done: (List<String>) -> Unit) {
        // urls.size doubles as the index of the next picture: with 2 paths, paths[0] is uploaded,
        // success makes the size 1, paths[1] goes next, and at size 2 done is called.
        if (urls.size == paths.size) return done(urls)
        WcsUpLoadFileHelper.upload(this, paths[urls.size], object : WcsUpLoadListener {
            override fun isCanceled() = false
            override fun uploadProgress(count: Int, speed: Float, progressStr: String, percent: Float, total: Float) {}
            override fun uploadSuccess(path: String, fileUrl: ArrayList<String>?, domain: String?) {
                // The address is the domain, a slash, then the first returned file name.
                urls.add("$domain/${fileUrl?.firstOrNull() ?: ""}")
                upload(paths, urls, done)
            }

            // A failure ends the chain without publishing; pressing send again restarts with a
            // fresh list from the first picture.
            override fun uploadFailure() {
                DialogMaker.dismissProgressDialog()
                Commom.toast("上传失败，请重试")
            }
        })
    }
}
