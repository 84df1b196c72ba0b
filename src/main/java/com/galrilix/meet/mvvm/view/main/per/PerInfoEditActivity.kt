package com.galrilix.meet.mvvm.view.main.per

import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.base.PlainActivity

/** The profile editor, in its plainest form: the user handed to it. */
@Route(path = "/YFFS/PerInfoEditActivity")
class PerInfoEditActivity : PlainActivity("编辑资料")
