/*
 * Holds one constant, _all, an int id fixed at zero.
 */
package com.zalrelio.zbthz;

public class BR {
  public static final int _all = 0;
}
