package com.evtevex.utils.bean

/** The profile's moments row, for the user [u]. */
class UserInfoBeanM(val u: UserInfoBean)
