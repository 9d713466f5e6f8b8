/*
 * Models a user account record that Gson fills from the JSON keys in the SerializedName
 * annotations and that Android can pass between components as a Parcelable. writeToParcel flattens
 * every field into a Parcel in declaration order. The secondary constructor, reached through
 * CREATOR.createFromParcel, reads the fields back in exactly that order. A Parcel carries no field
 * names, so one skipped or reordered read shifts every later value. Nested objects write and read
 * themselves through their own writeToParcel and CREATOR, so their formats must match too.
 */
package com.caldevio.sdk.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any JSON key may be absent. The parcel constructor passes
 * its reads positionally into this parameter list. A new property must therefore go in at the same
 * position here, in that constructor and in writeToParcel.
 */
data class User(

    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("languages") var languages: String? = null,
    @SerializedName("isFreetrialAvailed") var isFreetrialAvailed: Boolean? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("packages") var packages: List<Packages?>? = null,
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("isEmailVerified") var isEmailVerified: Boolean? = null,
    @SerializedName("loginMode") var loginMode: Int? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("phoneNumber") var phoneNumber: String? = null,
    @SerializedName("credits") var credits: Int? = null,
    @SerializedName("dob") var dob: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("leadId") var leadId: String? = null,
    @SerializedName("attributes") var attributes: Attributes? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("isPhoneNumberVerified") var isPhoneNumberVerified: Boolean? = null,
    @SerializedName("parentDetails") val parentDetails: ParentDetails? = null,
    @SerializedName("externalInfo") val externalInfo: ExternalInfo? = null,
    @SerializedName("counsellorDetails") val counsellorDetails: CounsellorDetails? = null,
    @SerializedName("teacherDetails") val teacherDetails: TeacherDetails? = null

) : Parcelable {
    // Every nullable value is preceded by an int flag: 0 for null, 1 when a value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each element has its own presence flag, so null entries survive the round trip. The
            // enclosing List(size) call builds exactly the count that writeToParcel wrote before
            // the elements.
            if (parcel.readInt() == 0) null else Packages.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ParentDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExternalInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CounsellorDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TeacherDetails.CREATOR.createFromParcel(parcel)
    )

    // Strings go through writeString, which accepts null on its own. Int, Long, Boolean and nested
    // objects get the explicit 0/1 presence flag that the constructor expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastName)
        parcel.writeString(languages)
        // Copying the var property into a local lets the compiler smart-cast it to non-null inside
        // the else branch.
        val isFreetrialAvailed = this.isFreetrialAvailed
        if (isFreetrialAvailed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans travel as ints, with true as 1 and false as 0. False is therefore written
            // as flag 1 followed by 0, and the reader's readInt() != 0 turns it back into false,
            // not null.
            parcel.writeInt(if (isFreetrialAvailed) 1 else 0)
        }
        parcel.writeString(message)
        val packages = this.packages
        if (packages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements. For example, the list [p, null] writes 1, 2, 1,
            // then p's own fields, then 0.
            parcel.writeInt(packages.size)
            for (item in packages) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The flags value is passed unchanged to each nested writer.
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        val isEmailVerified = this.isEmailVerified
        if (isEmailVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEmailVerified) 1 else 0)
        }
        val loginMode = this.loginMode
        if (loginMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loginMode)
        }
        parcel.writeString(firstName)
        parcel.writeString(phoneNumber)
        val credits = this.credits
        if (credits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(credits)
        }
        val dob = this.dob
        if (dob == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // dob is the only Long here, and the constructor reads it with readLong. Writing it
            // with writeInt instead would misalign every field after it.
            parcel.writeLong(dob)
        }
        parcel.writeString(name)
        parcel.writeString(leadId)
        val attributes = this.attributes
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        parcel.writeString(email)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        val isPhoneNumberVerified = this.isPhoneNumberVerified
        if (isPhoneNumberVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPhoneNumberVerified) 1 else 0)
        }
        // These four val properties smart-cast directly, so they need no local copy. They are
        // written in the same order in which the constructor reads the parent, external,
        // counsellor and teacher details.
        if (parentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parentDetails.writeToParcel(parcel, flags)
        }
        if (externalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            externalInfo.writeToParcel(parcel, flags)
        }
        if (counsellorDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            counsellorDetails.writeToParcel(parcel, flags)
        }
        if (teacherDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teacherDetails.writeToParcel(parcel, flags)
        }
    }

    // Returning 0 reports no special contents, such as file descriptors, for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
    // rebuild a User from a Parcel.
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of the requested length with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
