package com.fenvarix.bodymetrx;

/**
 * Empty placeholder class with no members.
 */
public class DataBindingTriggerClass {
}
