/*
 * Collects a new user's nickname, invite code and optional avatar, then submits them through the
 * view model's register. Text fields and LiveData are bound both ways in initObserver, and the
 * invite code can also come from the clipboard when the window gains focus. Tapping the image
 * opens a photo picker under request code 102. onActivityResult reduces the picker's result to one
 * file path and uploads it. The upload listener then stores the path and full URL in the view
 * model and shows the image.
 */
package com.galrilix.meet.mvvm.view.login

import android.content.Intent
import androidx.core.widget.doAfterTextChanged
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.vm.ImprovePersonalInformationViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.common.uploadfile.WcsUpLoadFileHelper
import com.evtevex.utils.common.uploadfile.WcsUpLoadListener
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.util.PhotoUtils
import kotlinx.android.synthetic.main.activity_improve_personal_information.*

@Route(path = "/YFFS/IMPROVE_PERSONAL_INFO_ACTIVITY")
class ImprovePersonalInformationActivity :
    BaseVmActivity<ImprovePersonalInformationViewModel>(com.galrilix.meet.R.layout.activity_improve_personal_information, true) {
    // Filled by the router. "1" picks the man_default_import image and the "一键注册" button text, and
    // any other value picks the woman image and "完成". initView also writes it into the view
    // model's sex LiveData.
    @JvmField
    @Autowired
    var type: String = "1"

    override fun initData() {
        mViewModel!!.loadNickname()
    }

    override fun initView() {
        BuryingPointManager.buryingRegister()
        iv_image.let {
            it?.setOnClickListener {
                PhotoUtils.selectPhoto(this@ImprovePersonalInformationActivity, 102, 1, true)
            }
        }
        mViewModel?.getSex()?.setValue(type)
        iv_image.setImageResource(if (type == "1") R.drawable.man_default_import else R.drawable.woman_default_important)
        tv_btn.text = if (type == "1") "一键注册" else "完成"

        // Giving the nickname field focus once the views are set up puts the cursor there first.
        et_nick.setFocusable(true)
        et_nick.setFocusableInTouchMode(true)
        et_nick.requestFocus()
    }

    override fun initObserver() {
        // The form's fields and its submit, bound to the view model.
        mViewModel?.nickname?.observe(this) { if (et_nick.text.toString() != it) et_nick.setText(it) }
        mViewModel?.getInviteCode()?.observe(this) { if (et_invite_code.text.toString() != it) et_invite_code.setText(it) }
        et_nick.doAfterTextChanged { mViewModel?.nickname?.value = it.toString() }
        et_invite_code.doAfterTextChanged { mViewModel?.getInviteCode()?.value = it.toString() }
        tv_btn.setOnClickListener { mViewModel?.register(this) }
    }

    private fun uploadAvatar(filePath: String) {
        val wcsUpLoadListener: WcsUpLoadListener = object : WcsUpLoadListener {
            // Set to true on failure and reported back through isCanceled.
            private var canceled = false
            override fun isCanceled(): Boolean {
                return canceled
            }

            override fun uploadProgress(count: Int, speed: Float, progressStr: String, percent: Float, total: Float) {}
            override fun uploadSuccess(path: String, fileUrl: ArrayList<String>?, domain: String?) {
                LogUtils.dTag("WcsUpLoadFileManager", fileUrl)
                // Only the first returned URL is used, and a null or empty list yields an empty
                // path.
                val url = if (fileUrl == null || fileUrl.size < 1) "" else fileUrl[0]
                mViewModel?.setAvatarPath(url)
                mViewModel?.getAvatarUrl()?.setValue(domain + "/" + url)
                val avatarUrl = mViewModel?.getAvatarUrl()?.value
                if (!StringUtils.isTrimEmpty(avatarUrl)) {
                    // The image is loaded only when no tag is set yet or the new URL does not
                    // contain the tagged one. For example, with tag "x/a.jpg" and a new URL
                    // "x/a.jpg" the load is skipped; otherwise the tag is updated to the new URL
                    // first.
                    if (iv_image.getTag(com.tencent.qcloud.meet_tim.R.id.tag_id) == null || !avatarUrl!!.contains(
                            iv_image
                                .getTag(com.tencent.qcloud.meet_tim.R.id.tag_id).toString()
                        )
                    ) {
                        iv_image.setTag(com.tencent.qcloud.meet_tim.R.id.tag_id, avatarUrl)
                        ImageLoaderUtils.show(iv_image, avatarUrl)
                    }
                }
                // The avatar is marked uploaded and the dialog dismissed even when the returned
                // URL list was empty.
                mViewModel?.setAvatarUploaded(true)
                DialogMaker.dismissProgressDialog()
            }
            override fun uploadFailure() {
                canceled = true
                mViewModel?.setAvatarUploaded(false)
                DialogMaker.dismissProgressDialog()
            }
        }
        WcsUpLoadFileHelper.upload(this, filePath, wcsUpLoadListener)
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Only fills the field while it is still unset, so a value already entered is never
        // replaced by the one from the clipboard.
        if (StringUtils.isEmpty(mViewModel?.getInviteCode()?.value)) {
            // Only clipboard text of exactly six characters is taken: "AB12CD" is posted, while
            // "AB12CDE" is ignored. postValue reaches the invite code observer, which then writes
            // the text into et_invite_code.
            val inputId :String = ClipboardUtils.getText().toString()
            if (inputId.length == 6) {
                mViewModel?.getInviteCode()?.postValue(inputId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 102 is the same request code that initView passes to PhotoUtils.selectPhoto.
        if (requestCode == 102) {
            if (data != null) {
                // 图片选择结果回调
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                if (selectList == null || selectList.isEmpty()) {
                    return
                }
                // 1.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                // 2.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                // 如果裁剪并压缩了，以压缩路径为准
                var path: String? = ""
                val mediaList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                val media: LocalMedia = mediaList[0]
                // The compressed path wins over the cut path because it is checked second. If
                // neither leaves a non-empty path, the real path is used.
                if (media.isCut()) {
                    path = media.getCutPath()
                }
                if (media.isCompressed()) {
                    path = media.getCompressPath()
                }
                if (path == null || path.isEmpty()) {
                    path = media.getRealPath()
                }
                uploadAvatar(path)
            }
        }
    }
}
