/*
 * Assigns the fixed integer ids 0, 1 and 2 to three named constants.
 */
package com.fenvarix.bodymetrx;

public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int handler = 2;
}
