/*
 * Declares getters that an implementation must supply, most returning long values. No behavior or
 * relation between the values is defined here.
 */
package o;

public interface ResourceIds {

    long getAnimResId();

    long getAttrResId();

    long getColorResId();

    long getDimenResId();

    long getDrawableResId();

    long getEighteenthLong();

    long getEighthLong();

    long getElevenLong();

    long getFifteenthLong();

    long getFifthLong();

    long getFirstLong();

    /**
     * Three members return String, and every other member returns long.
     */
    String getFirstString();

    long getFourLong();

    long getFourteenLong();

    long getIdResId();

    long getIntegerResId();

    long getLayoutResId();

    long getNineLong();

    long getSecondLong();

    String getSecondString();

    long getSeventeenLong();

    long getSevenLong();

    long getSixLong();

    long getSixteenLong();

    long getStringResId();

    long getStyleableResId();

    long getTenLong();

    long getThirdLong();

    String getThirdString();

    long getThirteenLong();

    long getTwelfLong();

    /**
     * Like the getters, these take no arguments and return a long.
     */
    long readValue();

    long writeValue();
}
