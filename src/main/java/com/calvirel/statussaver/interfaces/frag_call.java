/*
 * Callback type with one no-argument loaddata method that implementers define.
 */
package com.calvirel.statussaver.interfaces;

public interface frag_call {
    void loaddata();
}
