/*
 * Filename filter that accepts any entry whose name starts with the stored prefix, matching
 * case-sensitively and ignoring the directory argument.
 */
package com.fenronor.jedai.core.internal;

import java.io.File;
import java.io.FilenameFilter;

final class ActivityRecognitionApiClosure1x4 implements FilenameFilter {
  private String prefix;

  ActivityRecognitionApiClosure1x4(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public final boolean accept(File file, String s) {
    return s.startsWith(this.prefix);
  }
}
