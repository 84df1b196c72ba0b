/*
 * Gives subclasses Parcelable with no code of their own by sending the whole object through Java
 * serialization; CREATOR reads it back.
 */
package com.evtevex.utils.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A bean that travels in intents as Parcelable too: its parcel holds it serialized. */
public abstract class ParcelBean implements Serializable, Parcelable {
    public static final Creator<ParcelBean> CREATOR = new Creator<ParcelBean>() {
        @Override
        public ParcelBean createFromParcel(Parcel in) {
            // Returns the subclass instance that was written, typed as ParcelBean.
            return (ParcelBean) in.readSerializable();
        }

        @Override
        public ParcelBean[] newArray(int size) {
            return new ParcelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field of a subclass must be serializable or transient, or this throws.
        dest.writeSerializable(this);
    }
}
