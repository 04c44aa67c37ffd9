/*
 * Model that wraps a single File, read and replaced through a getter and setter.
 */
package com.calvirel.statussaver.model;

import java.io.File;

public class Status {

    File statusfile;

    public File getStatusfile() {
        return statusfile;
    }

    public void setStatusfile(File statusfile) {
        this.statusfile = statusfile;
    }
}
