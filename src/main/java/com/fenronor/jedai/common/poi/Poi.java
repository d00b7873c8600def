/*
 * Holds one point of interest with its names, type strings, brand, centre coordinates and an
 * optional polygon, and moves it to and from a database row. toContentValues writes the fields
 * plus the polygon packed as a blob of big-endian doubles. restore reads them back from a Cursor
 * by fixed column positions and rebuilds the polygon from that blob through the static converters.
 * The name and raw-type helpers merge text from further sources into an existing record. The row
 * id is set only through setId or restore, and the size index only through setPoiSizeIndex.
 */
package com.fenronor.jedai.common.poi;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Poi implements Serializable {

    /**
     * Byte width of one double, used to turn double indexes into buffer offsets; 8 equals
     * Double.BYTES.
     */
    public static final int BYTES_IN_JAVA_DOUBLE = 8;

    public static final int ALGORITHM_1 = 1;
    public static final int ALGORITHM_2 = 2;
    public static final int ALGORITHM_3 = 3;
    public static final int ALGORITHM_4 = 4;
    public static final int ALGORITHM_5 = 5;
    public static final int ALGORITHM_6 = 6;
    public static final int ALGORITHM_7 = 7;
    public static final int ALGORITHM_11 = 11;
    public static final int ALGORITHM_12 = 12;

    public static final int UNKNOWN_POI_SIZE_INDEX = 0;
    public static final int BIG_POLYGON_POI_SIZE_INDEX = 10;
    public static final int MEDIUM_POLYGON_POI_SIZE_INDEX = 20;
    public static final int SMALL_POLYGON_POI_SIZE_INDEX = 30;

    private static final long serialVersionUID = 5L;

    /**
     * Database row id; it stays 0 until setId or restore, and restorePolygon relies on it being
     * non-zero.
     */
    private long mId;
    private String mPoiId;
    private int mAlgorithmType;
    private String mName;
    private String mRawType;
    private String mSubtype;
    private String mType;
    private String mCategory;
    private String mExtra;
    private String mBrandId;
    private String mBrandName;
    private double mLatitude;
    private double mLongitude;
    private Polygon mPolygon;
    /**
     * Neither written by toContentValues nor read by restore, so it keeps its current value across
     * a restore and must be set again on a freshly loaded object.
     */
    private int mPoiSizeIndex = UNKNOWN_POI_SIZE_INDEX;

    public Poi() {
    }

    public Poi(final String poiId,
               final String name,
               final String rawType,
               final String subtype,
               final String type,
               final String category,
               final String extra,
               final double latitude,
               final double longitude,
               final Polygon polygon,
               final int algorithmType,
               final String brandId,
               final String brandName) {
        mPoiId = poiId;
        mName = name;
        mRawType = rawType;
        mSubtype = subtype;
        mType = type;
        mCategory = category;
        mExtra = extra;
        mLatitude = latitude;
        mLongitude = longitude;
        mPolygon = polygon;
        mAlgorithmType = algorithmType;
        mBrandId = brandId;
        mBrandName = brandName;
    }

    // the bytes hold consecutive raw doubles:
    // latitude, longitude, lat, lon, ...
    public static List<Double> convertPolygonByteArrayToLocationsList(final byte[] bytes) {
        if (null == bytes) {
            return null;
        }

        // Null input yields null rather than an empty list, and convertPolygonByteArrayToPolygon
        // passes that null on.
        final ByteBuffer buffer = ByteBuffer.wrap(bytes);

        final List<Double> locations = new ArrayList<>();
        // The bound counts whole doubles, so trailing bytes short of 8 are ignored; each step
        // reads one latitude and longitude pair at absolute offsets, e.g. 32 bytes give 4 doubles,
        // read at offsets 0 and 8, then 16 and 24.
        for (int i = 0; i < bytes.length / BYTES_IN_JAVA_DOUBLE; i += 2) {
            // ByteBuffer reads big-endian by default, matching the putDouble calls in
            // convertPolygonToByteArray.
            locations.add(buffer.getDouble(i * BYTES_IN_JAVA_DOUBLE));
            locations.add(buffer.getDouble((i + 1) * BYTES_IN_JAVA_DOUBLE));
        }

        return locations;
    }

    public static Polygon convertPolygonByteArrayToPolygon(final byte[] bytes) {
        final List<Double> locations = convertPolygonByteArrayToLocationsList(bytes);
        if (null == locations) {
            return null;
        }

        final Polygon.Builder polygonBuilder = new Polygon.Builder();
        // Even list positions hold latitudes and odd ones longitudes, so vertices are added in the
        // order they were written.
        for (int i = 0; i < locations.size(); i += 2) {
            final double latitude = locations.get(i);
            final double longitude = locations.get(i + 1);
            polygonBuilder.addVertex(new Point(latitude, longitude));
        }

        polygonBuilder.close();
        return polygonBuilder.build();
    }

    private static byte[] convertPolygonToByteArray(final Polygon polygon) {
        if (null == polygon) {
            return null;
        }

        final List<Double> latitudeAndLongitudes = new ArrayList<>();
        // Only the start point of each side is stored, giving one vertex per side in side order,
        // which is the sequence the decoder turns back into vertices.
        for (Line line : polygon.getSides()) {
            latitudeAndLongitudes.add(line.getStart().getLatitude());
            latitudeAndLongitudes.add(line.getStart().getLongitude());
        }

        // Two doubles per side make 16 bytes per side, e.g. a polygon with four sides gives a
        // 64-byte blob.
        ByteBuffer buffer = ByteBuffer.allocate(latitudeAndLongitudes.size() * BYTES_IN_JAVA_DOUBLE);
        for (final double d : latitudeAndLongitudes) {
            buffer.putDouble(d);
        }

        return buffer.array();
    }

    public String getBrandId() {
        return mBrandId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public int getAlgorithmType() {
        return mAlgorithmType;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getExtra() {
        return mExtra;
    }

    public long getId() {
        return mId;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getName() {
        return mName;
    }

    public String getPoiId() {
        return mPoiId;
    }

    public int getPoiSizeIndex() {
        return mPoiSizeIndex;
    }

    public Polygon getPolygon() {
        return mPolygon;
    }

    public String getRawType() {
        return mRawType;
    }

    public String getSubtype() {
        return mSubtype;
    }

    public String getType() {
        return mType;
    }

    public void addSuffixToName(final String nameSuffix) {
        // A suffix that is empty or reads "null" in any letter case is ignored; an empty or "null"
        // name is replaced outright, otherwise the suffix is joined with a slash, e.g. "Cafe" plus
        // "Bar" gives "Cafe/Bar".
        if ((!TextUtils.isEmpty(nameSuffix)) &&
                (!nameSuffix.toLowerCase(Locale.ENGLISH).equals("null"))) {
            if ((TextUtils.isEmpty(mName)) ||
                    (mName.toLowerCase(Locale.ENGLISH).equals("null"))) {
                mName = nameSuffix;
            } else {
                mName += "/" + nameSuffix;
            }
        }
    }

    public void addPrefixToName(final String namePrefix) {
        // Same filtering as addSuffixToName, but the prefix leads and the old name moves into
        // brackets, e.g. prefix "Mall" on "Cafe" gives "Mall (Cafe)".
        if ((!TextUtils.isEmpty(namePrefix)) &&
                (!namePrefix.toLowerCase(Locale.ENGLISH).equals("null"))) {
            if ((TextUtils.isEmpty(mName)) ||
                    (mName.toLowerCase(Locale.ENGLISH).equals("null"))) {
                mName = namePrefix;
            } else {
                mName = namePrefix + " (" + mName + ")";
            }
        }
    }

    public void addSuffixToRawType(final String rawTypeSuffix) {
        // Unlike the name helpers, the text "null" is not filtered here; non-empty parts are
        // joined with a pipe, e.g. "shop" then "bakery" gives "shop|bakery".
        if (!TextUtils.isEmpty(rawTypeSuffix)) {
            if (TextUtils.isEmpty(mRawType)) {
                mRawType = rawTypeSuffix;
            } else {
                mRawType += "|" + rawTypeSuffix;
            }
        }
    }

    /**
     * Expects the cursor positioned on a row whose columns follow the fixed positions read below,
     * with the Polygon column found by name instead; column 9 is not read.
     */
    public void restore(Cursor cursor) {
        // mId must be assigned before restorePolygon runs, because that method throws while it is
        // still 0.
        mId = cursor.getLong(0);
        mPoiId = cursor.getString(1);
        mAlgorithmType = cursor.getInt(2);
        mName = cursor.getString(3);
        mRawType = cursor.getString(4);
        mSubtype = cursor.getString(5);
        mType = cursor.getString(10);
        mCategory = cursor.getString(11);
        mExtra = cursor.getString(6);
        mLatitude = cursor.getDouble(7);
        mLongitude = cursor.getDouble(8);
        mBrandId = cursor.getString(12);
        mBrandName = cursor.getString(13);

        restorePolygon(cursor);
    }

    public void setId(final long id) {
        mId = id;
    }

    public void setPoiSizeIndex(final int poiSizeIndex) {
        mPoiSizeIndex = poiSizeIndex;
    }

    /**
     * mId and mPoiSizeIndex are not written, so the row id has to come back through setId or
     * restore; a null polygon is stored as a null blob.
     */
    public ContentValues toContentValues() {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("PoiId", mPoiId);
        contentValues.put("Name", mName);
        contentValues.put("RawType", mRawType);
        contentValues.put("Subtype", mSubtype);
        contentValues.put("Type", mType);
        contentValues.put("Category", mCategory);
        contentValues.put("Extra", mExtra);
        contentValues.put("Latitude", mLatitude);
        contentValues.put("Longitude", mLongitude);
        contentValues.put("AlgorithmType", mAlgorithmType);
        contentValues.put("BrandId", mBrandId);
        contentValues.put("BrandName", mBrandName);
        contentValues.put("Polygon", convertPolygonToByteArray(mPolygon));

        return contentValues;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Poi poi = (Poi) o;

        // Every field takes part, including the row id and size index, so an object that has not
        // been saved does not equal its restored form once the row id differs.
        if (mId != poi.mId) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // agrees with the bit-based hash below.
        if (Double.compare(poi.mLatitude, mLatitude) != 0) return false;
        if (Double.compare(poi.mLongitude, mLongitude) != 0) return false;
        if (mAlgorithmType != poi.mAlgorithmType) return false;
        if (mPoiSizeIndex != poi.mPoiSizeIndex) return false;
        if (mPoiId != null ? !mPoiId.equals(poi.mPoiId) : poi.mPoiId != null) return false;
        if (mName != null ? !mName.equals(poi.mName) : poi.mName != null) return false;
        if (mRawType != null ? !mRawType.equals(poi.mRawType) : poi.mRawType != null) return false;
        if (mSubtype != null ? !mSubtype.equals(poi.mSubtype) : poi.mSubtype != null) return false;
        if (mType != null ? !mType.equals(poi.mType) : poi.mType != null) return false;
        if (mCategory != null ? !mCategory.equals(poi.mCategory) : poi.mCategory != null)
            return false;
        if (mExtra != null ? !mExtra.equals(poi.mExtra) : poi.mExtra != null) return false;
        if (mBrandId != null ? !mBrandId.equals(poi.mBrandId) : poi.mBrandId != null) return false;
        if (mBrandName != null ? !mBrandName.equals(poi.mBrandName) : poi.mBrandName != null)
            return false;
        return mPolygon != null ? mPolygon.equals(poi.mPolygon) : poi.mPolygon == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the same fields as equals, so equal objects hash alike; each long or double bit
        // pattern is reduced to an int by XOR-ing its high and low halves.
        result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mPoiId != null ? mPoiId.hashCode() : 0);
        result = 31 * result + (mName != null ? mName.hashCode() : 0);
        result = 31 * result + (mRawType != null ? mRawType.hashCode() : 0);
        result = 31 * result + (mSubtype != null ? mSubtype.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mCategory != null ? mCategory.hashCode() : 0);
        result = 31 * result + (mExtra != null ? mExtra.hashCode() : 0);
        result = 31 * result + (mBrandId != null ? mBrandId.hashCode() : 0);
        result = 31 * result + (mBrandName != null ? mBrandName.hashCode() : 0);
        temp = Double.doubleToLongBits(mLatitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (mPolygon != null ? mPolygon.hashCode() : 0);
        result = 31 * result + mAlgorithmType;
        result = 31 * result + mPoiSizeIndex;
        return result;
    }

    private void restorePolygon(Cursor cursor) {
        // Stops the polygon from being read before the row id has been loaded; a row whose id is 0
        // also fails here.
        if (0 == mId) {
            throw new IllegalStateException("Poi wasn't loaded before restoring the polygon");
        }

        // Unlike the other columns, this one is looked up by name, and getColumnIndexOrThrow fails
        // if the cursor lacks it.
        final int polygonColumnIndex = cursor.getColumnIndexOrThrow("Polygon");
        final byte[] polygonBytes = cursor.getBlob(polygonColumnIndex);
        mPolygon = convertPolygonByteArrayToPolygon(polygonBytes);
    }

    @Override
    public String toString() {
        // The size index is not included in this text.
        return "Poi{" +
                "mId=" + mId +
                ", mPoiId='" + mPoiId + '\'' +
                ", mAlgorithmType=" + mAlgorithmType +
                ", mName='" + mName + '\'' +
                ", mRawType='" + mRawType + '\'' +
                ", mSubtype='" + mSubtype + '\'' +
                ", mType='" + mType + '\'' +
                ", mCategory='" + mCategory + '\'' +
                ", mExtra='" + mExtra + '\'' +
                ", mBrandId='" + mBrandId + '\'' +
                ", mBrandName='" + mBrandName + '\'' +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", mPolygon=" + mPolygon +
                '}';
    }
}
