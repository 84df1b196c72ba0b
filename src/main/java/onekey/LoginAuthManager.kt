package onekey

import s0.b

/** The app's hold on the one-key log-in SDK (m0.a): the number pre-fetch, its page and the page's answers. */
class LoginAuthManager private constructor() {

    /** Pre-fetches the number; the listener hears 1022 when the page can be offered. */
    fun setOneKeyListener(listener: (Int, String) -> Unit) {
        // The SDK's codes and results are passed through unchanged.
        m0.a.c().getPhoneInfo { code, result -> listener(code, result) }
    }

    fun showDialog(config: b, extra: Any?) {
        // extra is not read; only the config reaches the SDK.
        m0.a.c().setAuthConfig(config)
    }

    /** Opens the page: [open] hears it open, [login] hears the log-in (1000 with the token) or its end. */
    fun startAuth(dismiss: Boolean, open: (Int, String) -> Unit, login: (Int, String) -> Unit) {
        // dismiss is not read. Both listeners receive the SDK's code and result unchanged.
        m0.a.c().openLoginAuth({ code, result -> open(code, result) }) { code, result -> login(code, result) }
    }

    fun finishAuthActivity() = m0.a.c().finishAuthActivity()

    fun removeAllListeners() = m0.a.c().removeAllListeners()

    companion object {
        // A single shared instance; the constructor is private.
        private val instance = LoginAuthManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
