package com.evtevex.utils.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Adds the fragment into the container of that id. */
fun FragmentActivity.addFragment(fragment: Fragment, containerId: Int) =
    supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
