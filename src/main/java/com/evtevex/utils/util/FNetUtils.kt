/*
 * Finds the device's public IP from two plain-HTTP lookup services and caches it in FCoderUtils'
 * local key-value history under "ip1" or "ip2", reusing a cached value younger than 24 hours.
 * refreshCurIp runs on GlobalScope and calls requestIp1, whose listener fires before it returns.
 * It falls back to the ip2 cache or requestIp2 only when the first lookup yields null or empty.
 * The outcome lands in currentIp and ipIsInitializer, plain vars written from that background
 * coroutine.
 */
package com.evtevex.utils.util

import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.StrListener

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object FNetUtils {

    /**
     * Set at the end of each refresh to whether currentIp is non-empty.
     */
    var ipIsInitializer = false
    var currentIp = ""

    fun refreshCurIp(listener: AnyListener2<Boolean>? = null) {
        GlobalScope.launch {
            try {
                var triple = FCoderUtils.shared().findLocalHistoryKV<String>("ip1")
                // The limit is 1000*3600*24 = 86,400,000 ms, so an entry stored 25 hours ago
                // (90,000,000 ms) is dropped and requested again; a missing entry's timestamp
                // defaults to 0, which is always over the limit.
                if (System.currentTimeMillis() - (triple?.third ?: 0L) >= 1000 * 3600 * 24) {//大于24小时刷新
                    triple = null
                }
                if (triple == null) {//没获取过
                    // requestIp1 does blocking network IO on this coroutine and calls its listener
                    // before returning, so currentIp is already settled when ipIsInitializer is
                    // computed below.
                    requestIp1 {
                        if (it?.isNotEmpty() == true) {
                            //ip可用
                            FCoderUtils.shared().updateLocalHistoryKV("ip1", it)
                            currentIp = it
                        } else {
                            // The ip2 cache is consulted only after the first lookup fails; a
                            // fresh ip1 cache skips both requests.
                            var triple2 = FCoderUtils.shared().findLocalHistoryKV<String>("ip2")
                            if (System.currentTimeMillis() - (triple2?.third ?: 0L) >= 1000 * 3600 * 24) {//大于24小时刷新
                                triple2 = null
                            }
                            if (triple2 == null) {//没获取过
                                requestIp2 { it2 ->
                                    if (it2?.isNotEmpty() == true) {
                                        //ip可用
                                        FCoderUtils.shared().updateLocalHistoryKV("ip2", it2)
                                        currentIp = it2
                                    }
                                }
                            } else {
                                // A cached value is used as stored, without a new request.
                                currentIp = triple2.first
                            }
                        }
                    }
                } else {
                    currentIp = triple.first
                }
                ipIsInitializer = currentIp.isNotEmpty()
                listener?.result(currentIp.isNotEmpty())
            } catch (_: Throwable) {
                // Any throwable in the refresh reports false, leaving currentIp and
                // ipIsInitializer as they were.
                listener?.result(false)
            }
        }

    }

    fun requestIp1(listener: StrListener?) {
        var conn: HttpURLConnection? = null
        try {
            conn = URL("http://pv.sohu.com/cityjson?ie=utf-8").openConnection() as HttpURLConnection
            // On a status other than 200 the listener gets null, so refreshCurIp tries requestIp2.
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
                var line: String?
                val response = StringBuilder()
                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                    response.append("\n")
                }
                inputStream.close()
                val startI = response.indexOf("{")
                val endI = response.indexOf("}")
                // Only the text from the first '{' to the first '}' is parsed, e.g. a body like `v
                // = {"cip": "x"};` yields "x"; with no brace, indexOf gives -1, substring throws
                // and the catch reports null.
                val json = JSONObject(response.substring(startI, endI + 1))
                // A missing "cip" key gives "", which refreshCurIp treats the same as a failure.
                listener?.result(json.optString("cip", ""))
            } else {
                listener?.result(null)
            }
        } catch (_: Throwable) {//这里必须捕捉所有异常包括joson解析异常
            listener?.result(null)
        } finally {
            // The connection is released on every path, including after the listener has already
            // run.
            conn?.disconnect()
        }
    }

    fun requestIp2(listener: StrListener?) {
        var conn: HttpURLConnection? = null
        try {
            conn = URL("http://1212.ip138.com/ic.asp").openConnection() as HttpURLConnection
            if (conn.responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = conn.inputStream
                // The body is decoded as gb2312 rather than UTF-8.
                val reader = BufferedReader(InputStreamReader(inputStream, "gb2312"))
                var line: String?
                val response = StringBuilder()
                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                    response.append("\n")
                }
                inputStream.close()
                // The value is the text from the first '[' to the first ']' with the brackets
                // trimmed, so "... [abc] ..." yields "abc"; with no bracket, substring throws and
                // the catch reports "".
                val startI = response.indexOf("[")
                val endI = response.indexOf("]")
                listener?.result(response.substring(startI, endI + 1).trim('[', ']'))
            }
        } catch (_: Throwable) {//这里必须捕捉所有异常,包括下标越界
            listener?.result("")
        } finally {
            conn?.disconnect()
        }
    }
}
