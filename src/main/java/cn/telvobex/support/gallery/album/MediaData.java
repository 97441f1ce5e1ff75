/*
 * Holds the metadata of one media item: ids, times, paths, MIME type, location and a selection
 * flag. Value equality covers every field. Two constructors take all ten fields. The longer one
 * also takes a bit mask naming which arguments to replace with defaults, and the no-argument
 * constructor uses it to default everything. Only the file path has a getter here, while equals,
 * hashCode and toString cover every field.
 */
package cn.telvobex.support.gallery.album;

public final class MediaData {
    private long id;
    private long createTime;
    private long duration;
    private String albumName;
    private String filePath;
    private String thumbNailPath;
    private String mimeType;
    private float latitude;
    private float longitude;
    private boolean selected;

    /**
     * Throws when any of the four strings is null, so every instance built through here holds
     * non-null strings; the numbers and the flag get no range checks.
     */
    public MediaData(
            long id,
            long createTime,
            long duration,
            String albumName,
            String filePath,
            String thumbNailPath,
            String mimeType,
            float latitude,
            float longitude,
            boolean selected) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(albumName, "albumName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(thumbNailPath, "thumbNailPath");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
        this.id = id;
        this.createTime = createTime;
        this.duration = duration;
        this.albumName = albumName;
        this.filePath = filePath;
        this.thumbNailPath = thumbNailPath;
        this.mimeType = mimeType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.selected = selected;
    }

    /**
     * Each set bit in mask replaces one argument with its default before delegating. Bit 1 is id,
     * 2 is createTime and 4 is duration, each defaulting to 0. Bits 8 to 64 are the four strings,
     * defaulting to the empty string. Bits 128 and 256 are the coordinates, defaulting to 0, and
     * bit 512 makes selected false. Example: mask 548 = 512 + 32 + 4 defaults selected,
     * thumbNailPath and duration, so a null thumbnail becomes an empty string and passes the null
     * check. The marker argument is not read.
     */
    public MediaData(long id,
                     long createTime,
                     long duration,
                     String albumName,
                     String filePath,
                     String thumbNailPath,
                     String mimeType, float latitude, float longitude, boolean selected,
                     int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultsMarker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? 0L : createTime, (mask & 4) != 0 ? 0L : duration, (mask & 8) != 0 ? "" : albumName,
                (mask & 16) != 0 ? "" : filePath,
                (mask & 32) != 0 ? "" : thumbNailPath,
                (mask & 64) != 0 ? "" : mimeType, (mask & 128) != 0 ? 0.0F : latitude, (mask & 256) != 0 ? 0.0F : longitude,
                (mask & 512) != 0 ? false : selected);
    }

    public final String getFilePath() {
        return filePath;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (another instanceof MediaData) {
            MediaData mediaData = (MediaData) another;
            // Coordinates compare with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
            // which matches the floatToIntBits terms in hashCode.
            if (id == mediaData.id && createTime == mediaData.createTime && duration == mediaData.duration &&
                    kotlin.jvm.internal.Intrinsics.areEqual((Object) albumName, (Object) mediaData.albumName) &&
                    kotlin.jvm.internal.Intrinsics.areEqual((Object) filePath, (Object) mediaData.filePath) &&
                    kotlin.jvm.internal.Intrinsics.areEqual((Object) thumbNailPath, (Object) mediaData.thumbNailPath) &&
                    kotlin.jvm.internal.Intrinsics.areEqual((Object) mimeType, (Object) mediaData.mimeType) &&
                    Float.compare(latitude, mediaData.latitude) == 0 &&
                    Float.compare(longitude, mediaData.longitude) == 0 &&
                    selected == mediaData.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.id;
        long createTime = this.createTime;
        long duration = this.duration;
        // Each long is folded to an int by XORing its high and low halves, then every field is
        // mixed in with the multiply-by-31 chain; a null string counts as 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + (albumName != null ? albumName.hashCode() : 0);
        result = 31 * result + (filePath != null ? filePath.hashCode() : 0);
        result = 31 * result + (thumbNailPath != null ? thumbNailPath.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + Float.floatToIntBits(latitude);
        result = 31 * result + Float.floatToIntBits(longitude);
        result = 31 * result + (selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MediaData(id=" + id + ", createTime=" + createTime + ", duration=" + duration + ", albumName=" + albumName + ", filePath=" +
                filePath + ", thumbNailPath=" + thumbNailPath + ", mimeType=" + mimeType + ", latitude=" + latitude + ", longitude=" + longitude +
                ", selected=" + selected + ")";
    }

    /**
     * Mask 1023 sets all ten default bits, so every passed argument is ignored and the item gets
     * zero numbers, empty strings and selected false.
     */
    public MediaData() {
        this(0L, 0L, 0L, null, null, null, null, 0.0F, 0.0F, false, 1023, null);
    }
}
