/*
 * Describes a place (names, address, ids, type, coordinates and flags) that can be sent as a
 * Parcelable and stored as JSON. ListCacheConfig keeps these as JSON strings and finds them
 * through equals, which matches on coordinates alone. The parcel form carries every field. The
 * JSON form leaves out isWorld and isCheck, so a bean read back from JSON keeps both at false.
 * getCity and getCity2 fall back to other values when city is empty.
 */
package com.welvevan.aohang193.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welvevan.aohang193.net.CacheUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地点信息实体类
 */

public class PoiBean implements Parcelable {

    private String name;
    private String address;
    private String uid;
    private String city;
    private String adcode;
    private String typeCode;
    private String typeDes;
    private String info;
    private double accuracy;
    private double altitude;
    private double latitude;
    private double longitude;
    private boolean isWorld;
    private boolean isCheck;

    private TypePoi typePoi;

    /**
     * Reads in exactly the order writeToParcel writes: eight strings, four doubles, the isWorld
     * byte, the typePoi ordinal, the isCheck byte and newName. Changing one side alone misaligns
     * every later field.
     */
    public PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        uid = in.readString();
        city = in.readString();
        adcode = in.readString();
        typeCode = in.readString();
        typeDes = in.readString();
        info = in.readString();
        accuracy = in.readDouble();
        altitude = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        isWorld = in.readByte() != 0;

        int tmpTypePoi = in.readInt();
        // -1 stands for null; any other value is an index into TypePoi.values(), so it depends on
        // the order the constants are declared in.
        typePoi = tmpTypePoi == -1 ? null : TypePoi.values()[tmpTypePoi];

        isCheck = in.readByte() != 0;
        newName = in.readString();
    }

    /**
     * Two beans are equal when latitude and longitude match exactly under ==, whatever their
     * names. A NaN coordinate never matches, so such a bean equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof PoiBean) {
            PoiBean temp = (PoiBean) obj;
            if (temp.getLatitude() == getLatitude() && temp.getLongitude() == getLongitude()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Missing strings become "" and missing doubles become NaN. A missing typePoi passes 0 to
     * TypePoi.fromInt. isWorld and isCheck are not read, so they keep their current values.
     */
    public void fromJSON(JSONObject jsonObject) {
        name = jsonObject.optString("name");
        typeCode = jsonObject.optString("typeCode");
        typeDes = jsonObject.optString("typeDes");
        address = jsonObject.optString("address");
        uid = jsonObject.optString("uid");
        city = jsonObject.optString("city");
        adcode = jsonObject.optString("adcode");
        info = jsonObject.optString("info");
        accuracy = jsonObject.optDouble("accuracy");
        altitude = jsonObject.optDouble("altitude");
        latitude = jsonObject.optDouble("latitude");
        longitude = jsonObject.optDouble("longitude");
        typePoi = TypePoi.fromInt(jsonObject.optInt("typePoi"));
        newName = jsonObject.optString("newName");
    }

    /**
     * typePoi is written through getInt(), not the ordinal used in the parcel. A NaN coordinate,
     * for example latitude after a fromJSON without it, makes put throw JSONException.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("name", name);
        jsonObject.put("typeDes", typeDes);
        jsonObject.put("typeCode", typeCode);
        jsonObject.put("address", address);
        jsonObject.put("uid", uid);
        jsonObject.put("city", city);
        jsonObject.put("adcode", adcode);
        jsonObject.put("info", info);
        jsonObject.put("accuracy", accuracy);
        jsonObject.put("altitude", altitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("longitude", longitude);

        if (typePoi != null) {
            jsonObject.put("typePoi", typePoi.getInt());
        }

        jsonObject.put("newName", newName);

        return jsonObject;
    }

    /**
     * Returns the JSON text, and falls back to Object.toString when toJSON throws.
     */
    @Override
    public String toString() {
        try {
            return toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return super.toString();
    }

    public PoiBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Falls back from city to name to CacheUtils.getCity(). Example: city "" and name "X" give
     * "X".
     */
    public String getCity() {

        if (TextUtils.isEmpty(city)) {
            if (TextUtils.isEmpty(name)) {
                return CacheUtils.getCity();
            } else {
                return name;
            }
        } else {
            return city;
        }
    }

    /**
     * Like getCity, but goes straight from an empty city to CacheUtils.getCity(), without trying
     * name.
     */
    public String getCity2() {
        if (TextUtils.isEmpty(city)) {
            return CacheUtils.getCity();
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public PoiBean setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public PoiBean setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public PoiBean setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }

    /**
     * Declared here, but it is still part of the parcel, where it is written last, and of the
     * JSON.
     */
    private String newName;

    public String getNewName() {
        return newName;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(uid);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeString(typeCode);
        dest.writeString(typeDes);
        dest.writeString(info);
        dest.writeDouble(accuracy);
        dest.writeDouble(altitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (isWorld ? 1 : 0));
        // Writes -1 for a null typePoi, which the parcel constructor turns back into null.
        dest.writeInt(typePoi == null ? -1 : typePoi.ordinal());
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(newName);
    }

    public boolean isWorld() {
        return isWorld;
    }

    public PoiBean setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Required by Parcelable to rebuild beans through the parcel constructor.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };
}
