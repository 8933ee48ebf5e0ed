/*
 * Binding variable ids, which the mapper's name table turns back into "_all" and "viewModel".
 */
package com.garlator.lib_base;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
