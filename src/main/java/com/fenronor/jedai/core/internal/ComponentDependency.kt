package com.fenronor.jedai.core.internal

/** What a BaseComponent is built on. */
interface ComponentDependency
