package com.fenronor.jedai.core.internal

/**
 * The device features a build requires; VersionLabel prints it (its text form) ahead of the version suffix.
 */
interface RequiredFeatures
