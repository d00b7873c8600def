package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.visit.VisitEvent

abstract class PoiServiceProvider(private val service: PoiService)
{
    companion object
    {
        // Liczniki stanu zaciemnionego przeplywu sterowania
        private var counterB = 1
        private var counterC = 0
    }

    fun findPois(location: Location): List<Poi> {
        val i = counterB + 63
        counterC = i % 128
        val pois = service.findPois(location)
        val i3 = counterB + 103
        counterC = i3 % 128
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return pois
    }

    fun refresh() {
        val i = counterC + 125
        counterB = i % 128
        service.refresh()
        val i2 = counterB + 13
        counterC = i2 % 128
        if (i2 % 2 == 0) {
            return
        }
        throw NullPointerException()
    }

    fun findPois(event: VisitEvent): List<Poi> {
        val i = counterC + 67
        counterB = i % 128
        val pois = service.findPois(event)
        val i3 = counterB + 107
        counterC = i3 % 128
        if (i3 % 2 == 0) {
            return pois
        }
        throw NullPointerException()
    }
}
