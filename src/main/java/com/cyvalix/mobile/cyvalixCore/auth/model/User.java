/*
 * Parcelable user record holding an ouid, a name and a list of accessible space ids. It can be
 * filled from the constructor, partly from a JSON object, or from a Parcel. The Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package com.cyvalix.mobile.cyvalixCore.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class User extends BaseModel implements Parcelable {
    
    long ouid;
    
    String name;
    
    List<Long> accessibleSpaces = new ArrayList<>();
    
    public User(long ouid, String name,List<Long> accessibleSpaces){
        this.ouid =ouid;
        this.name=name;
        this.accessibleSpaces= accessibleSpaces;
    }
    
    /**
     * Overwrites only ouid and name on this instance and returns it. A missing key gives 0 or an
     * empty string, and accessibleSpaces is left untouched.
     */
    public User fromJson(JSONObject jsonObject){
        setOuid(jsonObject.optLong("ouid"));
        setName(jsonObject.optString("name"));
        return this;
    }
    public long getOuid() {
        return ouid;
    }
    
    public void setOuid(long ouid) {
        this.ouid = ouid;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    public List<Long> getAccessibleSpaces() {
        return accessibleSpaces;
    }

    public void setAccessibleSpaces(List<Long> accessibleSpaces) {
        this.accessibleSpaces = accessibleSpaces;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readList fills a fresh
     * list, which replaces the one from the field initializer.
     */
    protected User(Parcel in) {
        ouid = in.readLong();
        name = in.readString();
        in.readList(accessibleSpaces=new ArrayList(),null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ouid);
        dest.writeString(name);
        dest.writeList(accessibleSpaces);
    }
    
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }
        
        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
