/*
 * Immutable holder for two ints; the constructor always replaces the zero initialisers.
 */
package com.jalromex.popjam.ui.new_structure.models;

public final class IntPair {

  private int first = 0;
  private int second = 0;

  public IntPair(final int first, final int second) {
    this.first = first;
    this.second = second;
  }

  public int getFirst() {
    return first;
  }

  public int getSecond() {
    return second;
  }
}
