/*
 * Static wrappers around android.media.MediaDescription and its Builder that take and return plain
 * Object, so callers need no reference to those types. Each method casts its argument and forwards
 * to the matching platform call; an argument of any other type raises ClassCastException. A
 * description is built by create, then setters on that same builder, then build.
 */
package app;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionHelper
{
    public static String getMediaId(final Object o) {
        return ((MediaDescription)o).getMediaId();
    }
    
    public static CharSequence getTitle(final Object o) {
        return ((MediaDescription)o).getTitle();
    }
    
    public static CharSequence getSubtitle(final Object o) {
        return ((MediaDescription)o).getSubtitle();
    }
    
    public static CharSequence getDescription(final Object o) {
        return ((MediaDescription)o).getDescription();
    }
    
    public static Bitmap getIconBitmap(final Object o) {
        return ((MediaDescription)o).getIconBitmap();
    }
    
    public static Uri getIconUri(final Object o) {
        return ((MediaDescription)o).getIconUri();
    }
    
    public static Bundle getExtras(final Object o) {
        return ((MediaDescription)o).getExtras();
    }
    
    /**
     * The flags are passed unchanged to MediaDescription.writeToParcel.
     */
    public static void writeToParcel(final Object o, final Parcel parcel, final int n) {
        ((MediaDescription)o).writeToParcel(parcel, n);
    }
    
    public static Object createFromParcel(final Parcel parcel) {
        // Reads through MediaDescription.CREATOR, so the parcel must be positioned at data written
        // by writeToParcel.
        return MediaDescription.CREATOR.createFromParcel(parcel);
    }
    
    /**
     * Builder methods take the Object returned by create; each setter changes that builder in
     * place and ignores the builder the platform call returns.
     */
    public static class BuilderHelper
    {
        public static Object create() {
            return new MediaDescription.Builder();
        }
        
        public static void setMediaId(final Object o, final String mediaId) {
            ((MediaDescription.Builder)o).setMediaId(mediaId);
        }
        
        public static void setTitle(final Object o, final CharSequence title) {
            ((MediaDescription.Builder)o).setTitle(title);
        }
        
        public static void setSubtitle(final Object o, final CharSequence subtitle) {
            ((MediaDescription.Builder)o).setSubtitle(subtitle);
        }
        
        public static void setDescription(final Object o, final CharSequence description) {
            ((MediaDescription.Builder)o).setDescription(description);
        }
        
        public static void setIconBitmap(final Object o, final Bitmap iconBitmap) {
            ((MediaDescription.Builder)o).setIconBitmap(iconBitmap);
        }
        
        public static void setIconUri(final Object o, final Uri iconUri) {
            ((MediaDescription.Builder)o).setIconUri(iconUri);
        }
        
        public static void setExtras(final Object o, final Bundle extras) {
            ((MediaDescription.Builder)o).setExtras(extras);
        }
        
        public static Object build(final Object o) {
            // Returns the finished MediaDescription typed as Object, readable through the getters
            // above.
            return ((MediaDescription.Builder)o).build();
        }
    }
}
