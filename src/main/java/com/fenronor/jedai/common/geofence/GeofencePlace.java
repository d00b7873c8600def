package com.fenronor.jedai.common.geofence;

import com.fenronor.jedai.common.poi.Polygon;

import java.io.Serializable;

/**
 * GeofencePlace represents a POI which is used to create geofences from.
 */
public class GeofencePlace implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String mId;
    private final String mName;
    private final GeofencePoint mGeofencePoint;
    private final Polygon mPolygon;
    private final String mPoiType;
    private final String mBrandId;
    private final String mBrandName;

    public GeofencePlace(String id, String name, GeofencePoint geofencePoint, Polygon polygon,
                         String poiType, String brandId, String brandName) {
        mId = id;
        mName = name;
        mGeofencePoint = geofencePoint;
        mPolygon = polygon;
        mPoiType = poiType;
        mBrandId = brandId;
        mBrandName = brandName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeofencePlace that = (GeofencePlace) o;

        if (!mId.equals(that.mId)) return false;
        if (!mName.equals(that.mName)) return false;
        if (mGeofencePoint != null ? !mGeofencePoint.equals(that.mGeofencePoint) : that.mGeofencePoint != null)
            return false;
        if (mPolygon != null ? !mPolygon.equals(that.mPolygon) : that.mPolygon != null)
            return false;
        if (mPoiType != null ? !mPoiType.equals(that.mPoiType) : that.mPoiType != null)
            return false;
        if (mBrandId != null ? !mBrandId.equals(that.mBrandId) : that.mBrandId != null) return false;
        return mBrandName != null ? mBrandName.equals(that.mBrandName) : that.mBrandName == null;
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    /**
     * In case this geofence place represents a point, according to a configured radius.
     * @return geofence point for the geofence place
     */
    public GeofencePoint getGeofencePoint() {
        return mGeofencePoint;
    }

    /**
     * Unique identifier of the geofence place.
     * @return unique identifier of the geofence place
     */
    public String getId() {
        return mId;
    }

    /**
     * Name of the geofence place.
     * @return name of the geofence place
     */
    public String getName() {
        return mName;
    }

    public String getPoiType() {
        return mPoiType;
    }

    /**
     * In case this geofence place represents a polygon
     * @return polygon of the geofence place
     */
    public Polygon getPolygon() {
        return mPolygon;
    }

    @Override
    public int hashCode() {
        int result = mId.hashCode();
        result = 31 * result + mName.hashCode();
        result = 31 * result + (mGeofencePoint != null ? mGeofencePoint.hashCode() : 0);
        result = 31 * result + (mPolygon != null ? mPolygon.hashCode() : 0);
        result = 31 * result + (mPoiType != null ? mPoiType.hashCode() : 0);
        result = 31 * result + (mBrandId != null ? mBrandId.hashCode() : 0);
        result = 31 * result + (mBrandName != null ? mBrandName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GeofencePlace{" +
                "mId='" + mId + '\'' +
                ", mName='" + mName + '\'' +
                ", mGeofencePoint=" + mGeofencePoint +
                ", mPolygon=" + mPolygon +
                ", mPoiType='" + mPoiType + '\'' +
                ", mBrandId='" + mBrandId + '\'' +
                ", mBrandName='" + mBrandName + '\'' +
                '}';
    }
}
