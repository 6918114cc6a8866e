/*
 * setUp starts a Settings on a Server bound to a free port and reads its Pack objects through a
 * socket. Each test changes the model, a widget or a button found by its label, then calls next()
 * once for each pack it expects and checks the SettingPack read. Private widgets are reached
 * through field(), so renaming one breaks the test with NoSuchFieldException. Tests share the
 * Seting and save.as folders on disk.
 */
package MainClass;

import Comunicate.Server;

import DataBox.Pack;
import DataBox.SettingPack;

import DataBox_cutom.FileManipulat;

import Render.base.DrawSettingDims;
import Render.base.DrawSettingS;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.io.File;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Each test drives a Settings panel on a real Server and reads what it sends as a renderer would.
 */
public class SettingsTest {

    Settings s;
    ObjectInputStream in;
    int port;

    @Before
    public void setUp() throws Exception {
        // Removes the pack another test may have saved under code 0, so Settings starts from a new
        // pack and the five-item checks hold.
        new File("Seting/DefaultSetting0.json").delete();
        s = start();
    }

    /**
     * The Server keeps the pack sendSetting gives it and sends it first to the client that connects,
     * so once that pack is read the client gets every later send.
     */
    Settings start() throws Exception {
        // Port 0 makes the system choose a free port, and the probe socket is closed so that the
        // Server can bind it; the test does not depend on 5555 being free.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Settings settings = new Settings(new Server(port));
        settings.sendSetting();
        Socket socket = new Socket("localhost", port);
        // The five-second timeout makes next() throw SocketTimeoutException when an expected pack
        // never arrives, instead of hanging.
        socket.setSoTimeout(5000);
        in = new ObjectInputStream(socket.getInputStream());
        // The ObjectInputStream constructor has already read the stream header. This drops the
        // kept pack, so each test's first next() returns the first pack that its own action sends.
        next();
        return settings;
    }

    SettingPack next() throws Exception {
        return ((Pack) in.readObject()).getSettingPack();
    }

