package com.cytetor.playstore.playservice;

/**
 * Names the log tag of Main2Activity.
 */
public class method1 {
}
