/*
 * A serializable wrapper around one SettingPack; Server sends one of these per write.
 */
package DataBox;

import java.io.Serializable;

/**
 * What the Server writes to the renderer's socket.
 */
public class Pack implements Serializable {

    private final SettingPack settingPack;

    public Pack(SettingPack settingPack) {
        this.settingPack = settingPack;
    }

    public SettingPack getSettingPack() {
        return settingPack;
    }
}
