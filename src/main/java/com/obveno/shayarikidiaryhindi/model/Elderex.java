/*
 * Holds one item's eight fields, two ints and six strings, and lets it move between Android
 * components either as a Parcel or by Java serialization. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.obveno.shayarikidiaryhindi.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Elderex implements Parcelable, Serializable {
    private int id;
    private int cid;
    private String image;
    private String text;
    private String type;
    private String bgcolor;
    private String cname;
    private String name;

    public Elderex(int id, int cid, String image, String text, String type, String bgcolor, String cname, String name) {
        super();
        this.id = id;
        this.cid = cid;
        this.image = image;
        this.text = text;
        this.type = type;
        this.bgcolor = bgcolor;
        this.cname = cname;
        this.name = name;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, cid, then image, text,
     * type, bgcolor, cname, name. Reordering one side without the other shifts every later field
     * into the wrong member.
     */
    public Elderex(Parcel in) {
        id = in.readInt();
        cid = in.readInt();
        image = in.readString();
        text = in.readString();
        type = in.readString();
        bgcolor = in.readString();
        cname = in.readString();
        name = in.readString();
    }

    /**
     * Parcelable looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array of the given size whose slots are all null.
     */
    public static final Creator<Elderex> CREATOR = new Creator<Elderex>() {
        @Override
        public Elderex createFromParcel(Parcel in) {
            return new Elderex(in);
        }

        @Override
        public Elderex[] newArray(int size) {
            return new Elderex[size];
        }
    };

    public String getBgcolor() {
        return bgcolor;
    }

    public String getCname() {
        return cname;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(cid);
        dest.writeString(image);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(bgcolor);
        dest.writeString(cname);
        dest.writeString(name);
    }
}
