package com.fendarix.rajmargyatra;

/**
 * The ids of the binding variables, in sorted name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int issue = 1;

  public static final int name = 2;

  public static final int nearBy = 3;

  public static final int predictedPlaces = 4;

  public static final int profileDetails = 5;

  public static final int tollCost = 6;

  public static final int tollPlaza = 7;

  public static final int vehicleDetails = 8;

  public static final int vehicleType = 9;
}
