/*
 * The RxJava IO scheduler, reachable from Java as a static call.
 */
package com.evtevex.utils.net.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object Rx {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
