package jsbridge

/** What the page's script asks of the app through window.android. */
interface AndroidApiCallBack {
    fun openFriendGuide()
    fun openRankList()
    fun getTitle(): String
    fun openSvip()
    fun closePage()
    fun openPayBinding()
    /**
     * Receives the page's raw JSON string, or null.
     */
    fun turntablePay(`object`: Any?)
    fun download()
    fun openTurntableRecord()
    fun openIntegralExchange()
    fun jsCall2Friend()
    fun shareInvite(code: String)
    fun openUrl(url: String)
}
