/*
 * Holds one item for the settings panels and the packs sent out: scalar fields for text, image,
 * font and animation options, a child index list kept beside the parent index, and the list of
 * state entries. Nothing here keeps parent and childs in step, so callers must pair setParent with
 * addChild or removeChild themselves. Entries are changed in place through the getters.
 * getDrawingDimsListCopy gives an independent copy, and setDrawinGObject resizes one entry.
 */
package Render.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One item on screen. Each entry of the dims list is one state of the item, and each element of an
 * entry one position in it. The parent is an item index, 0 meaning no link.
 */
public class DrawSettingS implements Serializable {

    private int id;
    private int parent;
    /**
     * addChild does not check for duplicates, so adding the same index twice stores it twice, and
     * removeChild then removes only one of them.
     */
    private List<Integer> childs = new ArrayList<>();
    private String text1 = "";
    private String image = "";
    private boolean imagevisiblity;
    private boolean textvisiblity;
    private boolean imageSequency;
    private boolean seqLoop;
    private boolean anLoop;
    private int animateRate;
    private int sequencCount;
    private int align;
    private int fRes;
    private int fmaxsizw;
    private int cSize;
    private boolean fontback;
    private int bezierLinear;
    /**
     * Unlike text1 and image, which start as empty strings, font2 starts as null.
     */
    private String font2;
    private boolean fontBold;
    private boolean fontItalic;
    private List<DrawSettingDims[]> drawingDimsList = new ArrayList<>();

    /**
     * Every item starts with one entry holding one default position, so
     * getDrawingDimsByIndex(0)[0] is valid on a new item.
     */
    public DrawSettingS(int id) {
        this.id = id;
        drawingDimsList.add(new DrawSettingDims[]{new DrawSettingDims()});
    }

    public int getId() {
        return id;
    }

    public int getParent() {
        return parent;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    /**
     * Returns the live list, not a copy; callers read and change it directly.
     */
    public List<Integer> getChilds() {
        return childs;
    }

    public void addChild(int child) {
        childs.add(child);
    }

    public void removeChild(int child) {
        // Integer.valueOf makes remove match by value; remove(int) would remove by position
        // instead, e.g. removeChild(2) on [5, 2] would throw IndexOutOfBoundsException rather than
        // leave [5].
        childs.remove(Integer.valueOf(child));
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isImagevisiblity() {
        return imagevisiblity;
    }

    public void setImagevisiblity(boolean imagevisiblity) {
        this.imagevisiblity = imagevisiblity;
    }

    public boolean isTextvisiblity() {
        return textvisiblity;
    }

    public void setTextvisiblity(boolean textvisiblity) {
        this.textvisiblity = textvisiblity;
    }

    public boolean isImageSequency() {
        return imageSequency;
    }

    public void setImageSequency(boolean imageSequency) {
        this.imageSequency = imageSequency;
    }

    public boolean isSeqLoop() {
        return seqLoop;
    }

    public void setSeqLoop(boolean seqLoop) {
        this.seqLoop = seqLoop;
    }

    public boolean isAnLoop() {
        return anLoop;
    }

    public void setAnLoop(boolean anLoop) {
        this.anLoop = anLoop;
    }

    public int getAnimateRate() {
        return animateRate;
    }

    public void setAnimateRate(int animateRate) {
        this.animateRate = animateRate;
    }

    public int getSequencCount() {
        return sequencCount;
    }

    public void setSequencCount(int sequencCount) {
        this.sequencCount = sequencCount;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getfRes() {
        return fRes;
    }

    public void setfRes(int fRes) {
        this.fRes = fRes;
    }

    public int getFmaxsizw() {
        return fmaxsizw;
    }

    public void setFmaxsizw(int fmaxsizw) {
        this.fmaxsizw = fmaxsizw;
    }

    public int getcSize() {
        return cSize;
    }

    public void setcSize(int cSize) {
        this.cSize = cSize;
    }

    public boolean isFontback() {
        return fontback;
    }

    public void setFontback(boolean fontback) {
        this.fontback = fontback;
    }

    public int getBezierLinear() {
        return bezierLinear;
    }

    public void setBezierLinear(int bezierLinear) {
        this.bezierLinear = bezierLinear;
    }

    public String getFont2() {
        return font2;
    }

    public void setFont2(String font2) {
        this.font2 = font2;
    }

    public boolean isFontBold() {
        return fontBold;
    }

    public void setFontBold(boolean fontBold) {
        this.fontBold = fontBold;
    }

    public boolean isFontItalic() {
        return fontItalic;
    }

    public void setFontItalic(boolean fontItalic) {
        this.fontItalic = fontItalic;
    }

    /**
     * Live list: adding an entry through it adds a state to this item.
     */
    public List<DrawSettingDims[]> getDrawingDimsList() {
        return drawingDimsList;
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to size-1; the array returned is the stored one,
     * so changing its elements changes the item.
     */
    public DrawSettingDims[] getDrawingDimsByIndex(int i) {
        return drawingDimsList.get(i);
    }

    /**
     * A deep copy: the caller may change its entries and elements without changing this item.
     */
    public List<DrawSettingDims[]> getDrawingDimsListCopy() {
        // Each field of each element is copied one by one; getDim already returns a clone and
        // setDim clones again, and the colours keep their alpha through Color.
        List<DrawSettingDims[]> copy = new ArrayList<>();
        for (DrawSettingDims[] entry : drawingDimsList) {
            DrawSettingDims[] entryCopy = new DrawSettingDims[entry.length];
            for (int i = 0; i < entry.length; i++) {
                entryCopy[i] = new DrawSettingDims();
                entryCopy[i].setDim(entry[i].getDim());
                entryCopy[i].setFrames(entry[i].getFrames());
                entryCopy[i].setOpac(entry[i].getopac());
                entryCopy[i].setTextC(entry[i].getTextC());
                entryCopy[i].setStrokC(entry[i].getStrokC());
            }
            copy.add(entryCopy);
        }
        return copy;
    }

    public void setDrawingDimsList(List<DrawSettingDims[]> drawingDimsList) {
        // Stores the given list itself, so later changes the caller makes to it show in this item.
        this.drawingDimsList = drawingDimsList;
    }

    public void setDrawSettings(List<DrawSettingDims[]> drawingDimsList) {
        // Does the same as setDrawingDimsList.
        this.drawingDimsList = drawingDimsList;
    }

    /**
     * Entry i holds exactly n elements afterwards: its first ones are kept, new ones are added.
     */
    public void setDrawinGObject(int i, int n) {
        // Arrays.copyOf truncates when n is smaller and pads with null when larger, and the loop
        // fills the nulls. Example: one element and n = 3 give [kept, new, new]; n = 0 leaves an
        // empty entry, and a negative n throws NegativeArraySizeException.
        DrawSettingDims[] entry = Arrays.copyOf(drawingDimsList.get(i), n);
        for (int j = 0; j < n; j++) {
            if (entry[j] == null) {
                entry[j] = new DrawSettingDims();
            }
        }
        drawingDimsList.set(i, entry);
    }
}
