package com.fenronor.jedai.core.internal

/** Fetches a POI source's answer for a request key (the query URL); null when the server gives none. */
interface ClientConnector {
    fun query(key: String?): String?
}
