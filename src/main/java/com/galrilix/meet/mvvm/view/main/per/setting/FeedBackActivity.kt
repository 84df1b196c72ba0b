package com.galrilix.meet.mvvm.view.main.per.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.base.PlainActivity

/** The report form, in its plainest form: what is reported (type "1" a moment, "2" a user). */
@Route(path = "/YFFS/FeedBackActivity")
class FeedBackActivity : PlainActivity("举报")
