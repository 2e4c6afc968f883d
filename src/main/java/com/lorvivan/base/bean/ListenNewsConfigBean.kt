/*
 * Carries one channel between components as a Parcelable, for example in a fragment's arguments.
 */
package com.lorvivan.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One listen-news channel of the app config.
 */
class ListenNewsConfigBean(
    var channelName: String,
    var defaultSelected: Boolean,
    var keyName: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelName)
        dest.writeInt(if (defaultSelected) 1 else 0)
        dest.writeString(keyName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ListenNewsConfigBean> {
            // Reads the fields in the order writeToParcel wrote them; defaultSelected travels as 1
            // or 0, and a null string fails the non-null assertion.
            override fun createFromParcel(p: Parcel) = ListenNewsConfigBean(p.readString()!!, p.readInt() == 1, p.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ListenNewsConfigBean>(size)
        }
    }
}
