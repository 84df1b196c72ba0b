package com.evtevex.utils.bean

import java.io.Serializable

/** What a shared link hands the main screen: the radio room's liveId. */
data class ShareDataEntity(var liveId: Long = 0) : Serializable
