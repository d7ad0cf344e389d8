package com.cyvalix.mobile.cyvalixPortal;

/**
 * Empty placeholder class for data binding.
 */
public class DataBindingTriggerClass {
}
