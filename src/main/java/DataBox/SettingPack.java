/*
 * Holds the editable state of one show. FileManipulat saves and loads it as JSON through Gson, and
 * Server sends it inside a Pack by Java serialization. The getters return the live list and array,
 * so editors change the pack in place.
 */
package DataBox;

import Render.base.DrawSettingS;

import java.awt.Color;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The whole show: its items, item 0 being the screen, and the values shared by all of them. The
 * background colour is kept as int RGB so that Gson can write it.
 */
public class SettingPack implements Serializable {

    private List<DrawSettingS> drawSettingS = new ArrayList<>();
    private int selectedItem;
    private int activeDimIndex;
    private int activeDimState;
    /**
     * Stored as an ARGB int; getBackcolor rebuilds it with the alpha kept, so a translucent colour
     * survives a save and load.
     */
    private int backcolor = Color.BLACK.getRGB();
    private String font = "Dialog";
    private int strok = 2;
    private int seetingCode;
    private int[] screenDim = {0, 0, 1920, 1080};
    /**
     * The constructor never sets this; FileManipulat.loadSetting sets it after every load or
     * default.
     */
    private String path;

    /**
     * A new pack of n items, each with its index as id.
     */
    public SettingPack(int n) {
        // For n of 3, the items get ids 0, 1 and 2, and getLastID then returns 3.
        for (int i = 0; i < n; i++) {
            drawSettingS.add(new DrawSettingS(i));
        }
    }

    public List<DrawSettingS> getDrawSettingS() {
        return drawSettingS;
    }

    /**
     * Throws IndexOutOfBoundsException for i below 0 or at or above the list size.
     */
    public DrawSettingS getDrawSettingS(int i) {
        return drawSettingS.get(i);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setActiveDimIndex(int activeDimIndex) {
        this.activeDimIndex = activeDimIndex;
    }

    public void setActiveDimState(int activeDimState) {
        this.activeDimState = activeDimState;
    }

    public Color getBackcolor() {
        // Passing true keeps the alpha byte of the stored int instead of forcing the colour
        // opaque.
        return new Color(backcolor, true);
    }

    public void setBackcolor(Color backcolor) {
        this.backcolor = backcolor.getRGB();
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public int getStrok() {
        return strok;
    }

    public void setStrok(int strok) {
        this.strok = strok;
    }

    public int getSeetingCode() {
        return seetingCode;
    }

    public void setSeetingCode(int seetingCode) {
        this.seetingCode = seetingCode;
    }

    public int[] getScreenDim() {
        return screenDim;
    }

    public void setScreenDim(int[] screenDim) {
        this.screenDim = screenDim;
    }

    /**
     * One more than the highest id, so no item of the pack holds it yet.
     */
    public int getLastID() {
        // Starting at 0 means an empty list gives 0. For ids 0, 4 and 2, the result is 5 rather
        // than the size 3, so a new id never matches one in the list, even where deletions leave
        // gaps.
        int last = 0;
        for (DrawSettingS d : drawSettingS) {
            last = Math.max(last, d.getId() + 1);
        }
        return last;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
