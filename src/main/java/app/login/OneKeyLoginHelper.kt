/*
 * Drives one-key phone-number login. When the SDK reports code 1022 while the user is logged out,
 * it shows the privacy dialog and opens the SDK auth page a second later. Auth code 1000 carries a
 * JSON result whose "token" is saved and posted to the one-key login API. LoginResultCallback then
 * stores the session and reports to the AnyListener: null on success, otherwise an ErrorBean.
 * startQuickLogin takes the same path without waiting for 1022, and listenAuthResult reports the
 * 1022 outcome to a SuccessInter instead.
 */
package app.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import com.galrilix.meet.utils.LoginPrivacyUtil
import com.evtevex.utils.bean.ResponseBean
import com.evtevex.utils.bean.ErrorBean
import com.evtevex.utils.bean.LoginBean
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.SuccessInter
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.ApiInterface
import com.evtevex.utils.net.NetHelper
import com.evtevex.utils.net.rx.Callback
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction
import com.evtevex.utils.util.ETHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import onekey.LoginAuthManager
import org.json.JSONObject

class OneKeyLoginHelper {

    /**
     * 请求拉取SDK本机号码认证页面
     */
    private fun requestLoginAuth(listener: AnyListener) {
        // The first lambda only logs. In the second, only code 1000 goes on to the server login;
        // other codes are logged and dropped, so the listener never hears about them.
        LoginAuthManager.getInstance().startAuth(false, { code, result ->
            Log.e("VVV", "openLoginAuthcode=$code" + "result==" + result)
        }) { code, result ->
            Log.e("VVV", "OneKeyLoginListenercode=$code" + "result==" + result)
            when (code) {
                1000 -> {
                    //一键登录成功
                    handleLoginResult(code, result, listener)
                }
            }

        }
    }

    /**
     * 一键登录预取号
     */
    fun checkOneKeyLogin(context: Context, listener: AnyListener) {
        // A logged-in user registers nothing, so neither the dialog nor the listener is triggered.
        if (!UserManager.isLogin()) {
            LoginAuthManager.getInstance().setOneKeyListener { code, result ->
                if (code == 1022) {
                    SpKeyConfig.putOneKeyLoginBookNo(true)
                    //预取号成功，唤起授权页面
                    LoginAuthManager.getInstance().showDialog(LoginPrivacyUtil.createLoginPrivacyDialog(context), null)
                    // Handler() is bound to the calling thread's Looper, so this callback must run
                    // on a thread that has one; the one-second delay starts the auth page after
                    // the dialog is shown.
                    Handler().postDelayed({
                        requestLoginAuth(listener)
                    },1000)
                }
            }

        }
    }

    fun listenAuthResult(listener: SuccessInter) {
        LoginAuthManager.getInstance().setOneKeyListener { code, result ->
            Log.d("XJJ", "code = $code result = $result")
            if (code == 1022) {
                listener.success(1)
            } else {
                // The numeric code is passed on as a string, with the SDK result as the message.
                listener.failed("$code", result)
            }
        }
    }

    /**
     * Turns the one-key login response into a single listener.result call; onSuccess is left empty
     * and all handling happens in onNext and onError.
     */
    class LoginResultCallback(val listener: AnyListener) : Callback<ResponseBean<LoginBean>>() {
        override fun onSuccess(data: ResponseBean<LoginBean>) {
        }

        override fun onNext(data: ResponseBean<LoginBean>) {
            // A non-200 status reaches the listener as an error bean with that status.
            if (data.status == 200) {
                ETHelper.remove()
                // Without userInfo nothing is saved and the listener hears an error bean, although
                // the input was already cleared by ETHelper.remove().
                if (data.data?.userInfo == null) {
                    listener.result(ErrorBean("-1", data.msg))
                    return
                }
                // The earlier null check guarantees data.data is non-null here. Token, user info,
                // the imtoken from userInfo and the derived token are saved in that order before
                // the listener is told.
                UserManager.saveToken(data.data.token)
                UserManager.saveUserInfo(data.data.userInfo!!)
                UserManager.saveRTM(data.data.userInfo?.imtoken)
                UserManager.saveUserPossibleToken()
                // The upload runs on the IO dispatcher and is not awaited, so
                // listener.result(null) can fire before it finishes.
                GlobalScope.launch(Dispatchers.IO) {
                    BuryingPointManager.upLoadInformation()
                }

                listener.result(null)
            } else {
                listener.result(ErrorBean("${data.status}", data.msg))
            }
        }

        override fun onError(data: ErrorBean?) {
            // Every error reaches the listener, which receives the error bean.
            listener.result(data)
        }
    }

    /**
     * 调用一键登录
     * @param token String
     */
    @SuppressLint("CheckResult")
    fun loginWithToken(token: String, listener: AnyListener) {

        // RxRequestFunction maps the raw response before it reaches LoginResultCallback; the
        // returned Disposable is not kept, so the request cannot be cancelled from here.
        NetHelper.getInstance().create(ApiInterface::class.java)
            .loginByOneKey(token).map(RxRequestFunction())
            .subscribeOn(Rx.io())
            .subscribe(LoginResultCallback(listener))
    }


    /**
     * 处理一键登录结果
     * @param code Int
     * @param result String
     */
    fun handleLoginResult(code: Int, result: String, listener: AnyListener) {
        // JSONObject throws JSONException if the result is not a JSON object; a missing "token"
        // key yields "", which is still saved and sent.
        val json = JSONObject(result)
        val token = json.optString("token")
        SpKeyConfig.putOneKeyLoginResult(token)
        loginWithToken(token, listener)
    }

    /**
     * 启动一键登录页面
     * @param context Context
     * @param listener AnyListener
     */
    fun startQuickLogin(context: Context, listener: AnyListener) {
        // Unlike checkOneKeyLogin, the auth page is requested right after the dialog, with no
        // delay and no login check.
        SpKeyConfig.putOneKeyLoginBookNo(true)
        LoginAuthManager.getInstance().showDialog(LoginPrivacyUtil.createLoginPrivacyDialog(context), null)
        LoginAuthManager.getInstance().startAuth(false, { _, _ -> }) { code, result ->
            when (code) {
                1000 -> {
                    //一键登录成功
                    handleLoginResult(code, result, listener)
                }
                else -> {
                    // Any code other than 1000 opens the normal login screen and closes this one,
                    // so context must be an Activity.
                    RouterManager.openLoginActivity(context as Activity, "", false)
                    context.finish()
                }
            }

        }
    }

}
