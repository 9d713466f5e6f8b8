package com.evvero.master;

/**
 * Empty marker class that triggers data binding generation for this module.
 */
public class DataBindingTriggerClass {
}
