/*
 * Keeps two two-slot int arrays and a count. setValueA writes slot 1 of the first array and
 * setValueB writes slot 0 of the second, while the constructor zeroes both arrays and the count
 * before seeding slot 1 of the second.
 */
package com.landevel.client.framework.model;

public final class Checksum {
  private final int valuesA[] = new int[2];
  private final int valuesB[] = new int[2];
  private int count;

  public Checksum() {
    int i;

    count = 0;

    for (i = 0; i < 2; i++) {
      valuesA[i] = 0;
    }

    for (i = 0; i < 2; i++) {
      valuesB[i] = 0;
    }

    valuesB[Constants.INDEX] = 29627;
  }

  public final void setValueA(int v) {
    valuesA[Constants.INDEX] = v;
  }
  public final void setValueB(int v) {
    valuesB[0] = v;
  }

  public static boolean isValid() {
    boolean valid;
    valid = true;
    return valid;
  }

  public final int getCount() {
    return count;
  }

  private static final class Constants {
    public final static int INDEX = 1;
  }
}
