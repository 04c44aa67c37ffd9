/*
 * A plain holder with no checks: every field starts null until its setter runs, and each getter
 * returns what was set.
 */
package com.calvirel.statussaver.model;

/**
 * One promoted app of the start screen: its icon (a drawable id), its package name and its name.
 */
public class OurAppModel {

    /**
     * A drawable resource id. OurAppAdapter unboxes it on bind, so it must be set before the model
     * is shown.
     */
    Integer image;
    String link;
    String name;

    public Integer getImage() {
        return image;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
