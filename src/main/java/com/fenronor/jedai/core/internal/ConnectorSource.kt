package com.fenronor.jedai.core.internal

/**
 * The client whose primary and secondary states a [ConnectorHandler] such as [ConnectorForwarder] forwards. Written
 * from its one user, which calls nothing on it.
 */
interface ConnectorSource
