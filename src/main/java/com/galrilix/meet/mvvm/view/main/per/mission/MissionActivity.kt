/*
 * Fills three task lists from two independent backend calls. missionList's callback builds the
 * daily and new-user lists, and missionWhite's builds the white list. Each list appears when its
 * own response arrives, in either order. A null response or a null list becomes an empty list.
 */
package com.galrilix.meet.mvvm.view.main.per.mission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.MissionListAdapterDay
import com.galrilix.meet.mvvm.view.main.adapter.MissionListAdapterNewUser
import com.galrilix.meet.mvvm.view.main.adapter.MissionWhiteListAdapter
import com.evtevex.utils.net.NetCommon

/** The task center: the daily, new-user and white-list tasks from the backend, each list in its adapter. */
@Route(path = "/YFFS/MissionActivity")
class MissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mission)
        NetCommon.missionList { bean ->
            show(R.id.rv_day, MissionListAdapterDay(bean?.day ?: mutableListOf()))
            show(R.id.rv_new_user, MissionListAdapterNewUser(bean?.new_user ?: mutableListOf()))
        }
        NetCommon.missionWhite { bean -> show(R.id.rv_white, MissionWhiteListAdapter(bean?.list ?: mutableListOf())) }
    }

    /**
     * Each call sets a fresh vertical layout manager and the given adapter on the RecyclerView
     * with that id.
     */
    private fun show(id: Int, listAdapter: RecyclerView.Adapter<*>) = findViewById<RecyclerView>(id).apply {
        layoutManager = LinearLayoutManager(this@MissionActivity)
        adapter = listAdapter
    }
}
