package com.evtevex.utils.inter;

/** Outcome of an IM call. */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    /**
     * errCode is a number here, unlike SuccessInter's text code.
     */
    void onError(String module, int errCode, String errMsg);
}
