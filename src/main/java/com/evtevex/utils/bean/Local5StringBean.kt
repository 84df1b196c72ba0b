package com.evtevex.utils.bean

/** Five strings handed on together; PhoneUtils fills them with the device's facts. */
data class Local5StringBean(
    var s1: String = "",
    var s2: String = "",
    var s3: String = "",
    var s4: String = "",
    var s5: String = ""
)
