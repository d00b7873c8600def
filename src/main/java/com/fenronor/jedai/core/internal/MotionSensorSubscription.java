package com.fenronor.jedai.core.internal;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

public final class MotionSensorSubscription extends Registration {
  // Counters driving the parity checks of the guarded branches below.
  private static int flowCounter = 1;

  // XOR key used by decode().
  private static long cipherKey = -856559139940050155L;

  private static int flowStep;

  private SensorManager manager;

  private ListenerRegistry<SensorEventListener> registry;

  private Sensor sensor;

  public MotionSensorSubscription(SensorManager manager, MotionSensor registry) {
    this.manager = manager;
    this.registry = registry;
  }

  @Override
  public String getName() {
    int step = flowStep + 33;
    flowCounter = step % 128;
    long threadTime = SystemClock.currentThreadTimeMillis();
    String name = decode("", 8270 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)).intern();
    step = flowCounter + 105;
    flowStep = step % 128;
    return name;
  }

  @Override
  public boolean start(Matchable backoff) {
    if (!super.start(backoff)) {
      int step = flowCounter + 91;
      flowStep = step % 128;
      if (step % 2 == 0) {
        return false;
      }
      // An odd counter ends in a NullPointerException.
      throw null;
    }
    if (sensor == null) return false;
    int step = flowStep + 87;
    flowCounter = step % 128;
    SensorParameters parameters = (SensorParameters) backoff;
    int frequency = parameters.getFrequency();
    int maxDeliveryDelay, samplingPeriod;
    maxDeliveryDelay = parameters.getMaxLatencyMillis();
    maxDeliveryDelay *= 1000;
    samplingPeriod = 0;
    if (frequency > 0) {
      step = flowStep + 85;
      flowCounter = step % 128;
      samplingPeriod = (int) (step % 2 == 0 ? (1608 >> frequency) / 1000L : 1000 / frequency * 1000L);
    }
    return manager.registerListener(registry.getListener(), sensor, samplingPeriod, maxDeliveryDelay);
  }

  @Override
  public boolean stop() {
    if (!super.stop()) {
      int step = flowStep + 103;
      flowCounter = step % 128;
      return false;
    }
    manager.unregisterListener(registry.getListener());
    int step = flowStep + 31;
    flowCounter = step % 128;
    if (step % 2 != 0) {
      return true;
    }
    // An even counter ends in a NullPointerException.
    throw null;
  }

  @Override
  public boolean isAvailable() {
    int step = flowStep + 65;
    flowCounter = step % 128;
    if ((sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)) != null) {
      step = flowStep + 95;
      flowCounter = step % 128;
      return true;
    }
    return false;
  }

  // XORs each char with key * position and the class key.
  private static String decode(String encoded, int key) {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    synchronized (XorDecoderState.lock) {
      XorDecoderState.key = key;
      char[] decoded = new char[chars.length];
      XorDecoderState.index = 0;
      while (true) {
        int index = XorDecoderState.index;
        if (index >= chars.length) {
          return new String(decoded);
        }
        decoded[index] = (char) (int) (chars[index] ^ XorDecoderState.key * index ^ cipherKey);
        XorDecoderState.index++;
      }
    }
  }
}
