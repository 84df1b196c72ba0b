/*
 * Loads moments and their comments, and sends moment actions to the backend, putting each answer
 * in its own LiveData for the screens to observe. Reads go through load, which unwraps the
 * response and subscribes on the IO scheduler with a listener bound to this view model. Actions
 * use answer instead, which toasts the backend's message on failure and, on success, sets the
 * matching LiveData to the affected id. The notification list comes from outside through
 * initNotifyLiveData and must be set before requestNotifyList, or that result is dropped.
 */
package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.CommentBean
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.MomentsNotifyBean
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelNetStateListener
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.NetCommon.answer
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction
import com.evtevex.utils.util.Commom
import io.reactivex.Observable

/** Moments: a user's, one with its comments, publishing, what is done to them, and the notifications on one's own. */
class MomentsViewModel : BaseViewModel() {
    /**
     * Null until initNotifyLiveData hands in the screen's own LiveData.
     */
    private var notifyList: MutableLiveData<List<MomentsNotifyBean>>? = null
    val moments = MutableLiveData<List<MomentsBean>>()
    val moment = MutableLiveData<MomentsBean>()
    val comments = MutableLiveData<List<CommentBean>>()
    /** A user followed (true) or no longer. */
    val followed = MutableLiveData<Pair<String, Boolean>>()
    val blocked = MutableLiveData<String>()
    val liked = MutableLiveData<String>()
    val deleted = MutableLiveData<String>()
    val published = MutableLiveData<MomentsBean>()

    fun initNotifyLiveData(data: MutableLiveData<List<MomentsNotifyBean>>) {
        notifyList = data
    }

    fun getNotifyList() = notifyList

    fun requestNotifyList() = load(NetCommon.api.momentsNotify()) { notifyList?.value = it }

    fun requestUserMoments(uid: String) = load(NetCommon.api.userMoments(uid)) { moments.value = it }

    /** The moment and its comments. */
    fun requestDetail(id: String) {
        load(NetCommon.api.momentDetail(id)) { moment.value = it }
        // This runs independently of the detail request above, so the comments may arrive before
        // or after the moment.
        load(NetCommon.api.momentComments(id)) { comments.value = it }
    }

    /**
     * RxRequestFunction turns ResponseBean<T> into its T, and then receives that T in onSuccess.
     */
    private fun <T> load(call: Observable<com.evtevex.utils.bean.ResponseBean<T>>, then: (T) -> Unit) {
        call.map(RxRequestFunction()).subscribeOn(Rx.io()).subscribe(object : ModelNetStateListener<T>(this) {
            override fun onSuccess(data: T) = then(data)
        })
    }

    /**
     * The uid travels with the new state, for example "42" to true, so one observer can handle
     * both follow and unfollow.
     */
    fun followUser(uid: String) = NetCommon.follow(uid, AnyListener { followed.value = uid to true })

    fun unfollowUser(uid: String) = NetCommon.unfollow(uid, AnyListener { followed.value = uid to false })

    fun blackUser(uid: String) = NetCommon.blacklist(uid, AnyListener { blocked.value = uid })

    /**
     * On failure only the toast shows, and liked keeps its previous value.
     */
    fun likeMoment(id: String) = NetCommon.api.likeMoment(id).answer({ _, msg -> Commom.toast(msg) }) { liked.value = id }

    fun deleteMoment(id: String) = NetCommon.api.deleteMoment(id).answer({ _, msg -> Commom.toast(msg) }) { deleted.value = id }

    /** Publishes the text with the pictures' addresses. */
    fun publish(title: String, images: List<String>) = NetCommon.api.publishMoment(title, images.joinToString(","))
        .answer({ _, msg -> Commom.toast(msg) }) { published.value = it }
}
