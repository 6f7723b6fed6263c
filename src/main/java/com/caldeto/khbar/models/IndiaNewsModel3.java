/*
 * Carries one post as seven string fields, each with a getter and setter, plus the public
 * no-argument constructor that reflective database mapping needs to create an empty instance
 * before filling it.
 */
package com.caldeto.khbar.models;

/**
 * One post of the "Posts" node. The database fills it through the no-argument constructor and the
 * setters.
 */
public class IndiaNewsModel3 {

    /**
     * Every field starts null and stays null when the stored post lacks that key, since only the
     * setters fill them.
     */
    String title, description, picture, postUrl, userPhoto, postBy, msgTxt;

    public IndiaNewsModel3() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public String getPostBy() {
        return postBy;
    }

    public void setPostBy(String postBy) {
        this.postBy = postBy;
    }

    public String getMsgTxt() {
        return msgTxt;
    }

    public void setMsgTxt(String msgTxt) {
        this.msgTxt = msgTxt;
    }
}
