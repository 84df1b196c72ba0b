package com.evtevex.utils.inter;

/** Outcome of an IM call whose failure may carry data. */
public interface IUIKitCallBack1 {
    void onSuccess(Object data);

    /**
     * Like IUIKitCallBack.onError, plus the data that came with the failure.
     */
    void onError(String module, int errCode, String errMsg, Object data);
}
