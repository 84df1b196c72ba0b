package com.evtevex.utils.bean

import java.io.Serializable

/** A backend answer's data. */
open class BaseBean : Serializable
