package com.evtevex.utils.inter;

/** Success with a result, or failure with a code, message and data. */
public interface SuccessInter3 {
    void success(Object data);

    /**
     * Like SuccessInter.failed, plus the data that came with the failure.
     */
    void failed(String code, String msg, Object data);
}
