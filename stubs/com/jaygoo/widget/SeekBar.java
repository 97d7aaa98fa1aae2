// Stand-in for RangeSeekBar (not on Maven Central): only the members this app calls.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar: its value, the text shown above it and its drawable. */
public class SeekBar {
    private final RangeSeekBar owner;
    float value;
    private String indicatorText;
    int thumb;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public float getProgress() {
        return value;
    }

    public String getIndicatorText() {
        return indicatorText;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }

    public void setThumbDrawableId(int id) {
        thumb = id;
        owner.invalidate();
    }
}
