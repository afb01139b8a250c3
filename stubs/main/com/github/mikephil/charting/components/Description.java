package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (its library is not served): the text a chart writes
 * in its corner.
 */
public class Description {
    /**
     * Library default text is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
