/*
 * Edits a pack of drawable items in a Swing panel and pushes each change to a Server. The
 * constructor builds the widgets, reads the pack from a JSON file, hands it to a DimsPanel and
 * copies its values into the widgets, while the loadsetting flag blocks sending and prompts. After
 * that, widget and DimsPanel events copy values into the pack through updateSettingFromDim and
 * settingupdate, and sendSetting writes the pack to the server. Items are addressed by their index
 * in the item combo, and parent and child links hold those same indices, so adding or deleting an
 * item renumbers them. The flags newsha and Dimcallupdate stop handlers from running while combos
 * are rebuilt or while a DimsPanel callback is already under way.
 */
package MainClass;

import Comunicate.Server;

import DataBox.Pack;
import DataBox.SettingPack;

import DataBox_cutom.FileManipulat;

import Render.base.DrawSettingDims;
import Render.base.DrawSettingS;

import java.awt.Color;
import java.io.File;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Implements SettingInterface so that DimsPanel can call back into it; most of those callbacks
 * take the item combo's selected index as the item they work on and write the result into the
 * shared pack.
 */
public class Settings extends JPanel implements SettingInterface {

    /**
     * Set once in the constructor; sendSetting hands it each pack it sends, both as a socket write
     * and as its stored pack.
     */
    private final Server server;
    /**
     * The pack under edit. Only loadsetting assigns it; every other method changes it in place, so
     * DimsPanel, which receives the same pack in init2, sees those changes.
     */
    SettingPack settings;
    /**
     * Base name for the update button. saveSetting finds no '.' in its file name and appends the
     * code, so with code 0 it writes "Seting//DefaultSetting0.json", the same path the constructor
     * reads from settingfile.
     */
    String settingfilesave = "Seting//DefaultSetting";
    String settingfile = "Seting//DefaultSetting0.json";
    String jsonsavefile = "Seting//jsonffile.json";

    int markCurrent;
    int markTotal;
    int onLeter;
    /**
     * Position in the selected item's list of dim arrays that the DimPanels show and that
     * updateSettingFromDim writes back to. reSelectItem resets it to 0; dimSadd and
     * dimScomboReSelect move it.
     */
    int curentDimsListIndex;
    DimsPanel dimsPanel;
    /**
     * True while widgets are filled from the pack: sendSetting sends nothing, the code spinner
     * does not prompt, reSelectItem does nothing and updateSetting attaches its listeners. It
     * starts true and the constructor clears it at the end.
     */
    boolean loadsetting = true;
    /**
     * Re-entrancy guard: set while a DimsPanel callback or reSelectItem changes the panel, so
     * callbacks fired by those changes return at once instead of writing half-updated values back.
     */
    boolean Dimcallupdate = false;
    /**
     * Last code accepted from the input dialog; the code spinner is pushed back to it after each
     * prompt.
     */
    int settingcode;
    /**
     * Gates the item and link combo handlers and updatescreen. It is false during construction and
     * is cleared around each combo rebuild, so selection changes made by code do not reload or
     * relink items.
     */
    boolean newsha = false;
    private JTextField[] jt;
    private JButton jButton1;
    private JButton jButton11;
    private JButton jButton15;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton24;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButtonColor;
    private JCheckBox jCheckBoximageVis;
    private JCheckBox jCheckBoxtextVis;
    private JComboBox jComboBoxFonts;
    private JComboBox jComboBoxItems;
    private JComboBox jComboBoxLinkItem;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel15;
    private JPanel jPanel16;
    private JPanel jPanel17;
    private JPanel jPanel18;
    private JPanel jPanel19;
    private JPanel jPanel2;
    private JPanel jPanel20;
    private JPanel jPanel21;
    private JPanel jPanel22;
    private JPanel jPanel23;
    private JPanel jPanel24;
    private JPanel jPanel25;
    private JPanel jPanel26;
    private JPanel jPanel27;
    private JPanel jPanel28;
    private JPanel jPanel29;
    private JPanel jPanel3;
    private JPanel jPanel30;
    private JPanel jPanel31;
    private JPanel jPanel32;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JPanel jPanelDims;
    private JPanel jPanelState1;
    private JSlider jSliderStrok;
    private JSpinner jSpinner1;
    private JSpinner jSpinnerCOPYN;
    private JSpinner jSpinnerFrame;
    protected JSpinner jSpinnerScalex;
    protected JSpinner jSpinnerScaley;
    private JSpinner jSpinnerSeetingCODE;
    private JSpinner jSpinnerh1;
    private JSpinner jSpinnerw1;
    protected JSpinner jSpinnerx;
    private JSpinner jSpinnerx1;
    private JSpinner jSpinnerx2;
    private JSpinner jSpinnerx3;
    private JSpinner jSpinnerx4;
    protected JSpinner jSpinnery;
    private JSpinner jSpinnery1;
    private JTabbedPane jTabbedPane1;
    /**
     * Clipboard filled by Itemcopy and read by ItemPaste; null until the first copy.
     */
    List<DrawSettingDims[]> drawcopy;

