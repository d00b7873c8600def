package com.fenronor.jedai.core.internal

/** A component built on a ComponentDependency (BaseGmsClient is one). */
open class BaseComponent(protected val dependency: ComponentDependency)
