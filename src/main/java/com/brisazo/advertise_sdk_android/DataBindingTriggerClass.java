package com.brisazo.advertise_sdk_android;

/**
 * Only used for Data Binding, never called.
 */
public class DataBindingTriggerClass {
}
