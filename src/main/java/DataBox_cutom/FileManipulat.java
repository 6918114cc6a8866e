/*
 * Saves any object as UTF-8 JSON through Gson and reads a SettingPack back, building a fresh pack
 * when the file does not exist.
 */
package DataBox_cutom;

import DataBox.SettingPack;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reads and writes setting packs as JSON files.
 */
public class FileManipulat {

    public void saveObject(String path, Object o) {
        File f = new File(path);
        // A bare file name has no parent folder; otherwise any missing folders are created so the
        // writer can open the file.
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (Writer w = new FileWriter(f, StandardCharsets.UTF_8)) {
            new Gson().toJson(o, w);
        } catch (IOException ex) {
            // Write failures are only logged, so saveObject returns normally and the caller cannot
            // tell that the save failed.
            Logger.getLogger(FileManipulat.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Where no file is at path, a new pack of n items is given. Either way the pack keeps path.
     */
    public SettingPack loadSetting(String path, int n) {
        SettingPack settingPack;
        try (Reader r = new FileReader(path, StandardCharsets.UTF_8)) {
            settingPack = new Gson().fromJson(r, SettingPack.class);
        } catch (FileNotFoundException ex) {
            settingPack = new SettingPack(n);
        } catch (IOException ex) {
            throw new java.io.UncheckedIOException(ex);
        }
        settingPack.setPath(path);
        return settingPack;
    }
}
