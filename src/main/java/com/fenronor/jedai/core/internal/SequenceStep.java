/*
 * Step contract: it is fed values of type T, then run, reset, or asked for a text description.
 */
package com.fenronor.jedai.core.internal;

public interface SequenceStep<T> {
  void accept(T value);

  void run();

  void reset();

  String describe();
}
