/*
 * Picks one point of interest from a list for a visit event in a single pass that keeps a running
 * best and replaces it whenever isBetter accepts a candidate. isBetter ranks candidates by
 * algorithm type. For three of those types it also requires the visit location to lie inside the
 * candidate, tested with isInside, and it uses isCloser to compare two candidates of the same
 * type. isInside treats a candidate without a polygon as a circle of 60 metres around its
 * coordinates. No state is kept between calls.
 */
package com.fenronor.jedai.core.internal

import android.location.Location
import com.fenronor.jedai.common.poi.Poi
import com.fenronor.jedai.common.poi.Point
import com.fenronor.jedai.common.poi.SmartPoiAlgorithmType
import com.fenronor.jedai.common.visit.VisitEvent

class NearestPoiSelector : PoiSelector {
    override fun select(
        smartPois: List<Poi>,
        visitEvent: VisitEvent
    ): Poi? {
        // An empty list yields null; for any non-empty list the first element becomes the initial
        // best, so the result is then never null.
        if (smartPois.isEmpty()) {
            return null
        }

        var best: Poi? = null
        // The result depends on list order: among types 3, 4 and 12 the earliest candidate is
        // kept, while an equal distance within types 1, 7 and 11 goes to the later candidate.
        for (candidate in smartPois) {
            if (!isBetter(candidate, visitEvent, best)) {
                continue
            }
            best = candidate
        }
        return best
    }

    companion object {
        // Ranks by algorithm type (3, 4, 12, 1, 7, 11); types 1, 7 and 11 win only when the
        // visit location lies inside the candidate, and within one of those types the closer one wins.
        private fun isBetter(
            candidate: Poi,
            visitEvent: VisitEvent,
            best: Poi?
        ): Boolean {
            // The first candidate is accepted whatever its type or location, so a type 1 candidate
            // lying outside, or one of an unranked type, stays best until something ranked higher
            // replaces it.
            if (best == null) {
                return true
            }
            // Once best is type 3 nothing replaces it, not even a later type 3; the nested checks
            // below apply the same rule to types 4 and 12.
            if (best.algorithmType != SmartPoiAlgorithmType.Algorithm_3.algorithmTypeId) {
                if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_3.algorithmTypeId) {
                    return true
                }
                if (best.algorithmType != SmartPoiAlgorithmType.Algorithm_4.algorithmTypeId) {
                    if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_4.algorithmTypeId) {
                        return true
                    }
                    if (best.algorithmType != SmartPoiAlgorithmType.Algorithm_12.algorithmTypeId) {
                        if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_12.algorithmTypeId) {
                            return true
                        }
                        // When best is type 1, a type 7 or 11 candidate never replaces it, and
                        // another type 1 only needs to be no farther away, not inside.
                        if (best.algorithmType != SmartPoiAlgorithmType.Algorithm_1.algorithmTypeId) {
                            if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_1.algorithmTypeId && isInside(
                                    candidate,
                                    visitEvent.location
                                )
                            ) {
                                return true
                            }
                            if (best.algorithmType != SmartPoiAlgorithmType.Algorithm_7.algorithmTypeId) {
                                if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_7.algorithmTypeId && isInside(
                                        candidate,
                                        visitEvent.location
                                    )
                                ) {
                                    return true
                                }
                                // Example: best is type 11 at 80 m and the candidate is type 11 at
                                // 80 m, so isCloser returns true and the candidate takes over; at
                                // 81 m it would not.
                                if (best.algorithmType == SmartPoiAlgorithmType.Algorithm_11.algorithmTypeId) {
                                    if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_11.algorithmTypeId) {
                                        return isCloser(candidate, visitEvent, best)
                                    }
                                } else if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_11.algorithmTypeId && isInside(
                                        candidate,
                                        visitEvent.location
                                    )
                                ) {
                                    return true
                                }
                                // Candidates of unranked types, and type 1, 7 or 11 candidates
                                // lying outside, never replace an existing best.
                                return false
                            }
                            if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_7.algorithmTypeId) {
                                return isCloser(candidate, visitEvent, best)
                            }
                        } else {
                            if (candidate.algorithmType == SmartPoiAlgorithmType.Algorithm_1.algorithmTypeId) {
                                return isCloser(candidate, visitEvent, best)
                            }
                        }
                    }
                }
            }
            return false
        }

        private fun isCloser(
            candidate: Poi,
            visitEvent: VisitEvent,
            best: Poi
        ): Boolean {
            // If the event location cannot be converted, the comparison reports false and the
            // current best stays.
            val deviceLocation = PointConverter.toLocation(visitEvent.location)

            deviceLocation?.let {
                val candidateDistance: Float = deviceLocation.distanceTo(candidate.locationOf())
                val bestDistance: Float = deviceLocation.distanceTo(best.locationOf())
                // Location.distanceTo returns metres, so both distances are measured from the
                // device position in the same unit.
                return candidateDistance <= bestDistance
            }
            return false
        }

        private fun isInside(
            poi: Poi,
            point: Point?
        ): Boolean {
            // A missing visit location makes every type 1, 7 and 11 candidate fail this test.
            if (point == null) {
                return false
            }

            // Without a polygon, distanceBetween writes the distance in metres into results[0];
            // for example, 59.9 m counts as inside and exactly 60 m does not.
            if (poi.polygon == null) {
                val results = FloatArray(1)
                Location.distanceBetween(
                    point.latitude,
                    point.longitude,
                    poi.latitude,
                    poi.longitude,
                    results
                )
                return results[0] < 60.0f
            }

            // With a polygon, containment alone decides and the 60-metre radius is not used; the
            // elvis fallback yields false if polygon reads as null here.
            return poi.polygon?.contains(point) ?: false
        }

    }
}
