package com.evtevex.utils.util

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object FToastUtils {
    /** typer "1" is a coin reward, any other a chat-card reward. */
    fun toastCoinOrCard(typer: String?, count: String?) {
        // A null typer counts as a chat card; a null count shows as "null".
        val text = if (typer == "1") "金币+$count" else "聊天卡+$count"
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
    }
}
