/*
 * Plain value holder with no logic beyond copying: dim is copied in and out whole, and the colours
 * convert between Color and int on each access.
 */
package Render.base;

import java.awt.Color;
import java.io.Serializable;

/**
 * One position of an item: x, y, width and height relative to the parent, 1000 being the parent's
 * full extent, with its frame, opacity and colours. Colours are kept as int RGB so that Gson can
 * write them.
 */
public class DrawSettingDims implements Serializable {

    /**
     * The default covers the whole parent: origin 0,0 and size 1000 by 1000.
     */
    private float[] dim = {0, 0, 1000, 1000};
    private int frames;
    private float opac = 1;
    private int textC = Color.WHITE.getRGB();
    private int strokC = Color.BLACK.getRGB();

    public float[] getDim() {
        // Returns a clone, so changing the returned array does not move the item; only the
        // set...Relative methods change dim in place.
        return dim.clone();
    }

    public void setDim(float[] dim) {
        // Clones the argument, so the caller's array stays its own; a null argument throws
        // NullPointerException.
        this.dim = dim.clone();
    }

    public float getx() {
        return dim[0];
    }

    public float gety() {
        return dim[1];
    }

    public float getWidthRelative() {
        return dim[2];
    }

    public float getHeightRelative() {
        return dim[3];
    }

    public void setxRelative(float x) {
        dim[0] = x;
    }

    public void setyRelative(float y) {
        dim[1] = y;
    }

    public void setWidthRelative(float width) {
        dim[2] = width;
    }

    public void setHeightRelative(float height) {
        dim[3] = height;
    }

    public int getFrames() {
        return frames;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public float getopac() {
        return opac;
    }

    public void setOpac(float opac) {
        this.opac = opac;
    }

    public Color getTextC() {
        // The true flag keeps the alpha bits that getRGB stored, so a translucent colour comes
        // back with its alpha.
        return new Color(textC, true);
    }

    public void setTextC(Color textC) {
        this.textC = textC.getRGB();
    }

    public Color getStrokC() {
        return new Color(strokC, true);
    }

    public void setStrokC(Color strokC) {
        this.strokC = strokC.getRGB();
    }
}
