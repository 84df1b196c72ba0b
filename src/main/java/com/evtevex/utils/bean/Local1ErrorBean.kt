package com.evtevex.utils.bean

import com.google.gson.annotations.SerializedName

/** The backend's answer: a status (200 is success), its message and the data. */
class Local1ErrorBean<T> {
    var status = 0
    var msg: String? = null

    @SerializedName("data")
    var t: T? = null
}
