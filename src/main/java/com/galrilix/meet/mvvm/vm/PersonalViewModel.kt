package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.listener.ModelNetStateListener
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.NetCommon.answer
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** A user's profile: loads it, and adds an uploaded photo to the signed-in user's photos. */
class PersonalViewModel : BaseViewModel() {
    /**
     * Set by the screen. Until then, upload results are dropped.
     */
    private var uploadUrl: MutableLiveData<Any>? = null

    fun setUploadUrlData(data: MutableLiveData<Any>) {
        uploadUrl = data
    }

    fun getUploadUrlData() = uploadUrl

    fun getUserInfo(uid: String, listener: ModelNetStateListener<UserInfoBean>) {
        // Both outcomes go to the caller's listener. Nothing is stored here.
        NetCommon.api.userDetail(uid).map(RxRequestFunction()).subscribeOn(Rx.io()).subscribe(listener)
    }

    /** Adds the file uploaded to [path] to the photos; its address ("" when refused) goes to the upload data. */
    fun uploadPhotoUrl(path: String) = NetCommon.api.addPhoto(path)
        .answer({ _, _ -> uploadUrl?.value = "" }) { uploadUrl?.value = it?.get("img")?.asString ?: "" }
}
