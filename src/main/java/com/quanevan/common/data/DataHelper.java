/*
 * A public class that declares no fields or methods.
 */
package com.quanevan.common.data;

public class DataHelper {
}