    /**
     * Searches nested containers depth first in component order and returns the first button whose
     * text equals label, or null when none does.
     */
    static AbstractButton button(Container c, String label) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && label.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container && button((Container) child, label) != null) {
                return button((Container) child, label);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses. The
        // unchecked cast fails with ClassCastException only where the caller uses the value as the
        // wrong type.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    JComboBox<String> items() throws Exception {
        return field(s, "jComboBoxItems");
    }

    @Test
    public void startShowsNewPackOfFiveItems() throws Exception {
        assertEquals(5, s.settings.getDrawSettingS().size());
        // Item labels end with two spaces and the item's text, which is empty in a new pack.
        assertEquals("Screen0  ", items().getItemAt(0));
        assertEquals("1-id>1  ", items().getItemAt(1));
        assertEquals(1, s.dimsPanel.getDimPanel().size());
    }

    @Test
    public void pickItemFillsDimsPanel() throws Exception {
        DrawSettingS d = s.settings.getDrawSettingS(2);
        d.setText1("two");
        d.setTextvisiblity(true);
        // 1 * 100 + 2 * 3 + 1 = 107; the assertions below expect left-to-right 1, horizontal 2 and
        // vertical 1 back from it.
        d.setAlign(1 * 100 + 2 * 3 + 1);
        d.getDrawingDimsByIndex(0)[0].setDim(new float[]{1, 2, 3, 4});
        // Entry 0 now has two positions, so two tabs are expected. The model is changed before the
        // selection, so selecting must refill the panel.
        d.setDrawinGObject(0, 2);
        items().setSelectedIndex(2);
        assertEquals("two", s.dimsPanel.getTextField1());
        assertTrue(s.dimsPanel.isTextVisible());
        assertEquals(2, s.dimsPanel.getAlignH());
        assertEquals(1, s.dimsPanel.getAlignV());
        assertEquals(1, s.dimsPanel.getAlign_Lefttoright());
        assertArrayEquals(new float[]{1, 2, 3, 4}, s.dimsPanel.getDimPanel().get(0).getdims(), 0);
        assertEquals(2, ((JTabbedPane) field(s.dimsPanel, "jTabbedPane1")).getTabCount());
    }

    @Test
    public void editInDimsPanelIsSent() throws Exception {
        items().setSelectedIndex(1);
        JTextField text = field(s.dimsPanel, "jTextField1");
        text.setText("hello");
        // setText alone fires no event; postActionEvent runs the field's action listeners as Enter
        // would, and that sends one pack.
        text.postActionEvent();
        assertEquals("hello", next().getDrawSettingS(1).getText1());
        button(s.dimsPanel, "text visible").doClick();
        assertTrue(next().getDrawSettingS(1).isTextvisiblity());
        DimPanel dim = s.dimsPanel.getDimPanel().get(0);
        // The next pack must already carry both the colour and x = 250, so the colour change is
        // expected not to send a pack of its own.
        dim.setColor(Color.RED);
        ((JSpinner) field(dim, "jSpinnerX")).setValue(250f);
        DrawSettingDims sent = next().getDrawSettingS(1).getDrawingDimsByIndex(0)[0];
        assertEquals(250f, sent.getx(), 0);
        assertEquals(Color.RED, sent.getTextC());
    }

    @Test
    public void updateSendsSavesAndIsLoadedAtNextStart() throws Exception {
        items().setSelectedIndex(1);
        s.dimsPanel.setTextField1("saved");
        button(s, "update").doClick();
        assertEquals("saved", next().getDrawSettingS(1).getText1());
        // A second start() builds a new Settings on a new port, which is expected to load the
        // DefaultSetting0.json that update just wrote.
        assertEquals("saved", start().settings.getDrawSettingS(1).getText1());
    }

    @Test
    public void saveAsWritesChosenNameWithCode() throws Exception {
        Method saveSetting = Settings.class.getDeclaredMethod("saveSetting", String.class);
        saveSetting.setAccessible(true);
        s.settings.getDrawSettingS(3).setText1("three");
        new File("save.as/show0.json").delete();
        // Saving as show.json is expected to write show0.json, with the setting code 0 placed
        // before the extension.
        saveSetting.invoke(s, "save.as/show.json");
        SettingPack saved = new FileManipulat().loadSetting("save.as/show0.json", 0);
        assertEquals("three", saved.getDrawSettingS(3).getText1());
        assertEquals(Color.BLACK, saved.getBackcolor());
    }

    @Test
    public void sendSettingFileSendsThePanel() throws Exception {
        items().setSelectedIndex(2);
        s.dimsPanel.setTextField1("panel");
        button(s, "semdsettingfile").doClick();
        assertEquals("panel", next().getDrawSettingS(2).getText1());
    }

    @Test
    public void hideAllHidesEveryItemAtNextSend() throws Exception {
        s.settings.getDrawSettingS(3).setImagevisiblity(true);
        s.settings.getDrawSettingS(4).setTextvisiblity(true);
        button(s, "HideALL").doClick();
        ((JSlider) field(s, "jSliderStrok")).setValue(5);
        for (DrawSettingS d : next().getDrawSettingS()) {
            assertFalse(d.isImagevisiblity() || d.isTextvisiblity());
        }
    }

    @Test
    public void initSettingRebuildsCombosAndSends() throws Exception {
        s.settings.getDrawSettingS(3).setText1("renamed");
        button(s, "initSetting").doClick();
        // initSetting is expected to relabel both combos from the model, so text changed directly
        // on the item shows.
        assertEquals("3-id>3  renamed", items().getItemAt(3));
        assertEquals("3-id>3  renamed", ((JComboBox<?>) field(s, "jComboBoxLinkItem")).getItemAt(3));
        assertEquals("renamed", next().getDrawSettingS(3).getText1());
    }

    @Test
    public void linkToMovesItemBetweenParents() throws Exception {
        JComboBox<?> link = field(s, "jComboBoxLinkItem");
        items().setSelectedIndex(2);
        link.setSelectedIndex(1);
        assertEquals(1, s.settings.getDrawSettingS(2).getParent());
        assertTrue(s.settings.getDrawSettingS(1).getChilds().contains(2));
        // Relinking to item 3 must drop item 2 from item 1's children, and reselecting item 2 must
        // not add it to item 3 a second time.
        link.setSelectedIndex(3);
        assertFalse(s.settings.getDrawSettingS(1).getChilds().contains(2));
        assertTrue(s.settings.getDrawSettingS(3).getChilds().contains(2));
        items().setSelectedIndex(2);
        assertEquals(java.util.List.of(2), s.settings.getDrawSettingS(3).getChilds());
    }

    @Test
    public void copyNCopiesIntoNextItemsAsDeepCopies() throws Exception {
        s.settings.getDrawSettingS(1).setAlign(1 * 100 + 2 * 3 + 1);
        items().setSelectedIndex(1);
        s.dimsPanel.setTextField1("src");
        ((JSpinner) field(s.dimsPanel.getDimPanel().get(0), "jSpinnerX")).setValue(40f);
        next();
        ((JSpinner) field(s, "jSpinnerCOPYN")).setValue(3);
        button(s, "copy n").doClick();
        // The copies are checked in the second of the two packs read here.
        next();
        SettingPack sent = next();
        // A COPYN of 3 is expected to fill items 2 and 3 with the panel text and align 107, and to
        // leave item 4 as new.
        for (int i = 2; i <= 3; i++) {
            assertEquals("src", sent.getDrawSettingS(i).getText1());
            assertEquals(107, sent.getDrawSettingS(i).getAlign());
            assertEquals(40f, sent.getDrawSettingS(i).getDrawingDimsByIndex(0)[0].getx(), 0);
        }
        assertEquals("", sent.getDrawSettingS(4).getText1());
        // Item 3 stays unchanged after item 2 is edited, which shows that the copies share no
        // position objects.
        s.settings.getDrawSettingS(2).getDrawingDimsByIndex(0)[0].setxRelative(9);
        assertEquals(40f, s.settings.getDrawSettingS(3).getDrawingDimsByIndex(0)[0].getx(), 0);
    }

    @Test
    public void addToAllAddsDeltasToEveryPosition() throws Exception {
        items().setSelectedIndex(1);
        // A second entry shows the deltas reach every entry, not only the one in the panel: x 0 +
        // 10 = 10 and height 1000 - 5 = 995.
        s.settings.getDrawSettingS(1).getDrawingDimsList().add(new DrawSettingDims[]{new DrawSettingDims()});
        ((JSpinner) field(s, "jSpinnerx1")).setValue(10);
        ((JSpinner) field(s, "jSpinnerh1")).setValue(-5);
        button(s, "add to all").doClick();
        next();
        for (DrawSettingDims[] entry : next().getDrawSettingS(1).getDrawingDimsList()) {
            assertArrayEquals(new float[]{10, 0, 1000, 995}, entry[0].getDim(), 0);
        }
    }

    @Test
    public void copyNAdjustFrameCopiesBlocksWithScaledDeltas() throws Exception {
        items().setSelectedIndex(1);
        s.settings.getDrawSettingS(1).getDrawingDimsList().add(new DrawSettingDims[]{new DrawSettingDims()});
        ((JSpinner) field(s, "jSpinnerx1")).setValue(10);
        ((JSpinner) field(s, "jSpinnerx2")).setValue(3);
        ((JSpinner) field(s, "jSpinnerx3")).setValue(1);
        button(s, "copy n +adjust + frame1-0").doClick();
        next();
        SettingPack sent = next();
        // Item 1 + m is expected to get x 10 * m in entry 0 and frames -15 * m in entry 1, e.g.
        // item 3 gets x 20 and frames -30.
        for (int m = 0; m <= 2; m++) {
            assertEquals(10f * m, sent.getDrawSettingS(1 + m).getDrawingDimsByIndex(0)[0].getx(), 0);
            assertEquals(-15 * m, sent.getDrawSettingS(1 + m).getDrawingDimsByIndex(1)[0].getFrames());
        }
    }

    @Test
    public void backgroundColourChosenGoesIntoPack() throws Exception {
        // The colour is expected to be read from this button's foreground, and the slider change
        // forces the send.
        button(s, "رنگ زمینه").setForeground(Color.GREEN);
        ((JSlider) field(s, "jSliderStrok")).setValue(4);
        assertEquals(Color.GREEN, next().getBackcolor());
    }

    @Test
    public void fontAndStrokeAreSent() throws Exception {
        ((JComboBox<?>) field(s, "jComboBoxFonts")).setSelectedItem("Serif");
        assertEquals("Serif", next().getFont());
        // One more pack is expected after the font change; it is skipped before the stroke is set.
        next();
        ((JSlider) field(s, "jSliderStrok")).setValue(7);
        assertEquals(7, next().getStrok());
    }

    @Test
    public void settingCodeNamesTheFileUpdateWrites() throws Exception {
        new File("Seting/DefaultSetting7.json").delete();
        try {
            ((JSpinner) field(s, "jSpinnerSeetingCODE")).setValue(7);
        } catch (HeadlessException dialog) {
            // the code's input dialog; the spinner already holds 7
        }
        // update is expected to save under the current code, so 7 gives
        // Seting/DefaultSetting7.json. The file was deleted above, so exists() proves this run
        // wrote it.
        button(s, "update").doClick();
        assertEquals(7, next().getSeetingCode());
        assertTrue(new File("Seting/DefaultSetting7.json").exists());
    }

    @Test
    public void screenSpinnersAreSent() throws Exception {
        s.jSpinnerx.setValue(30);
        assertEquals(30, next().getScreenDim()[0]);
        s.jSpinnerScaley.setValue(720);
        assertArrayEquals(new int[]{30, 0, 1920, 720}, next().getScreenDim());
    }

    @Test
    public void dimsEntriesAddPickAndRemoveButNeverTheLast() throws Exception {
        items().setSelectedIndex(1);
        button(s.dimsPanel, "dims add").doClick();
        assertEquals(2, next().getDrawSettingS(1).getDrawingDimsList().size());
        s.settings.getDrawSettingS(1).getDrawingDimsByIndex(1)[0].setxRelative(77);
        ((JComboBox<?>) field(s.dimsPanel, "jComboBoxDims")).setSelectedIndex(1);
        // Selecting entry 1 in the dims combo must load that entry's first position into the
        // DimPanel.
        assertEquals(77f, s.dimsPanel.getDimPanel().get(0).getdims()[0], 0);
        button(s.dimsPanel, "dims remove").doClick();
        assertEquals(1, next().getDrawSettingS(1).getDrawingDimsList().size());
        // With one entry left, remove is expected to keep it, so the model is read directly rather
        // than awaiting a pack.
        button(s.dimsPanel, "dims remove").doClick();
        assertEquals(1, s.settings.getDrawSettingS(1).getDrawingDimsList().size());
    }

    @Test
    public void itemsAddDeleteCopyAndPaste() throws Exception {
        // Builds the chain 2 <- 3 <- 4: item 3's parent is 2, item 4's parent is 3, and item 3
        // lists 4 as a child.
        s.settings.getDrawSettingS(3).setParent(2);
        s.settings.getDrawSettingS(4).setParent(3);
        s.settings.getDrawSettingS(3).addChild(4);
        JComboBox<?> fonts = field(s, "jComboBoxFonts");
        fonts.setSelectedItem("Serif");
        items().setSelectedIndex(2);
        // Adding with item 2 selected puts id 5 at index 3 and shifts old items 3 and 4 to 4 and
        // 5. Their parent and child indices are expected to follow, and the font selection to
        // stay.
        button(s.dimsPanel, "item add").doClick();
        assertEquals("Serif", fonts.getSelectedItem());
        assertEquals(6, s.settings.getDrawSettingS().size());
        assertEquals(5, s.settings.getDrawSettingS(3).getId());
        assertEquals(4, s.settings.getDrawSettingS(5).getParent());
        assertEquals(java.util.List.of(5), s.settings.getDrawSettingS(4).getChilds());
        items().setSelectedIndex(2);
        // Deleting index 2 shifts the rest back. The item that had parent 2 gets 0, while the last
        // item again has parent 3.
        button(s.dimsPanel, "item delete").doClick();
        assertEquals(0, s.settings.getDrawSettingS(3).getParent());
        assertEquals(3, s.settings.getDrawSettingS(4).getParent());
        assertEquals(java.util.List.of(4), s.settings.getDrawSettingS(3).getChilds());
        s.settings.getDrawSettingS(1).getDrawingDimsByIndex(0)[0].setxRelative(55);
        items().setSelectedIndex(1);
        button(s.dimsPanel, "item copy").doClick();
        items().setSelectedIndex(4);
        button(s.dimsPanel, "item paste").doClick();
        assertEquals(55f, s.settings.getDrawSettingS(4).getDrawingDimsByIndex(0)[0].getx(), 0);
        items().setSelectedIndex(0);
        button(s.dimsPanel, "item delete").doClick();
        button(s, "update").doClick();
        // Deleting with item 0 selected and then updating is expected to leave item 0 selected.
        assertEquals(0, items().getSelectedIndex());
    }
}
