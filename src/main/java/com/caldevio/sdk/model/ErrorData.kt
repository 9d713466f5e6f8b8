/*
 * Carries an error code, message, type and optional ErrorDetails, filled by Gson from JSON or
 * built through the constructors, and passed between components as a Parcelable. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: code, message, type,
 * details.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorData : Parcelable {
    @JvmField
    @Expose
    @SerializedName("code")
    var code: Int? = null

    @JvmField
    @Expose
    @SerializedName("message")
    var message: String? = null

    @JvmField
    @Expose
    @SerializedName("type")
    var type: String? = null

    @JvmField
    @Expose
    @SerializedName("details")
    var details: ErrorDetails? = null

    constructor()

    /**
     * Leaves type and details null.
     */
    constructor(code: Int?, message: String?) {
        this.code = code
        this.message = message
    }

    constructor(code: Int?, message: String?, details: ErrorDetails?) {
        this.code = code
        this.message = message
        this.details = details
    }

    protected constructor(`in`: Parcel) {
        this.code = `in`.readValue(Int::class.java.classLoader) as Int?
        this.message = `in`.readString()
        this.type = `in`.readString()
        // details was written with writeParcelable, which stores its class name, so the
        // ErrorDetails class loader is given to rebuild it. A null details reads back as null.
        this.details = `in`.readParcelable(ErrorDetails::class.java.classLoader)
    }

    /**
     * Only code and message appear here; type and details are left out.
     */
    override fun toString(): String {
        return "Error{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so a null code round-trips as null without
        // a separate flag.
        dest.writeValue(code)
        dest.writeString(message)
        dest.writeString(type)
        dest.writeParcelable(details, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorData> = object : Parcelable.Creator<ErrorData> {
            override fun createFromParcel(source: Parcel): ErrorData {
                return ErrorData(source)
            }

            override fun newArray(size: Int): Array<ErrorData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
