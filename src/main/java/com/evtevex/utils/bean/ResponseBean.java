package com.evtevex.utils.bean;

import com.google.gson.annotations.SerializedName;

/** The backend's answer: a status (200 is success), its message and the data. */
public class ResponseBean<T> {
    /**
     * A missing status reads as 0, which respConvert turns into the code "0".
     */
    public int status;
    public String msg;
    @SerializedName("data")
    public T data;
}
