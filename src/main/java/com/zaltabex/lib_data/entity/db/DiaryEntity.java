/*
 * Stores one diary entry as a database row and carries it between components as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing both in step. A mismatch shifts every later value.
 */
package com.zaltabex.lib_data.entity.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One diary entry. create_time (ms) is its identity across edits; date is the LocalDate string
 * (yyyy-MM-dd) and day, month and year are its parts.
 */
@Entity
public class DiaryEntity implements Parcelable {
    /**
     * Null until the row is inserted, when the database assigns the next number.
     */
    @Id(autoincrement = true)
    private Long id;
    private long create_time;
    private String date;
    private int day;
    private int month;
    private int year;
    private String title;
    private String content;
    private String path;

    public DiaryEntity(Long id, long create_time, String date, int day, int month, int year,
            String title, String content, String path) {
        this.id = id;
        this.create_time = create_time;
        this.date = date;
        this.day = day;
        this.month = month;
        this.year = year;
        this.title = title;
        this.content = content;
        this.path = path;
    }

    /**
     * The empty constructor lets callers build an entry and fill it through the setters.
     */
    public DiaryEntity() {
    }

    protected DiaryEntity(Parcel in) {
        // writeValue and readValue keep a null id intact, which a plain writeLong could not hold.
        id = (Long) in.readValue(Long.class.getClassLoader());
        create_time = in.readLong();
        date = in.readString();
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        title = in.readString();
        content = in.readString();
        path = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(create_time);
        dest.writeString(date);
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild entries from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<DiaryEntity> CREATOR = new Creator<DiaryEntity>() {
        @Override
        public DiaryEntity createFromParcel(Parcel in) {
            return new DiaryEntity(in);
        }

        @Override
        public DiaryEntity[] newArray(int size) {
            return new DiaryEntity[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
