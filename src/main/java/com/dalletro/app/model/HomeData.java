/*
 * Groups the home screen's content: one middle banner, plus lists of top banners, menu entries,
 * categories, activities and news flashes. Each list getter returns a new empty ArrayList when its
 * field is null, without storing it, while getBannerMiddle can return null. HomeData itself is not
 * Parcelable; of its two nested types, only NewsFlashBean is, with a fixed field order shared by
 * writeToParcel and its Parcel constructor. Both nested types return "" for null strings and 0 for
 * numbers that were never set.
 */
package com.dalletro.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeData {
    /**
     * bannerMiddle is a single Banner while bannerTop is a list, so code that reads the middle
     * banner must handle null itself.
     */
    private Banner bannerMiddle;
    private List<Banner> bannerTop;
    private List<HomeMenuType> menu;
    private List<CategoryLevel> category;
    private List<ActivityBean> activity;
    private List<NewsFlashBean> newsFlash;

    public Banner getBannerMiddle() {
        return bannerMiddle;
    }

    public void setBannerMiddle(Banner bannerMiddle) {
        this.bannerMiddle = bannerMiddle;
    }

    /**
     * A null list gives a new empty list on each call; adding items to that result does not change
     * bannerTop, which stays null until setBannerTop is called.
     */
    public List<Banner> getBannerTop() {
        return bannerTop == null ? new ArrayList<>() : bannerTop;
    }

    public void setBannerTop(List<Banner> bannerTop) {
        this.bannerTop = bannerTop;
    }

    public List<HomeMenuType> getMenu() {
        return menu == null ? new ArrayList<>() : menu;
    }

    public void setMenu(List<HomeMenuType> menu) {
        this.menu = menu;
    }

    public List<CategoryLevel> getCategory() {
        return category == null ? new ArrayList<>() : category;
    }

    public void setCategory(List<CategoryLevel> category) {
        this.category = category;
    }

    public List<ActivityBean> getActivity() {
        return activity == null ? new ArrayList<>() : activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<NewsFlashBean> getNewsFlash() {
        return newsFlash == null ? new ArrayList<>() : newsFlash;
    }

    public void setNewsFlash(List<NewsFlashBean> newsFlash) {
        this.newsFlash = newsFlash;
    }

    /**
     * One activity entry with left and right image strings, a title, a description and int values.
     * It is not Parcelable, so unlike NewsFlashBean it cannot be written to a Parcel as is.
     */
    public static class ActivityBean {
        private int id;
        private String imgurl_left;
        private String title;
        private String describes;
        /**
         * type, relationid, location and remainingTime are plain ints whose meaning is not fixed
         * in this class; a value that was never set reads as 0.
         */
        private int type;
        private int relationid;
        private int location;
        private String imgurl_right;
        private int remainingTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgurl_left() {
            return imgurl_left == null ? "" : imgurl_left;
        }

        public void setImgurl_left(String imgurl_left) {
            this.imgurl_left = imgurl_left;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescribes() {
            return describes == null ? "" : describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getRelationid() {
            return relationid;
        }

        public void setRelationid(int relationid) {
            this.relationid = relationid;
        }

        public int getLocation() {
            return location;
        }

        public void setLocation(int location) {
            this.location = location;
        }

        public String getImgurl_right() {
            return imgurl_right == null ? "" : imgurl_right;
        }

        public void setImgurl_right(String imgurl_right) {
            this.imgurl_right = imgurl_right;
        }

        public int getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(int remainingTime) {
            this.remainingTime = remainingTime;
        }
    }

    /**
     * One news item, Parcelable so it can be handed between Android components, with getters that
     * map null strings to "".
     */
    public static class NewsFlashBean implements Parcelable {
        private int id;
        private String v_title;
        private String v_content;
        private String v_img_url;
        /**
         * l_createtime is a long and v_date a separate string; nothing here derives one from the
         * other or keeps them in step.
         */
        private long l_createtime;
        private String v_date;
        private String v_writer;
        private int id_admin;
        private int i_display;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getV_title() {
            return v_title == null ? "" : v_title;
        }

        public void setV_title(String v_title) {
            this.v_title = v_title;
        }

        public String getV_content() {
            return v_content == null ? "" : v_content;
        }

        public void setV_content(String v_content) {
            this.v_content = v_content;
        }

        public String getV_img_url() {
            return v_img_url == null ? "" : v_img_url;
        }

        public void setV_img_url(String v_img_url) {
            this.v_img_url = v_img_url;
        }

        public long getL_createtime() {
            return l_createtime;
        }

        public void setL_createtime(long l_createtime) {
            this.l_createtime = l_createtime;
        }

        public String getV_date() {
            return v_date == null ? "" : v_date;
        }

        public void setV_date(String v_date) {
            this.v_date = v_date;
        }

        public String getV_writer() {
            return v_writer == null ? "" : v_writer;
        }

        public void setV_writer(String v_writer) {
            this.v_writer = v_writer;
        }

        public int getId_admin() {
            return id_admin;
        }

        public void setId_admin(int id_admin) {
            this.id_admin = id_admin;
        }

        public int getI_display() {
            return i_display;
        }

        public void setI_display(int i_display) {
            this.i_display = i_display;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is: int id, three strings, long l_createtime, two strings, then the
            // ints id_admin and i_display; the Parcel constructor below must read in exactly this
            // order.
            dest.writeInt(this.id);
            dest.writeString(this.v_title);
            dest.writeString(this.v_content);
            dest.writeString(this.v_img_url);
            dest.writeLong(this.l_createtime);
            dest.writeString(this.v_date);
            dest.writeString(this.v_writer);
            dest.writeInt(this.id_admin);
            dest.writeInt(this.i_display);
        }

        public NewsFlashBean() {
        }

        /**
         * Mirrors writeToParcel step for step. Reading the long at the wrong position would
         * generally give wrong values rather than a clear error, since a Parcel carries no field
         * tags.
         */
        protected NewsFlashBean(Parcel in) {
            this.id = in.readInt();
            this.v_title = in.readString();
            this.v_content = in.readString();
            this.v_img_url = in.readString();
            this.l_createtime = in.readLong();
            this.v_date = in.readString();
            this.v_writer = in.readString();
            this.id_admin = in.readInt();
            this.i_display = in.readInt();
        }

        /**
         * CREATOR must be public, static and named exactly CREATOR for Android to rebuild
         * NewsFlashBean objects, including arrays through newArray.
         */
        public static final Parcelable.Creator<NewsFlashBean> CREATOR = new Parcelable.Creator<NewsFlashBean>() {
            @Override
            public NewsFlashBean createFromParcel(Parcel source) {
                return new NewsFlashBean(source);
            }

            @Override
            public NewsFlashBean[] newArray(int size) {
                return new NewsFlashBean[size];
            }
        };
    }
}
