package com.fenronor.jedai.core.internal

/**
 * What handles a connector's states: [ConnectorForwarder] is one (it hands the primary and secondary states of its
 * [ConnectorSource] to a [Result]). Written from its one implementer, which overrides nothing.
 */
interface ConnectorHandler
