/*
 * Holds one questionnaire entry and implements Android Parcelable so it can be flattened into a
 * Parcel and rebuilt. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two must stay in
 * step, because a Parcel carries no field names: a mismatch reads a string where an int was
 * written and shifts every later value.
 */
package com.soltebex.prototype.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltebex.txutils.network.model.BaseBean;

public class TestBean extends BaseBean implements Parcelable {
    private String remak;// 题目说明
    private int num;// 题目总数
    private int scaleWeigh;// 分值
    private String name;// 题目名称
    private int qId;
    private String dgUrl;

    public TestBean() {
    }

    /**
     * Reads remak, num, scaleWeigh, name, qId and dgUrl, the exact order writeToParcel uses; a new
     * field must go at the same position in both methods.
     */
    public TestBean(Parcel in) {
        remak = in.readString();
        num = in.readInt();
        scaleWeigh = in.readInt();
        name = in.readString();
        qId = in.readInt();
        dgUrl = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when rebuilding the object;
     * newArray only allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<TestBean> CREATOR = new Parcelable.Creator<TestBean>() {
        @Override
        public TestBean createFromParcel(Parcel in) {
            return new TestBean(in);
        }

        @Override
        public TestBean[] newArray(int size) {
            return new TestBean[size];
        }
    };

    public String getRemak() {
        return remak;
    }

    public void setRemak(String remak) {
        this.remak = remak;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getScaleWeigh() {
        return scaleWeigh;
    }

    public void setScaleWeigh(int scaleWeigh) {
        this.scaleWeigh = scaleWeigh;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQId() {
        return qId;
    }

    public void setQId(int qId) {
        this.qId = qId;
    }

    public String getDgUrl() {
        return dgUrl;
    }

    public void setDgUrl(String dgUrl) {
        this.dgUrl = dgUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field here holds special contents such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remak);
        dest.writeInt(num);
        dest.writeInt(scaleWeigh);
        dest.writeString(name);
        dest.writeInt(qId);
        dest.writeString(dgUrl);

    }
}
