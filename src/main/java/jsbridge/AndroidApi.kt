/*
 * Exposes a fixed set of methods to a web page's script. Each one forwards straight to the
 * matching AndroidApiCallBack method and returns its result. The agentWeb and activity arguments
 * are not kept.
 */
package jsbridge

import android.app.Activity
import android.webkit.JavascriptInterface
import com.just.agentweb.AgentWeb

/** The object a web page reaches as window.android; each call hands on to the screen's callback. */
class AndroidApi(agentWeb: AgentWeb, activity: Activity, private val callBack: AndroidApiCallBack) {
    @JavascriptInterface fun openFriendGuide() = callBack.openFriendGuide()
    @JavascriptInterface fun openRankList() = callBack.openRankList()
    /**
     * The one call that returns a value, passed back to the script as a string.
     */
    @JavascriptInterface fun getTitle(): String = callBack.getTitle()
    @JavascriptInterface fun openSvip() = callBack.openSvip()
    @JavascriptInterface fun closePage() = callBack.closePage()
    @JavascriptInterface fun openPayBinding() = callBack.openPayBinding()
    /**
     * The page's JSON text is handed on unparsed as the callback's Any? argument.
     */
    @JavascriptInterface fun turntablePay(json: String?) = callBack.turntablePay(json)
    @JavascriptInterface fun download() = callBack.download()
    @JavascriptInterface fun openTurntableRecord() = callBack.openTurntableRecord()
    @JavascriptInterface fun openIntegralExchange() = callBack.openIntegralExchange()
    @JavascriptInterface fun jsCall2Friend() = callBack.jsCall2Friend()
    @JavascriptInterface fun shareInvite(code: String) = callBack.shareInvite(code)
    @JavascriptInterface fun openUrl(url: String) = callBack.openUrl(url)
}
