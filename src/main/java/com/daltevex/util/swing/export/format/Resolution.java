/*
 * Immutable dpi value used as a combo entry. It shows as Float.toString, e.g. 72 as 72.0, and
 * equals compares exact values, so a new instance can select a matching listed one.
 */
package com.daltevex.util.swing.export.format;

/**
 * Simple data object representing a resolution
 */
public class Resolution {

  private final float value;

  /** @param value Resolution in dpi */
  @SuppressWarnings({"JavaDoc"})
  public Resolution(float value) {
    this.value = value;
  }

  public float getValue() {
    return value;
  }

  public String toString() {
    return Float.toString(value);
  }

  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final Resolution that = (Resolution)o;

    if (value != that.value) return false;

    return true;
  }

  public int hashCode() {
    // Truncates, e.g. 32.4 hashes to 32; equal values still hash alike.
    return (int)value;
  }
}
