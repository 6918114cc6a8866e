/*
 * Callbacks the dims panels use to reach their owner: refreshing and editing state entries,
 * adding, deleting, duplicating, copying and pasting items, and the newsha flag.
 */
package MainClass;

/**
 * What DimsPanel and DimPanel call back on the Settings panel that owns them.
 */
public interface SettingInterface {

    void dimupdateSetting();

    boolean dimLess(int selectedDimsListIndex);

    void dimSadd(int selectedIndex, int selectedDim);

    void dimScomboReSelect(int dimSelectedIndex, int activeDimState);

    void ItemDelete();

    void ItemAdd();

    void ItemDup();

    void Itemcopy(DimsPanel panel);

    void ItemPaste();

    boolean isNewsha();

    void setNewsha(boolean newsha);
}
