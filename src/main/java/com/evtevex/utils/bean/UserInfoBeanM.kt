package com.evtevex.utils.bean

/** The profile's moments row, for the [user]. */
class UserInfoBeanM(val user: UserInfoBean)
