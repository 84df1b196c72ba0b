/*
 * Shows a routed hint screen with an image, an optional title and subtitle, and one button. The
 * ARouter autowired fields supply the content. When back is handled, resultCode and resultData are
 * returned to the caller.
 */
package com.galrilix.meet.mvvm.view.common

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.galrilix.meet.R
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.ui.TestViewModel

@Route(path = "/YFFS/HintActivity")
class HintActivity: BaseVmActivity<TestViewModel>(R.layout.activity_hint) {

    /**
     * These defaults stay in place when the route passes no value for a field.
     */
    @Autowired  @JvmField var imageRes:Int = 0
    @Autowired @JvmField var resultCode:Int = 0
    @Autowired @JvmField var title:String = ""
    @Autowired @JvmField var subtitle:String = ""
    @Autowired @JvmField var resultData:String = ""
    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv).setImageResource(imageRes)
        // isTrimEmpty also counts whitespace-only text as empty, so such a title hides tv1 instead
        // of showing a blank line.
        if (StringUtils.isTrimEmpty(title)){
            findViewById<TextView>(R.id.tv1).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv1).text = title
        }

        if (StringUtils.isTrimEmpty(subtitle)){
            findViewById<TextView>(R.id.tv2).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.tv2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv2).text = subtitle
        }


        findViewById<TextView>(R.id.tv_btn).setOnClickListener(this::onButtonClick)
    }

    /**
     * The button runs the base activity's clickBack.
     */
    private fun onButtonClick(view: View){
        clickBack()
    }

    /**
     * The result is set before delegating to the base class, so the caller gets resultCode and
     * resultData under the "data" extra.
     */
    override fun interceptBack(): Boolean {
        setResult(resultCode,Intent().putExtra("data",resultData))
        return super.interceptBack()
    }
}
