/*
 * An expert, both as a row of the local table ExpertBean and as a value passed between screens.
 * The eight @Column fields are the data that is stored and parcelled. checked, letters and
 * selectedState have no @Column and are left out of the Parcel, but as ordinary non-transient
 * fields they do travel with Java serialization. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.soltebex.prototype.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.soltebex.txutils.db.annotation.Column;
import com.soltebex.txutils.db.annotation.Table;

import java.io.Serializable;

/**
 * An expert (doctor). The doctor's contacts are kept in the local database; checked, letters and
 * selectedState are the screens' own state and are not stored.
 */
@Table(name = "ExpertBean")
public class ExpertBean implements Serializable, Parcelable {
    /**
     * isId marks expId as the row's key; with autoGen off, the key is the value held in the object
     * rather than one the database makes.
     */
    @Column(name = "expId", isId = true, autoGen = false)
    private String expId;
    @Column(name = "name")
    private String name;
    @Column(name = "headUrl")
    private String headUrl;
    @Column(name = "sex")
    private String sex;
    @Column(name = "hosName")
    private String hosName;
    @Column(name = "healthJobTitle")
    private String healthJobTitle;
    @Column(name = "teachJobTitle")
    private String teachJobTitle;
    @Column(name = "adeptContent")
    private String adeptContent;
    /**
     * These three fields start as false, null and false, and are changed only through their
     * setters.
     */
    private boolean checked;
    private String letters;
    private boolean selectedState;

    /**
     * Leaves every field null or false.
     */
    public ExpertBean() {
    }

    /**
     * Reads the eight strings in the order writeToParcel writes them; checked, letters and
     * selectedState stay false, null and false in the copy.
     */
    protected ExpertBean(Parcel in) {
        expId = in.readString();
        name = in.readString();
        headUrl = in.readString();
        sex = in.readString();
        hosName = in.readString();
        healthJobTitle = in.readString();
        teachJobTitle = in.readString();
        adeptContent = in.readString();
    }

    /**
     * Parcel uses CREATOR to rebuild an ExpertBean; newArray serves typed arrays of them.
     */
    public static final Creator<ExpertBean> CREATOR = new Creator<ExpertBean>() {
        @Override
        public ExpertBean createFromParcel(Parcel in) {
            return new ExpertBean(in);
        }

        @Override
        public ExpertBean[] newArray(int size) {
            return new ExpertBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: expId, name, headUrl, sex, hosName,
        // healthJobTitle, teachJobTitle, adeptContent. A new field must go at the same place on
        // both sides, or every later value is read into the wrong field.
        dest.writeString(expId);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(sex);
        dest.writeString(hosName);
        dest.writeString(healthJobTitle);
        dest.writeString(teachJobTitle);
        dest.writeString(adeptContent);
    }

    public String getExpId() {
        return expId;
    }

    public String getName() {
        return name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getHosName() {
        return hosName;
    }

    public String getHealthJobTitle() {
        return healthJobTitle;
    }

    public String getTeachJobTitle() {
        return teachJobTitle;
    }

    public String getAdeptContent() {
        return adeptContent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    public void setSelectedState(boolean selectedState) {
        this.selectedState = selectedState;
    }
}
