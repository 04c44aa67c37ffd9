/*
 * Declares an empty utility class with no fields or methods.
 */
package com.calvirel.statussaver.globle;

public class CommonUtils {
}
