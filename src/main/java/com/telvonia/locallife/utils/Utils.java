/*
 * Declares an empty public class with no fields or methods.
 */
package com.telvonia.locallife.utils;

public class Utils {


}
