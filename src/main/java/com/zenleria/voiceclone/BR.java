package com.zenleria.voiceclone;

/**
 * Binding ids must match the keys in the mapper's lookup. The app's layouts declare no
 * variables, so only _all is here.
 */
public class BR {
  /**
   * 0 is reserved for _all, meaning every variable of a binding.
   */
  public static final int _all = 0;
}
