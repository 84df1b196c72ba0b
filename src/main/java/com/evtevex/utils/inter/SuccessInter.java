package com.evtevex.utils.inter;

/** Success with a result, or failure with a code and message. */
public interface SuccessInter {
    void success(Object data);

    /**
     * The failure code is text, like ApiException's code.
     */
    void failed(String code, String msg);
}
