package com.jalromex.jellychat;

import org.apache.thrift.TEnum;

public enum SpecialUser implements TEnum {
  TUTORIAL(0);

  private final int value;

  private SpecialUser(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static SpecialUser findByValue(int value) { 
    switch (value) {
      case 0:
        return TUTORIAL;
      default:
        return null;
    }
  }
}
