/*
 * Matchable that reports no match for every argument, including itself.
 */
package com.fenronor.jedai.core.internal;

public final class NeverEqual implements Matchable {
   @Override
   public final boolean matches(Matchable other) {
      return false;
   }
}
