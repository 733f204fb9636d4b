/*
 * Holds one member who praised an item: the praise id, the praising member's id and a display
 * name, which starts as an empty string rather than null. Parcel strings are read back by
 * position, not by key, so writeToParcel and CREATOR must keep the same field order: praise id,
 * then name, then member id.
 */
package com.ixvetor.friend.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseMember implements Parcelable {

    String praiseId;
    String praiseMemberId;
    String memberName = "";

    public static final Parcelable.Creator<PraiseMember> CREATOR = new Creator<PraiseMember>() {
        public PraiseMember[] newArray(int size) {
            return new PraiseMember[size];
        }

        // Builds an instance with the no-argument constructor and reads the fields in the order
        // writeToParcel wrote them. A name written as null comes back as null, not as the empty
        // default.
        public PraiseMember createFromParcel(final Parcel source) {
            final PraiseMember result = new PraiseMember();
            result.praiseId = source.readString();
            result.memberName = source.readString();
            result.praiseMemberId = source.readString();
            return result;
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(praiseId);
        dest.writeString(memberName);
        dest.writeString(praiseMemberId);
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPraiseId() {
        return praiseId;
    }

    public String getPraiseMemberId() {
        return praiseMemberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPraiseId(String praiseId) {
        this.praiseId = praiseId;
    }

    public void setPraiseMemberId(String praiseMemberId) {
        this.praiseMemberId = praiseMemberId;
    }
}
