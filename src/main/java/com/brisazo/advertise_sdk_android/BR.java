/*
 * Fixed integer ids for the data binding variables _all, ac and vm.
 */
package com.brisazo.advertise_sdk_android;

public class BR {
    public static final int _all = 0;

    public static final int ac = 1;

    public static final int vm = 2;
}