    public Settings(Server server) {

        // Raised before anything else so that every widget change made while building and loading
        // sends nothing and opens no dialog.
        loadsetting = true;

        this.server = server;

        // Widgets must exist before loadsetting, because loadsetting writes the loaded values into
        // them.
        initComponents();
        loadsetting(settingfile);
        // DimsPanel needs the loaded pack and this object for its callbacks, so it is created only
        // after the file is read.
        dimsPanel = new DimsPanel(settings, this);
        jPanelDims.add(dimsPanel);
        // init2 runs with loadsetting still true, so updateSetting attaches the font and stroke
        // listeners once and the first sendSetting is blocked.
        init2();
        // From here on, sendSetting reaches the server and the handlers react to changes.
        loadsetting = false;
        newsha = true;
        // With both flags now open, this selection goes through the item combo's listener to
        // reSelectItem, which fills DimsPanel with item 0, since loadsetting reset the selected
        // item to 0.
        jComboBoxItems.setSelectedIndex(settings.getSelectedItem());

    }

//auto generate
//    <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jButton11 = new javax.swing.JButton();
        jPanel19 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton19 = new javax.swing.JButton();
        jButton24 = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel4 = new javax.swing.JPanel();
        jPanelDims = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jComboBoxItems = new javax.swing.JComboBox<>();
        jPanel6 = new javax.swing.JPanel();
        jComboBoxLinkItem = new javax.swing.JComboBox<>();
        jPanel15 = new javax.swing.JPanel();
        jSpinner1 = new javax.swing.JSpinner();
        jLabel1 = new javax.swing.JLabel();
        jPanel16 = new javax.swing.JPanel();
        jPanel18 = new javax.swing.JPanel();
        jPanel22 = new javax.swing.JPanel();
        jPanel17 = new javax.swing.JPanel();
        jPanel27 = new javax.swing.JPanel();
        jCheckBoxtextVis = new javax.swing.JCheckBox();
        jCheckBoximageVis = new javax.swing.JCheckBox();
        jButton15 = new javax.swing.JButton();
        jSpinnerCOPYN = new javax.swing.JSpinner();
        jPanel25 = new javax.swing.JPanel();
        jPanel20 = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jSpinnerx2 = new javax.swing.JSpinner();
        jPanel21 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jSpinnerx3 = new javax.swing.JSpinner();
        jPanel26 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jSpinnerx4 = new javax.swing.JSpinner();
        jPanel23 = new javax.swing.JPanel();
        jPanel24 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jSpinnerx1 = new javax.swing.JSpinner();
        jSpinnery1 = new javax.swing.JSpinner();
        jLabel7 = new javax.swing.JLabel();
        jSpinnerw1 = new javax.swing.JSpinner();
        jSpinnerh1 = new javax.swing.JSpinner();
        jSpinnerFrame = new javax.swing.JSpinner();
        jLabel8 = new javax.swing.JLabel();
        jButton20 = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jPanel9 = new javax.swing.JPanel();
        jPanel29 = new javax.swing.JPanel();
        jPanel28 = new javax.swing.JPanel();
        jButtonColor = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jComboBoxFonts = new javax.swing.JComboBox<>();
        jPanel12 = new javax.swing.JPanel();
        jSliderStrok = new javax.swing.JSlider();
        jPanel14 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jSpinnerSeetingCODE = new javax.swing.JSpinner();
        jPanel30 = new javax.swing.JPanel();
        jPanelState1 = new javax.swing.JPanel();
        jPanel31 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        jSpinnerx = new javax.swing.JSpinner();
        jSpinnery = new javax.swing.JSpinner();
        jPanel32 = new javax.swing.JPanel();
        jLabel14 = new javax.swing.JLabel();
        jSpinnerScalex = new javax.swing.JSpinner();
        jSpinnerScaley = new javax.swing.JSpinner();

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 100, Short.MAX_VALUE)
        );

        // The whole editor sits in jPanel5 at the center: the button row on top and the tabbed
        // pane below it.
        setLayout(new java.awt.BorderLayout());

        jPanel5.setLayout(new java.awt.BorderLayout());

        jPanel3.setLayout(new java.awt.GridLayout(1, 0));

        jPanel2.setPreferredSize(new java.awt.Dimension(200, 75));
        jPanel2.setLayout(new java.awt.BorderLayout());

        // Pressing update copies the panel into the pack and then saves the pack to a file named
        // from settingfilesave and the setting code.
        jButton11.setText("update");
        jButton11.setMinimumSize(new java.awt.Dimension(30, 23));
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton11, java.awt.BorderLayout.CENTER);

        jPanel3.add(jPanel2);

        // A three-by-two grid holding the five action buttons, so one cell stays empty.
        jPanel19.setLayout(new java.awt.GridLayout(3, 2));

        jButton1.setText("Save  As");
        jButton1.setMinimumSize(new java.awt.Dimension(30, 10));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel19.add(jButton1);

        jButton5.setText("HideALL");
        jButton5.setMinimumSize(new java.awt.Dimension(30, 10));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel19.add(jButton5);

        jButton2.setText("initSetting");
        jButton2.setMinimumSize(new java.awt.Dimension(30, 10));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel19.add(jButton2);

        jButton19.setText("load 9703");
        jButton19.setMinimumSize(new java.awt.Dimension(30, 10));
        jButton19.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton19ActionPerformed(evt);
            }
        });
        jPanel19.add(jButton19);

        jButton24.setText("semdsettingfile");
        jButton24.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton24ActionPerformed(evt);
            }
        });
        jPanel19.add(jButton24);

        jPanel3.add(jPanel19);

        jPanel5.add(jPanel3, java.awt.BorderLayout.PAGE_START);

        jPanel4.setLayout(new java.awt.BorderLayout());

        jPanelDims.setLayout(new java.awt.BorderLayout());
        jPanel4.add(jPanelDims, java.awt.BorderLayout.CENTER);

        jPanel8.setLayout(new java.awt.GridLayout(1, 1));

        // Placeholder entries; comboResets replaces them with one entry per item, "Screen0" first.
        jComboBoxItems.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jComboBoxItems.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxItemsActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel13Layout = new javax.swing.GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
                jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(jComboBoxItems, 0, 252, Short.MAX_VALUE)
        );
        jPanel13Layout.setVerticalGroup(
                jPanel13Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel13Layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(jComboBoxItems, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        jPanel8.add(jPanel13);

        jPanel6.setLayout(new java.awt.BorderLayout());

        // Placeholders as well; after comboResets, entry 0 is "NO Link" and entry i names item i,
        // so the selected index can be stored as a parent index directly.
        jComboBoxLinkItem.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jComboBoxLinkItem.setMinimumSize(new java.awt.Dimension(36, 20));
        jComboBoxLinkItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxLinkItemActionPerformed(evt);
            }
        });
        jPanel6.add(jComboBoxLinkItem, java.awt.BorderLayout.CENTER);

        jPanel15.setPreferredSize(new java.awt.Dimension(80, 10));
        jPanel15.setLayout(new java.awt.GridLayout(1, 0));
        jPanel15.add(jSpinner1);

        jLabel1.setText("Link to");
        jPanel15.add(jLabel1);

        jPanel6.add(jPanel15, java.awt.BorderLayout.WEST);

        jPanel8.add(jPanel6);

        jPanel4.add(jPanel8, java.awt.BorderLayout.PAGE_START);

        jPanel16.setLayout(new java.awt.GridLayout(1, 0));

        jPanel18.setLayout(new java.awt.GridLayout(4, 0));
        jPanel16.add(jPanel18);

        jPanel22.setLayout(new java.awt.GridLayout(1, 0));

        jPanel17.setLayout(new java.awt.GridLayout(0, 1));

        jPanel27.setLayout(new java.awt.GridLayout(1, 0));

        jCheckBoxtextVis.setText("Textvis");
        jPanel27.add(jCheckBoxtextVis);

        jCheckBoximageVis.setText("ImagVis");
        jPanel27.add(jCheckBoximageVis);

        jPanel17.add(jPanel27);

        jButton15.setText("copy n");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel17.add(jButton15);

        // Copy count for copy_n. The start item counts as one, so the default 2 fills only the
        // next item.
        jSpinnerCOPYN.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(2), null, null, Integer.valueOf(1)));
        jSpinnerCOPYN.setMinimumSize(new java.awt.Dimension(10, 20));
        jPanel17.add(jSpinnerCOPYN);

        jPanel22.add(jPanel17);

        jPanel25.setLayout(new java.awt.GridLayout(0, 1));

        jPanel20.setLayout(new java.awt.GridLayout(1, 0));

        jLabel4.setText("x2");
        jPanel20.add(jLabel4);

        // x2 is the number of groups in copyn_dx_frame, including the source group, so the default
        // 25 makes 24 copies of each source item.
        jSpinnerx2.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(25), null, null, Integer.valueOf(1)));
        jSpinnerx2.setMinimumSize(new java.awt.Dimension(10, 20));
        jPanel20.add(jSpinnerx2);

        jPanel25.add(jPanel20);

        jPanel21.setLayout(new java.awt.GridLayout(1, 0));

        jLabel5.setText("x3");
        jPanel21.add(jLabel5);

        // x3 is the group size: copyn_dx_frame copies x3 consecutive items and places copy m of
        // source k at start + x3 * m + k.
        jSpinnerx3.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(20), null, null, Integer.valueOf(1)));
        jSpinnerx3.setMinimumSize(new java.awt.Dimension(10, 20));
        jPanel21.add(jSpinnerx3);

        jPanel25.add(jPanel21);

        jPanel26.setLayout(new java.awt.GridLayout(1, 0));

        jLabel10.setText("x4");
        jPanel26.add(jLabel10);

        // x4 is added to the frames of entry 1, dim 0 once per group step, so the default -15
        // moves copy m by -15 * m frames.
        jSpinnerx4.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(-15), null, null, Integer.valueOf(1)));
        jSpinnerx4.setMinimumSize(new java.awt.Dimension(10, 20));
        jPanel26.add(jSpinnerx4);

        jPanel25.add(jPanel26);

        jPanel22.add(jPanel25);

        jPanel16.add(jPanel22);

        jPanel4.add(jPanel16, java.awt.BorderLayout.PAGE_END);

        jLabel6.setText("Position");

        // A default SpinnerNumberModel holds Integer values from 0 with no bounds, which is why
        // the copy methods can cast these four values to Integer.
        jSpinnerx1.setModel(new javax.swing.SpinnerNumberModel());
        jSpinnerx1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerx1StateChanged(evt);
            }
        });

        jSpinnery1.setModel(new javax.swing.SpinnerNumberModel());
        jSpinnery1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnery1StateChanged(evt);
            }
        });

        jLabel7.setText("Size");

        jSpinnerw1.setModel(new javax.swing.SpinnerNumberModel());
        jSpinnerw1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerw1StateChanged(evt);
            }
        });

        jSpinnerh1.setModel(new javax.swing.SpinnerNumberModel());
        jSpinnerh1.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerh1StateChanged(evt);
            }
        });

        jSpinnerFrame.setModel(new javax.swing.SpinnerNumberModel());
        jSpinnerFrame.setRequestFocusEnabled(false);
        jSpinnerFrame.setValue(15);

        jLabel8.setText("motion_f");

        jButton20.setText("add to all");
        jButton20.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton20ActionPerformed(evt);
            }
        });

        jLabel9.setText("add to 1st");

        javax.swing.GroupLayout jPanel24Layout = new javax.swing.GroupLayout(jPanel24);
        jPanel24.setLayout(jPanel24Layout);
        jPanel24Layout.setHorizontalGroup(
                jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel24Layout.createSequentialGroup()
                        .addContainerGap(25, Short.MAX_VALUE)
                        .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel24Layout.createSequentialGroup()
                                        .addComponent(jButton20)
                                        .addGap(36, 36, 36))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel24Layout.createSequentialGroup()
                                        .addComponent(jLabel8)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jSpinnerFrame, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(23, 23, 23))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel24Layout.createSequentialGroup()
                                        .addComponent(jLabel9)
                                        .addGap(70, 70, 70))))
                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel24Layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel24Layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addComponent(jLabel6)
                                                .addGap(56, 56, 56)
                                                .addComponent(jLabel7))
                                        .addGroup(jPanel24Layout.createSequentialGroup()
                                                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jSpinnerx1, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jSpinnery1, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(15, 15, 15)
                                                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jSpinnerh1, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jSpinnerw1, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(0, 0, Short.MAX_VALUE)))
        );
        jPanel24Layout.setVerticalGroup(
                jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel24Layout.createSequentialGroup()
                        .addGap(22, 22, 22)
                        .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jSpinnerFrame, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel8))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel9)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 116, Short.MAX_VALUE)
                        .addComponent(jButton20)
                        .addContainerGap())
                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel24Layout.createSequentialGroup()
                                .addGap(0, 104, Short.MAX_VALUE)
                                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel6)
                                        .addComponent(jLabel7))
                                .addGap(4, 4, 4)
                                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jSpinnerx1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jSpinnerw1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel24Layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addGroup(jPanel24Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jSpinnery1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jSpinnerh1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addGap(0, 55, Short.MAX_VALUE)))
        );

        jButton6.setText("copy n +adjust + frame1-0");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel23Layout = new javax.swing.GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
                jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel23Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel23Layout.createSequentialGroup()
                                        .addGap(0, 0, Short.MAX_VALUE)
                                        .addComponent(jPanel24, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(jButton6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addContainerGap())
        );
        jPanel23Layout.setVerticalGroup(
                jPanel23Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanel23Layout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(jPanel24, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 28, Short.MAX_VALUE)
                        .addComponent(jButton6)
                        .addContainerGap())
        );

        jPanel4.add(jPanel23, java.awt.BorderLayout.EAST);

        jTabbedPane1.addTab("tab1", jPanel4);

        jPanel9.setLayout(new java.awt.GridLayout(5, 4));

        jPanel29.setLayout(new java.awt.GridLayout(1, 0));

        jPanel28.setLayout(new java.awt.GridLayout(1, 0));

        // The button's foreground color holds the chosen background color; loadsetting,
        // updateSetting and settingupdate move it between the button and the pack.
        jButtonColor.setText("رنگ زمینه");
        jButtonColor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonColorActionPerformed(evt);
            }
        });
        jPanel28.add(jButtonColor);

        jPanel29.add(jPanel28);

        jPanel7.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        jPanel7.setLayout(new java.awt.GridLayout(1, 0));

        jPanel10.setLayout(new java.awt.GridLayout(0, 1));

        jPanel11.setLayout(new java.awt.GridLayout(1, 0));

        // Filled from the fonts installed on this machine; init1 builds the model again and
        // selects the pack's font.
        jComboBoxFonts.setModel(new javax.swing.DefaultComboBoxModel<>(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
        jComboBoxFonts.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBoxFontsMouseClicked(evt);
            }
        });
        jComboBoxFonts.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBoxFontsKeyPressed(evt);
            }
        });
        jPanel11.add(jComboBoxFonts);

        jPanel10.add(jPanel11);

        jPanel12.setLayout(new java.awt.GridLayout(1, 0));

        // The slider's minimum stays at its default 0, so the stroke stored in the pack ranges
        // from 0 to 20.
        jSliderStrok.setMaximum(20);
        jSliderStrok.setValue(2);
        jPanel12.add(jSliderStrok);

        jPanel10.add(jPanel12);

        jPanel14.setLayout(new java.awt.GridLayout(1, 0));

        jLabel2.setText("Setting Code");
        jLabel2.setMinimumSize(new java.awt.Dimension(30, 10));
        jPanel14.add(jLabel2);

        // Every change of this spinner reaches jSpinnerSeetingCODEStateChanged, including changes
        // made by code, which is why loadsetting is raised around those.
        jSpinnerSeetingCODE.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerSeetingCODEStateChanged(evt);
            }
        });
        jPanel14.add(jSpinnerSeetingCODE);

        jPanel10.add(jPanel14);

        jPanel7.add(jPanel10);

        jPanel29.add(jPanel7);

        jPanel9.add(jPanel29);

        jPanel30.setLayout(new java.awt.GridLayout(1, 0));

        jPanelState1.setLayout(new java.awt.GridLayout(1, 0));

        jPanel31.setLayout(new java.awt.GridLayout(0, 1));

        jLabel11.setText("screen position");
        jPanel31.add(jLabel11);

        // Screen position and size spinners start at 0 with no upper bound; any change stores all
        // four in the pack through updatescreen.
        jSpinnerx.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        jSpinnerx.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerxStateChanged(evt);
            }
        });
        jPanel31.add(jSpinnerx);

        jSpinnery.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        jSpinnery.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinneryStateChanged(evt);
            }
        });
        jPanel31.add(jSpinnery);

        jPanelState1.add(jPanel31);

        jPanel32.setLayout(new java.awt.GridLayout(0, 1));

        jLabel14.setText("Screen size");
        jPanel32.add(jLabel14);

        jSpinnerScalex.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        jSpinnerScalex.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerScalexStateChanged(evt);
            }
        });
        jPanel32.add(jSpinnerScalex);

        jSpinnerScaley.setModel(new javax.swing.SpinnerNumberModel(Integer.valueOf(0), Integer.valueOf(0), null, Integer.valueOf(1)));
        jSpinnerScaley.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerScaleyStateChanged(evt);
            }
        });
        jPanel32.add(jSpinnerScaley);

        jPanelState1.add(jPanel32);

        jPanel30.add(jPanelState1);

        jPanel9.add(jPanel30);

        jTabbedPane1.addTab("tab2", jPanel9);

        jPanel5.add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        add(jPanel5, java.awt.BorderLayout.CENTER);
    }// </editor-fold>

    /**
     * The dialog starts from the current color and returns null on cancel, in which case the pack
     * is left unchanged and nothing is sent.
     */
    private void jButtonColorActionPerformed(java.awt.event.ActionEvent evt) {

        Color c = JColorChooser.showDialog(null, "Choose a Color", jButtonColor.getForeground());
        if (c != null) {
            jButtonColor.setForeground(c);
            settingupdate();

        }

    }

    //auto generate
    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {

        // The panel is copied into the pack first so that the saved file holds what is on screen;
        // updateSettingFromDim also sends the pack on the way.
        dimupdateSetting();
        saveSetting(settingfilesave);
    }

    private void jComboBoxItemsActionPerformed(java.awt.event.ActionEvent evt) {

        // Skipped while combos are being rebuilt, so clearing and refilling the item combo does
        // not reload the DimsPanel.
        if (newsha) {
            reSelectItem();
        }
    }

    private void jComboBoxFontsMouseClicked(java.awt.event.MouseEvent evt) {

        // A click or key press on the font combo sends the whole pack, in addition to the item
        // listener that updateSetting attaches.
        settingupdate();
    }

    private void jComboBoxFontsKeyPressed(java.awt.event.KeyEvent evt) {

        settingupdate();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        savesettingAs();
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {

        // Rebuilds both combos from the pack and reselects the same item.
        initAllsettings();
    }

    /**
     * Any change outside loading asks for a code. Cancel, empty or non-numeric input keeps the
     * previous code. The spinner is then set to settingcode without asking again.
     */
    private void jSpinnerSeetingCODEStateChanged(javax.swing.event.ChangeEvent evt) {

        if (!loadsetting) {

            String st = JOptionPane.showInputDialog("input new Setting code");
            if (st != null && !st.equals("")) {
                try {
                    settingcode = Integer.parseInt(st);
                } catch (NumberFormatException e) {
                }
            }
            // setValue fires this handler again; with loadsetting raised, that second call returns
            // without prompting. The pack's own code changes only when settingupdate next reads
            // the spinner.
            loadsetting = true;
            jSpinnerSeetingCODE.setValue(settingcode);
            loadsetting = false;

        }

    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {

        // Only the pack's flags change here; nothing is sent and DimsPanel keeps showing the old
        // checkbox states until the item is reloaded.
        hideallTextandImages();
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {

        // Copies groups of items with growing offsets; see copyn_dx_frame.
        copyn_dx_frame();
    }

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {

        // Copies the selected item onto the items after it; see copy_n.
        copy_n();
    }

    private void jSpinnerx1StateChanged(javax.swing.event.ChangeEvent evt) {

    }

    private void jSpinnery1StateChanged(javax.swing.event.ChangeEvent evt) {

    }

    private void jSpinnerw1StateChanged(javax.swing.event.ChangeEvent evt) {

    }

    private void jSpinnerh1StateChanged(javax.swing.event.ChangeEvent evt) {

    }

    private void jButton20ActionPerformed(java.awt.event.ActionEvent evt) {

        // Offsets every dim of the selected item by the four spinner values.
        addnumberstocurrentalldims();
    }

    private void jButton24ActionPerformed(java.awt.event.ActionEvent evt) {

        // Copies the panel into the pack and sends it, without writing a file.
        dimupdateSetting();
    }

    private void jButton19ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jComboBoxLinkItemActionPerformed(java.awt.event.ActionEvent evt) {

        if (newsha) {
            // The link combo's index is the parent's item index, 0 meaning no link, so linkSet can
            // take it unchanged.
            linkSet(jComboBoxLinkItem.getSelectedIndex());
        }
    }

    private void jSpinnerScaleyStateChanged(javax.swing.event.ChangeEvent evt) {

        // Each of the four screen spinners stores all four values and sends the pack.
        updatescreen(true);
    }

    private void jSpinnerScalexStateChanged(javax.swing.event.ChangeEvent evt) {

        updatescreen(true);
    }

    private void jSpinneryStateChanged(javax.swing.event.ChangeEvent evt) {

        updatescreen(true);
    }

    private void jSpinnerxStateChanged(javax.swing.event.ChangeEvent evt) {

        updatescreen(true);
    }
//auto generate

    private void init2() {
        // init1 rebuilds the combos from the loaded pack before DimsPanel receives it and
        // updateSetting selects the stored item in them.
        init1();
        dimsPanel.setSettingPack(settings);
        updateSetting();
        jComboBoxItems.setSelectedIndex(settings.getSelectedItem());

    }

    /**
     * Both combos get action listeners here, but comboResets removes every action listener they
     * report, these included, and adds its own.
     */
    private void init1() {
        jComboBoxFonts.setModel(new javax.swing.DefaultComboBoxModel<>(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
        // The new model selects its first font, so the pack's font is selected again.
        jComboBoxFonts.setSelectedItem(settings.getFont());

        jComboBoxItems.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxItemsActionPerformed(evt);
            }
        });

        jComboBoxLinkItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxLinkItemActionPerformed(evt);
            }
        });

        // Fills the item and link combos from the current pack; called again whenever items are
        // added or deleted.
        comboResets();
    }

    /**
     * Copies the four pack-wide values (background color, font, stroke and setting code) from the
     * widgets and sends the pack.
     */
    private void settingupdate() {

        settings.setBackcolor(jButtonColor.getForeground());
        settings.setFont(jComboBoxFonts.getSelectedItem().toString());
        settings.setStrok(jSliderStrok.getValue());
        // The spinner value is read through its text, so it is parsed as an int whatever number
        // type the spinner model holds.
        settings.setSeetingCode(Integer.parseInt(jSpinnerSeetingCODE.getValue().toString()));
        sendSetting(settings);
    }

    private void saveSetting(String st) {

        // Everything from the first '.' of the file name on is dropped, then the setting code and
        // ".json" are appended. "show.json" with code 7 becomes "show7.json". A '.' in a directory
        // name is kept.
        for (int i = st.lastIndexOf(File.separatorChar) + 1; i < st.length(); i++) {
            if (st.charAt(i) == '.') {
                st = st.substring(0, i);
                // Setting i to the new length ends the loop, so only the first '.' of the file
                // name cuts.
                i = st.length();
            }
        }
        // The setting code becomes part of the file name, so saving the same path under two codes
        // writes two files.
        new FileManipulat().saveObject(st + settings.getSeetingCode() + ".json", settings);

    }

    private void loadsetting(String st) {

        // Replaces the pack; the widgets below are the only ones refreshed here, and init2 fills
        // the rest.
        settings = new FileManipulat().loadSetting(st, 5);

        // The editor always opens on item 0, list entry 0 and dim state 0, whatever the file
        // stored.
        settings.setActiveDimState(0);
        settings.setActiveDimIndex(0);
        settings.setSelectedItem(0);

        // Cached so the code spinner can fall back to it when the input dialog is cancelled.
        settingcode = settings.getSeetingCode();

        // These writes happen during construction with loadsetting true, so the code spinner does
        // not prompt; the font and stroke listeners are not attached yet.
        jSpinnerSeetingCODE.setValue(settingcode);
        jSliderStrok.setValue(settings.getStrok());
        jButtonColor.setForeground(settings.getBackcolor());
        jComboBoxFonts.setSelectedItem(settings.getFont());
        jComboBoxItems.setSelectedIndex(settings.getSelectedItem());
    }

    /**
     * Copies every pack-wide value, including the four screen values, into the widgets and sends
     * the pack. When called from comboResets after loading, the font, stroke and screen widgets
     * each fire their own handlers as their values change.
     */
    private void updateSetting() {
        jSliderStrok.setValue(settings.getStrok());
        jButtonColor.setForeground(settings.getBackcolor());
        jComboBoxFonts.setSelectedItem(settings.getFont());
        // Outside loading this selection reaches reSelectItem and reloads the selected item into
        // DimsPanel.
        jComboBoxItems.setSelectedIndex(settings.getSelectedItem());
        jSpinnerSeetingCODE.setValue(settings.getSeetingCode());
        // Once newsha is set, each of these setValue calls that changes a value fires
        // updatescreen, which reads all four spinners, so the stored screen values are mixed until
        // the last one is set.
        jSpinnerx.setValue(settings.getScreenDim()[0]);
        jSpinnery.setValue(settings.getScreenDim()[1]);
        jSpinnerScalex.setValue(settings.getScreenDim()[2]);
        jSpinnerScaley.setValue(settings.getScreenDim()[3]);
        sendSetting(settings);
        // Repaints the area that holds the DimsPanel after its values may have changed.
        jPanelDims.updateUI();
        // Listeners are attached after the values are set, so the setValue and setSelectedItem
        // calls above do not pass through settingupdate on the first run. Only that run, from
        // init2 while loading, attaches them, so later runs add no more.
        if (!loadsetting) {
            return;
        }
        jComboBoxFonts.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBoxFontsItemStateChanged(evt);
            }
        });
        jSliderStrok.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSliderStrokStateChanged(evt);
            }
        });

    }

    /**
     * Any stroke change copies the pack-wide values and sends the pack.
     */
    private void jSliderStrokStateChanged(javax.swing.event.ChangeEvent evt) {
        settingupdate();
    }

    /**
     * Fires for both the deselected and the selected font, so one font change sends the pack
     * twice.
     */
    private void jComboBoxFontsItemStateChanged(java.awt.event.ItemEvent evt) {
        settingupdate();
    }

    @Override
    public void dimupdateSetting() {
        // A call that arrives while another callback already holds the guard is dropped, not
        // queued.
        if (!Dimcallupdate) {
            Dimcallupdate = true;
            updateSettingFromDim();
            Dimcallupdate = false;
        }
    }

    @Override
    public boolean dimLess(int selectedDimsListIndex) {
        boolean ret = false;
        if (!Dimcallupdate) {
            Dimcallupdate = true;
            int x = jComboBoxItems.getSelectedIndex();
            if (settings.getDrawSettingS(x).getDrawingDimsList().size() > 1) {
                settings.getDrawSettingS(x).getDrawingDimsList().remove(selectedDimsListIndex);
                dimsPanel.setcombo(settings.getDrawSettingS(x).getDrawingDimsList());
                sendSetting(settings);
                ret = true;
            }
            Dimcallupdate = false;
        }
        return ret;
    }

    @Override
    public void dimSadd(int selectedIndex, int selectedDim) {
        if (!Dimcallupdate) {
            Dimcallupdate = true;
            int x = jComboBoxItems.getSelectedIndex();
            curentDimsListIndex = selectedIndex;
            DrawSettingDims[] test = new DrawSettingDims[1];
            test[0] = new DrawSettingDims();
            test[0].setDim(settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[selectedDim].getDim());
            test[0].setTextC(settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[selectedDim].getTextC());
            settings.getDrawSettingS(x).getDrawingDimsList().add(curentDimsListIndex + 1, test);

            dimsPanel.setcombo(settings.getDrawSettingS(x).getDrawingDimsList());
            sendSetting(settings);
            Dimcallupdate = false;
        }
    }

    @Override
    public void dimScomboReSelect(int dimSelectedIndex, int activeDimState) {
        if (!Dimcallupdate) {
            Dimcallupdate = true;
            int x = jComboBoxItems.getSelectedIndex();
            settings.setActiveDimIndex(dimSelectedIndex);
            settings.setActiveDimState(activeDimState);
            curentDimsListIndex = dimSelectedIndex;
            int y = settings.getDrawSettingS(x).getDrawingDimsByIndex(dimSelectedIndex).length;
            // The old DimPanels are dropped first, so the list holds exactly y panels whose index
            // i matches dim i.
            dimsPanel.getDimPanel().clear();
            for (int i = 0; i < y; i++) {
                dimsPanel.getDimPanel().add(new DimPanel(this));
                dimsPanel.getDimPanel().get(i).setdims(settings.getDrawSettingS(x).getDrawingDimsByIndex(dimSelectedIndex)[i].getDim());
                dimsPanel.getDimPanel().get(i).setFrame(settings.getDrawSettingS(x).getDrawingDimsByIndex(dimSelectedIndex)[i].getFrames());
                dimsPanel.getDimPanel().get(i).setOpacity(settings.getDrawSettingS(x).getDrawingDimsByIndex(dimSelectedIndex)[i].getopac());
                dimsPanel.getDimPanel().get(i).setColor(settings.getDrawSettingS(x).getDrawingDimsByIndex(dimSelectedIndex)[i].getTextC());
                dimsPanel.getDimPanel().get(i).setStrokColor1(settings.getDrawSettingS(x).getDrawingDimsByIndex(dimSelectedIndex)[i].getStrokC());

            }
            dimsPanel.jTabbedPaneReset();
            updateUI();
            Dimcallupdate = false;
        }
    }

    /**
     * The chooser opens in the pack's stored path; saveSetting then cuts the chosen name at its
     * first '.' and appends the code, so "a/show.json" saved with code 3 becomes "a/show3.json".
     */
    private void savesettingAs() {
        JFileChooser chooser = new JFileChooser(new File("*.json"));
        File f = new File(settings.getPath());
        chooser.setCurrentDirectory(f);
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            saveSetting(chooser.getSelectedFile().getPath());
        }
        // Runs whether or not a file was chosen.
        loadsetting = false;

    }

    private void reSelectItem() {
        if (!loadsetting) {
            Dimcallupdate = true;
            int x = jComboBoxItems.getSelectedIndex();
            // An empty combo reports -1, so the first item is loaded instead.
            if (x < 0) {
                x = 0;
            }
            int parent = settings.getDrawSettingS(x).getParent();
            // newsha is still set at this point, so the link combo's handler runs linkSet with the
            // item's own parent: the parent stays the same and the item is added to that parent's
            // children if it is missing.
            jComboBoxLinkItem.setSelectedIndex(parent);

            // newsha is cleared while DimsPanel is filled and restored afterwards, so the combo
            // handlers and updatescreen here do nothing during that time.
            boolean b = newsha;
            newsha = false;
            dimsPanel.setImageVisible(settings.getDrawSettingS(x).isImagevisiblity());
            dimsPanel.setTextVisible(settings.getDrawSettingS(x).isTextvisiblity());
            dimsPanel.setTextField1(settings.getDrawSettingS(x).getText1());
            dimsPanel.setAnimFrame(settings.getDrawSettingS(x).getSequencCount());
            dimsPanel.setAnimating(settings.getDrawSettingS(x).isImageSequency());
            dimsPanel.setAnimRate(settings.getDrawSettingS(x).getAnimateRate());
            dimsPanel.setSeqLoop(settings.getDrawSettingS(x).isSeqLoop());
            dimsPanel.setAnLoop(settings.getDrawSettingS(x).isAnLoop());
            dimsPanel.setImage(settings.getDrawSettingS(x).getImage());
            // The three arguments are unpacked from the stored value as (align % 100) / 3, (align %
            // 100) % 3 and align / 100. For 7 they are 2, 1 and 0.
            dimsPanel.setAlign(((settings.getDrawSettingS(x).getAlign()) % 100) / 3, ((settings.getDrawSettingS(x).getAlign()) % 100) % 3, (settings.getDrawSettingS(x).getAlign()) / 100);
            dimsPanel.setfRes(settings.getDrawSettingS(x).getfRes());
            dimsPanel.setFmaxwide(settings.getDrawSettingS(x).getFmaxsizw());
            dimsPanel.setcSize(settings.getDrawSettingS(x).getcSize());
            dimsPanel.setbeZierorLinear(settings.getDrawSettingS(x).getBezierLinear());
            dimsPanel.setTextbackvisible(settings.getDrawSettingS(x).isFontback());
            dimsPanel.setFont2(settings.getDrawSettingS(x).getFont2());
            dimsPanel.setfontPLain(true);
            dimsPanel.setfontBold(settings.getDrawSettingS(x).isFontBold());
            dimsPanel.setfontItalic(settings.getDrawSettingS(x).isFontItalic());

            // The DimPanels are rebuilt from list entry 0, the same entry the pack is reset to
            // below.
            dimsPanel.getDimPanel().clear();
            dimsPanel.setcombo(settings.getDrawSettingS(x).getDrawingDimsList());
            curentDimsListIndex = 0;
            settings.setActiveDimIndex(0);
            settings.setActiveDimState(0);
            int y = settings.getDrawSettingS(x).getDrawingDimsByIndex(0).length;
            for (int i = 0; i < y; i++) {
                dimsPanel.getDimPanel().add(new DimPanel(this));
                dimsPanel.getDimPanel().get(i).setdims(settings.getDrawSettingS(x).getDrawingDimsByIndex(0)[i].getDim());
                dimsPanel.getDimPanel().get(i).setFrame(settings.getDrawSettingS(x).getDrawingDimsByIndex(0)[i].getFrames());
                dimsPanel.getDimPanel().get(i).setOpacity(settings.getDrawSettingS(x).getDrawingDimsByIndex(0)[i].getopac());
                dimsPanel.getDimPanel().get(i).setColor(settings.getDrawSettingS(x).getDrawingDimsByIndex(0)[i].getTextC());
                dimsPanel.getDimPanel().get(i).setStrokColor1(settings.getDrawSettingS(x).getDrawingDimsByIndex(0)[i].getStrokC());
                // Called inside the loop, so the image is redrawn once per dim panel added.
                dimsPanel.redrawImage();
            }
            newsha = b;

            dimsPanel.jTabbedPaneReset();

            // Both resets run after newsha is restored, and Dimcallupdate is cleared last so that
            // DimsPanel callbacks fired while refreshing are still dropped.
            updateUI();
            Dimcallupdate = false;
        }

    }

    private void comboResets() {
        // newsha is cleared before removeAllItems because the old listeners are still attached at
        // that point and the selection changes as items go.
        boolean n = newsha;
        newsha = false;
        jComboBoxItems.removeAllItems();
        jComboBoxLinkItem.removeAllItems();
        jComboBoxLinkItem.addItem("NO Link");
        for (int i = jComboBoxItems.getActionListeners().length - 1; i >= 0; i--) {
            jComboBoxItems.removeActionListener(jComboBoxItems.getActionListeners()[i]);
        }
        for (int i = jComboBoxLinkItem.getActionListeners().length - 1; i >= 0; i--) {
            jComboBoxLinkItem.removeActionListener(jComboBoxLinkItem.getActionListeners()[i]);
        }
        // Item 0 appears only in the item combo. With three items the item combo gets three
        // entries and the link combo gets "NO Link" plus two, keeping link index i equal to item
        // index i.
        jComboBoxItems.addItem("Screen0  " + settings.getDrawSettingS(0).getText1());

        for (int i = 1; i < settings.getDrawSettingS().size(); i++) {
            jComboBoxItems.addItem(i + "-id>" + settings.getDrawSettingS(i).getId() + "  " + settings.getDrawSettingS(i).getText1());
            jComboBoxLinkItem.addItem(i + "-id>" + settings.getDrawSettingS(i).getId() + "  " + settings.getDrawSettingS(i).getText1());
        }
        // Listeners are added back only after both combos are full, so adding items fires no
        // handler.
        jComboBoxItems.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxItemsActionPerformed(evt);
            }
        });

        jComboBoxLinkItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxLinkItemActionPerformed(evt);
            }
        });

        newsha = n;
        // Outside loading and with newsha set, the widgets are refreshed from the pack, which also
        // reloads the selected item through the item combo.
        if (!loadsetting && newsha) {
            updateSetting();
        }
    }

    /**
     * Makes linkNew the parent of the selected item and keeps the children lists in step. For item
     * 4 moving from parent 2 to 3, item 4's parent becomes 3, item 3 gains child 4 and item 2
     * loses it. Index 0 means no link and has no children list updated.
     */
    private void linkSet(int linkNew) {
        int selectItem = jComboBoxItems.getSelectedIndex();
        if (selectItem >= 0) {
            int linkOld = settings.getDrawSettingS(selectItem).getParent();
            settings.getDrawSettingS(selectItem).setParent(linkNew);
            if (linkNew > 0) {
                // The contains check keeps a relink to the same parent from adding the child
                // twice.
                if (!(settings.getDrawSettingS(linkNew).getChilds().contains(selectItem))) {
                    settings.getDrawSettingS(linkNew).addChild(selectItem);
                }
            }
            if (linkOld > 0 && linkOld != linkNew) {
                settings.getDrawSettingS(linkOld).removeChild(selectItem);
            }
        }
    }

    /**
     * Rewrites every dim of an item so that it keeps its screen place when its link changes, in a
     * frame where 1000 is the full width or height. For link values above 1, item link - 1
     * supplies the frame; 0 and 1 leave the full frame 0,0,1000,1000.
     */
    private void reCalDimByLink(int selectItem, int linkOld, int linkNew) {
        for (int k = 0; k < settings.getDrawSettingS(selectItem).getDrawingDimsList().size(); k++) {
            curentDimsListIndex = k;
            int dimCountAll = settings.getDrawSettingS(selectItem).getDrawingDimsByIndex(curentDimsListIndex).length;
            float[] dimOld = new float[4];
            float[] link1 = new float[4];
            float[] link2 = new float[4];
            float[] dimnew = new float[4];
            link1[0] = 0;
            link1[1] = 0;
            link1[2] = 1000;
            link1[3] = 1000;
            link2[0] = 0;
            link2[1] = 0;
            link2[2] = 1000;
            link2[3] = 1000;
            for (int i = 0; i < dimCountAll; i++) {
                dimOld = settings.getDrawSettingS(selectItem).getDrawingDimsByIndex(curentDimsListIndex)[i].getDim();
                if (linkOld > 1) {
                    int Link_oldDimsUse = 0;
                    // A linked item with fewer dims than this one lends its dim 0 instead of dim
                    // i.
                    if (settings.getDrawSettingS(linkOld - 1).getDrawingDimsByIndex(curentDimsListIndex).length > i) {
                        Link_oldDimsUse = i;
                    }

                    link1 = settings.getDrawSettingS(linkOld - 1).getDrawingDimsByIndex(curentDimsListIndex)[Link_oldDimsUse].getDim();
                }
                if (linkNew > 1) {
                    int LinkNewDimsUse = 0;
                    if (settings.getDrawSettingS(linkNew - 1).getDrawingDimsByIndex(curentDimsListIndex).length > i) {
                        LinkNewDimsUse = i;
                    }
                    link2 = settings.getDrawSettingS(linkNew - 1).getDrawingDimsByIndex(curentDimsListIndex)[LinkNewDimsUse].getDim();
                    // A new frame with zero width or height would divide by zero below, so both
                    // are treated as 1000.
                    if (link2[2] == 0 | link2[3] == 0) {
                        link2[2] = 1000;
                        link2[3] = 1000;
                    }

                }
                // Position is scaled into the old frame, moved by its origin, then expressed in
                // the new one. With x 500, old frame x 100 width 400 and new frame x 200 width
                // 500: 500 * 400 / 1000 + 100 = 300, then (300 - 200) * 1000 / 500 = 200.
                dimnew[0] = ((((dimOld[0] * link1[2] / 1000) + link1[0]) - link2[0]) * 1000) / link2[2];
                dimnew[1] = ((((dimOld[1] * link1[3] / 1000) + link1[1]) - link2[1]) * 1000) / link2[3];
                // Size only rescales: width 100 in the same frames becomes 100 * 400 / 500 = 80.
                dimnew[2] = dimOld[2] * link1[2] / link2[2];
                dimnew[3] = dimOld[3] * link1[3] / link2[3];
                // The DimPanel at index i must exist for every dim i, so the panels must show this
                // list entry.
                dimsPanel.getDimPanel().get(i).setdims(dimnew);
                settings.getDrawSettingS(selectItem).getDrawingDimsByIndex(curentDimsListIndex)[i].setDim(dimnew);

            }
        }
    }

    /**
     * The reverse of reSelectItem: every per-item value in DimsPanel and its DimPanels is copied
     * into the selected item, then the pack-wide values are copied and the pack sent once.
     */
    private void updateSettingFromDim() {
        int x = jComboBoxItems.getSelectedIndex();
        settings.setSelectedItem(x);
        settings.setActiveDimState(dimsPanel.getActiveDimState());
        // The link combo index is stored as the parent directly, without updating any children
        // list; linkSet does that part.
        settings.getDrawSettingS(x).setParent(jComboBoxLinkItem.getSelectedIndex());
        settings.getDrawSettingS(x).setImagevisiblity(dimsPanel.isImageVisible());
        settings.getDrawSettingS(x).setTextvisiblity(dimsPanel.isTextVisible());
        settings.getDrawSettingS(x).setText1(dimsPanel.getTextField1());
        settings.getDrawSettingS(x).setImage(dimsPanel.imagePanel.getAddress());
        settings.getDrawSettingS(x).setImageSequency(dimsPanel.isanimating());
        settings.getDrawSettingS(x).setSeqLoop(dimsPanel.isSeqLoop());
        settings.getDrawSettingS(x).setAnLoop(dimsPanel.isAnLoop());
        settings.getDrawSettingS(x).setAnimateRate(dimsPanel.getAnimRate());
        settings.getDrawSettingS(x).setSequencCount(dimsPanel.getAnimFrame());
        // Alignment is packed as leftToRight * 100 + horizontal * 3 + vertical; leftToRight 0,
        // horizontal 2 and vertical 1 give 7, which reSelectItem unpacks back to the same three
        // values.
        settings.getDrawSettingS(x).setAlign(dimsPanel.getAlign_Lefttoright() * 100 + dimsPanel.getAlignH() * 3 + dimsPanel.getAlignV());
        settings.getDrawSettingS(x).setfRes(dimsPanel.getfRes());
        settings.getDrawSettingS(x).setFmaxsizw(dimsPanel.getFmaxwide());
        settings.getDrawSettingS(x).setcSize(dimsPanel.getcSize());
        settings.getDrawSettingS(x).setFontback(dimsPanel.isTextbackvisible());
        settings.getDrawSettingS(x).setBezierLinear(dimsPanel.getbeZierorLinear());
        settings.getDrawSettingS(x).setFont2(dimsPanel.getFont2());
        settings.getDrawSettingS(x).setFontBold(dimsPanel.isfontBold());
        settings.getDrawSettingS(x).setFontItalic(dimsPanel.isfontItalic());

        int dims = dimsPanel.dimPanel.size();
        // setDrawinGObject receives the list position and the number of DimPanels before each
        // panel's values are written into that list entry by index.
        settings.getDrawSettingS(x).setDrawinGObject(curentDimsListIndex, dims);
        for (int i = 0; i < dims; i++) {
            settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[i].setDim(dimsPanel.dimPanel.get(i).getdims());
            settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[i].setOpac(dimsPanel.dimPanel.get(i).getOpacity());
            settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[i].setFrames(dimsPanel.dimPanel.get(i).getFrame());
            settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[i].setTextC(dimsPanel.dimPanel.get(i).getColor1());
            settings.getDrawSettingS(x).getDrawingDimsByIndex(curentDimsListIndex)[i].setStrokC(dimsPanel.dimPanel.get(i).getStrokColor1());

        }
        // Screen values are stored without sending, because settingupdate sends the pack right
        // after.
        updatescreen(false);
        settingupdate();

    }

    void sendSetting(SettingPack settings) {
        // While loading, nothing reaches the server.
        if (!loadsetting) {

            // The socket write happens before the server stores the pack.
            server.setServerFREEe(true);
            server.writeSocket(new Pack(settings));
            server.setSettingPack(settings);
        }

    }

    /**
     * Sends the current pack; used by the copy methods and updatescreen.
     */
    public void sendSetting() {
        sendSetting(settings);

    }

    private void initAllsettings() {

        int x = jComboBoxItems.getSelectedIndex();
        comboResets();
        // Reselecting the stored index reloads the same item into DimsPanel, since comboResets
        // left the listeners in place and newsha is set outside loading.
        jComboBoxItems.setSelectedIndex(x);

    }

    private void hideallTextandImages() {
        for (DrawSettingS d : settings.getDrawSettingS()) {
            d.setImagevisiblity(false);
            d.setTextvisiblity(false);
        }
    }

    private void copy_n() {
        // The panel is copied into the pack first, so the start item carries what is on screen.
        updateSettingFromDim();
        int x1 = Integer.parseInt(jSpinnerCOPYN.getValue().toString());
        int startitem = jComboBoxItems.getSelectedIndex();
        boolean imageis = jCheckBoximageVis.isSelected();
        boolean textvis = jCheckBoxtextVis.isSelected();
        String st = settings.getDrawSettingS(startitem).getText1();
        String st2 = settings.getDrawSettingS(startitem).getImage();
        // The start item counts as copy one: start 3 with count 4 writes items 4, 5 and 6, and a
        // count of 1 or less writes none.
        for (int i = 1; i < x1; i++) {
            // Each target gets the result of its own call inside the loop rather than one list
            // shared by all targets.
            List<DrawSettingDims[]> dim0 = settings.getDrawSettingS(startitem).getDrawingDimsListCopy();
            int d0 = startitem + i;

            settings.getDrawSettingS(d0).setDrawingDimsList(dim0);
            settings.getDrawSettingS(d0).setParent(settings.getDrawSettingS(startitem).getParent());
            settings.getDrawSettingS(d0).setFont2(settings.getDrawSettingS(startitem).getFont2());
            // Visibility comes from the two checkboxes, and animation and alignment from
            // DimsPanel, not from the start item.
            settings.getDrawSettingS(d0).setImagevisiblity(imageis);
            settings.getDrawSettingS(d0).setTextvisiblity(textvis);
            settings.getDrawSettingS(d0).setText1(st);
            settings.getDrawSettingS(d0).setImage(st2);
            settings.getDrawSettingS(d0).setImageSequency(dimsPanel.isanimating());
            settings.getDrawSettingS(d0).setSeqLoop(dimsPanel.isSeqLoop());
            settings.getDrawSettingS(d0).setSequencCount(dimsPanel.getAnimFrame());
            settings.getDrawSettingS(d0).setAlign(dimsPanel.getAlign_Lefttoright() * 100 + dimsPanel.getAlignH() * 3 + dimsPanel.getAlignV());

        }
        sendSetting();
    }

    private void addnumberstocurrentalldims() {
        // The panel is copied into the pack first so that the offsets apply to the values on
        // screen.
        updateSettingFromDim();
        // The four spinners use Integer models, so these casts hold.
        int Dx = (Integer) jSpinnerx1.getValue();
        int Dy = (Integer) jSpinnery1.getValue();
        int Dw = (Integer) jSpinnerw1.getValue();
        int Dh = (Integer) jSpinnerh1.getValue();
        int startitem = jComboBoxItems.getSelectedIndex();
        List<DrawSettingDims[]> dim0 = settings.getDrawSettingS(startitem).getDrawingDimsListCopy();
        // Every dim of every list entry of the selected item gets the same four offsets.
        for (int i = 0; i < dim0.size(); i++) {
            for (int j = 0; j < dim0.get(i).length; j++) {
                dim0.get(i)[j].setxRelative(dim0.get(i)[j].getx() + Dx);
                dim0.get(i)[j].setyRelative(dim0.get(i)[j].gety() + Dy);
                dim0.get(i)[j].setWidthRelative(dim0.get(i)[j].getWidthRelative() + Dw);
                dim0.get(i)[j].setHeightRelative(dim0.get(i)[j].getHeightRelative() + Dh);
            }
        }

        // The changed copy replaces the item's list, then the pack is sent.
        settings.getDrawSettingS(startitem).setDrawingDimsList(dim0);
        sendSetting();
    }

    /**
     * Copies groups of x3 items starting at the selected one into x2 - 1 later groups, each copy
     * offset by m times the four spinner deltas and its frames shifted by x4 * m. With the
     * defaults and start 10, item 10 goes to 30 with a frame shift of -15, then to 50 with -30.
     */
    private void copyn_dx_frame() {
        updateSettingFromDim();
        int Dx = (Integer) jSpinnerx1.getValue();
        int Dy = (Integer) jSpinnery1.getValue();
        int Dw = (Integer) jSpinnerw1.getValue();
        int Dh = (Integer) jSpinnerh1.getValue();
        int x2 = (Integer) jSpinnerx2.getValue();
        int x3 = Integer.parseInt(jSpinnerx3.getValue().toString());
        int x4 = (Integer) jSpinnerx4.getValue();
        int startitem = jComboBoxItems.getSelectedIndex();
        for (int m = 1; m < x2; m++) {
            for (int k = 0; k < x3; k++) {
                // Each copy starts from the source item, not from the previous copy, which is why
                // the offsets are multiplied by m.
                List<DrawSettingDims[]> dim0 = settings.getDrawSettingS(startitem + k).getDrawingDimsListCopy();

                for (int i = 0; i < dim0.size(); i++) {
                    for (int j = 0; j < dim0.get(i).length; j++) {
                        dim0.get(i)[j].setyRelative(dim0.get(i)[j].gety() + Dy * m);
                        dim0.get(i)[j].setxRelative(dim0.get(i)[j].getx() + Dx * m);
                        dim0.get(i)[j].setHeightRelative(dim0.get(i)[j].getHeightRelative() + Dh * m);
                        dim0.get(i)[j].setWidthRelative(dim0.get(i)[j].getWidthRelative() + Dw * m);

                    }

                }
                // Every source item needs at least two list entries, since entry 1 is read here; a
                // line is printed when that entry holds fewer than two dims, and its dim 0 is
                // shifted anyway.
                if (dim0.get(1).length < 2) {
                    System.out.println("970408-startitem + k=" + startitem + k);
                }
                // Only dim 0 of list entry 1 has its frames shifted; other entries keep their
                // frames.
                dim0.get(1)[0].setFrames(dim0.get(1)[0].getFrames() + x4 * m);

                int x = startitem + x3 * m + k;

                // Unlike copy_n, every copied value comes from the source item rather than from
                // DimsPanel or the checkboxes.
                settings.getDrawSettingS(x).setFont2(settings.getDrawSettingS(startitem + k).getFont2());

                settings.getDrawSettingS(x).setDrawingDimsList(dim0);
                settings.getDrawSettingS(x).setParent(settings.getDrawSettingS(startitem + k).getParent());
                settings.getDrawSettingS(x).setImagevisiblity(settings.getDrawSettingS(startitem + k).isImagevisiblity());
                settings.getDrawSettingS(x).setTextvisiblity(settings.getDrawSettingS(startitem + k).isTextvisiblity());
                settings.getDrawSettingS(x).setText1(settings.getDrawSettingS(startitem + k).getText1());
                settings.getDrawSettingS(x).setImage(settings.getDrawSettingS(startitem + k).getImage());
                settings.getDrawSettingS(x).setImageSequency(settings.getDrawSettingS(startitem + k).isImageSequency());
                settings.getDrawSettingS(x).setSeqLoop(settings.getDrawSettingS(startitem + k).isSeqLoop());
                settings.getDrawSettingS(x).setSequencCount(settings.getDrawSettingS(startitem + k).getSequencCount());
                settings.getDrawSettingS(x).setAlign(settings.getDrawSettingS(startitem + k).getAlign());
            }
        }
        sendSetting();
    }

    @Override
    public void ItemDelete() {
        // Items whose parent is the deleted index are unlinked, set to parent 0, before removal.
        // Parent and child indices above it move down one with the items they name.
        int selected = jComboBoxItems.getSelectedIndex();
        // Deleting item 2 of five: a parent of 2 becomes 0 and a parent of 4 becomes 3, and a
        // children list [2, 4] first loses 2 and then becomes [3].
        for (int i = 0; i < settings.getDrawSettingS().size(); i++) {
            if (settings.getDrawSettingS(i).getParent() == selected) {
                settings.getDrawSettingS(i).setParent(0);
            } else if (settings.getDrawSettingS(i).getParent() > selected) {
                settings.getDrawSettingS(i).setParent(settings.getDrawSettingS(i).getParent() - 1);
            }
            settings.getDrawSettingS(i).removeChild(selected);
            settings.getDrawSettingS(i).getChilds().replaceAll(c -> c > selected ? c - 1 : c);
        }
        settings.getDrawSettingS().remove(selected);
        // Combos are rebuilt with newsha cleared. The selection then moves to the previous item,
        // or to item 0 when item 0 was deleted.
        newsha = false;
        // init1 rebuilds both combos from the shrunk pack; with newsha cleared, comboResets does
        // not refresh the widgets itself.
        init1();
        newsha = true;
        jComboBoxItems.setSelectedIndex(Math.max(selected - 1, 0));

    }

    @Override
    public void ItemAdd() {
        // The new item goes right after the selected one; with nothing selected (-1) it goes
        // first.
        int selected = jComboBoxItems.getSelectedIndex();
        // Parent and child indices after the selected item move up one with the items they name.
        for (DrawSettingS d : settings.getDrawSettingS()) {
            if (d.getParent() > selected) {
                d.setParent(d.getParent() + 1);
            }
            d.getChilds().replaceAll(c -> c > selected ? c + 1 : c);
        }
        // Inserting after selected 2 puts the new item at 3; a parent of 3 becomes 4 while a
        // parent of 2 stays 2.
        settings.getDrawSettingS().add(selected + 1, new DrawSettingS(settings.getLastID()));
        // As in ItemDelete, the combos are rebuilt with newsha cleared, then the new item is
        // selected, which loads it through reSelectItem.
        newsha = false;
        init1();
        newsha = true;
        jComboBoxItems.setSelectedIndex(selected + 1);

    }

    @Override
    public void ItemDup() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void Itemcopy(DimsPanel panel) {
        // Stores a copy of the selected item's list of dim arrays for ItemPaste.
        drawcopy = settings.getDrawSettingS(jComboBoxItems.getSelectedIndex()).getDrawingDimsListCopy();
    }

    @Override
    public void ItemPaste() {
        // Does nothing until Itemcopy has run. Pasting neither refreshes DimsPanel nor sends the
        // pack.
        if (drawcopy != null) {
            settings.getDrawSettingS(jComboBoxItems.getSelectedIndex()).setDrawSettings(drawcopy);

        }
    }

    @Override
    public boolean isNewsha() {
        return newsha;
    }

    @Override
    public void setNewsha(boolean newsha) {
        this.newsha = newsha;
    }
    //send screen info....screen size position

    private void updatescreen(boolean send) {
        // Nothing is stored while newsha is cleared, which covers the combo rebuilds and
        // construction.
        if (newsha) {
            int x[] = new int[4];
            // The four spinners use Integer models with minimum 0, so the casts hold and no stored
            // screen value is negative.
            x[0] = (int) jSpinnerx.getValue();
            x[1] = (int) jSpinnery.getValue();
            x[2] = (int) jSpinnerScalex.getValue();
            x[3] = (int) jSpinnerScaley.getValue();
            settings.setScreenDim(x);
            // updateSettingFromDim passes false because it sends the pack itself right after.
            if (send) {
                sendSetting();
            }
        }
    }

}
