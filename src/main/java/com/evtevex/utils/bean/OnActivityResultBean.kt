package com.evtevex.utils.bean

import android.content.Intent

/** A screen's result, handed on over RxBus. */
class OnActivityResultBean(val requestCode: Int, val resultCode: Int, val data: Intent?)
