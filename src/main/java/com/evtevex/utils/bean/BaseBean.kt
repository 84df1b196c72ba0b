package com.evtevex.utils.bean

/** A backend answer as the view models hand it on: code "1" done, "0" too few coins, else refused; its message. */
open class BaseBean(var code: String? = null, var msg: String? = null)

/** The same with its data. */
class BaseDataBean<T>(code: String?, msg: String?, var data: T?) : BaseBean(code, msg)
