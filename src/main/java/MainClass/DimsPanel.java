/*
 * The editing surface for one item of the show and its positions. The Settings panel behind
 * settingInterface loads values with the setters, fills jComboBoxDims with setcombo, rebuilds the
 * DimPanel tabs with jTabbedPaneReset, and reads everything back through the getters when
 * dimupdateSetting runs. Text, check box, combo and spinner changes all go through
 * widgetActionPerformed. The dims combo, the dims buttons and the item buttons each call their own
 * settingInterface method with the combo index and the selected tab. A four-column grid of
 * controls sits on top, the position tabs fill the centre and an image preview sits on the right.
 */
package MainClass;

import DataBox.SettingPack;

import Render.base.DrawSettingDims;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Editor of the selected item: its text, flags, font, alignment, animation values and image, the
 * combo of its dims list entries and one DimPanel tab for each position of the entry shown. Every
 * callback to the Settings panel is made only while isNewsha() is true.
 */
public class DimsPanel extends JPanel {

    private SettingPack settings;
    private final SettingInterface settingInterface;
    /**
     * Package-private, and getDimPanel returns this live list. The owner fills it and then calls
     * jTabbedPaneReset to show it, and tab i shows element i.
     */
    List<DimPanel> dimPanel = new ArrayList<>();
    /**
     * The preview of the item image; its address also serves as the start folder for the image
     * chooser.
     */
    ImagePanel imagePanel;
    private JButton jButtonDimsAdd;
    private JButton jButtonDimsLess;
    private JButton jButtonImage;
    private JButton jButtonItemAdd;
    private JButton jButtonItemCopy;
    private JButton jButtonItemDelete;
    private JButton jButtonItemPaste;
    private JCheckBox jCheckBoxAnLoop;
    private JCheckBox jCheckBoxAnimating;
    private JCheckBox jCheckBoxBold;
    private JCheckBox jCheckBoxImageVis;
    private JCheckBox jCheckBoxItalic;
    private JCheckBox jCheckBoxSeqLoop;
    private JCheckBox jCheckBoxTextBack;
    private JCheckBox jCheckBoxTextVis;
    private JComboBox<String> jComboBoxAlignH;
    private JComboBox<String> jComboBoxAlignV;
    private JComboBox<String> jComboBoxBezier;
    private JComboBox<String> jComboBoxDims;
    private JComboBox<String> jComboBoxFont2;
    private JComboBox<String> jComboBoxLefttoright;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JSpinner jSpinnerAnimFrame;
    private JSpinner jSpinnerAnimRate;
    private JSpinner jSpinnerFmaxwide;
    private JSpinner jSpinnercSize;
    private JSpinner jSpinnerfRes;
    private JTabbedPane jTabbedPane1;
    private JTextField jTextField1;

    /**
     * settingInterface must not be null, since every handler calls it.
     */
    public DimsPanel(SettingPack settings, SettingInterface settingInterface) {
        this.settings = settings;
        this.settingInterface = settingInterface;
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jCheckBoxImageVis = new javax.swing.JCheckBox();
        jCheckBoxTextVis = new javax.swing.JCheckBox();
        jCheckBoxAnimating = new javax.swing.JCheckBox();
        jCheckBoxSeqLoop = new javax.swing.JCheckBox();
        jCheckBoxAnLoop = new javax.swing.JCheckBox();
        jCheckBoxTextBack = new javax.swing.JCheckBox();
        jCheckBoxBold = new javax.swing.JCheckBox();
        jCheckBoxItalic = new javax.swing.JCheckBox();
        jLabel1 = new javax.swing.JLabel();
        jSpinnerAnimRate = new javax.swing.JSpinner();
        jLabel2 = new javax.swing.JLabel();
        jSpinnerAnimFrame = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        jSpinnerfRes = new javax.swing.JSpinner();
        jLabel4 = new javax.swing.JLabel();
        jSpinnerFmaxwide = new javax.swing.JSpinner();
        jLabel5 = new javax.swing.JLabel();
        jSpinnercSize = new javax.swing.JSpinner();
        jComboBoxAlignH = new javax.swing.JComboBox<>();
        jComboBoxAlignV = new javax.swing.JComboBox<>();
        jComboBoxLefttoright = new javax.swing.JComboBox<>();
        jComboBoxBezier = new javax.swing.JComboBox<>();
        jComboBoxFont2 = new javax.swing.JComboBox<>();
        jButtonImage = new javax.swing.JButton();
        jComboBoxDims = new javax.swing.JComboBox<>();
        jButtonDimsAdd = new javax.swing.JButton();
        jButtonDimsLess = new javax.swing.JButton();
        jButtonItemAdd = new javax.swing.JButton();
        jButtonItemDelete = new javax.swing.JButton();
        jButtonItemCopy = new javax.swing.JButton();
        jButtonItemPaste = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        imagePanel = new ImagePanel();

        // Shared by the text field, the check boxes and the combos. The text field fires only when
        // Enter is pressed, so typing alone sends no update.
        java.awt.event.ActionListener widgetListener = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                widgetActionPerformed(evt);
            }
        };
        // Spinners fire change events rather than actions, so this adapter passes null into the
        // same handler, which never reads the event.
        javax.swing.event.ChangeListener spinnerListener = new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                widgetActionPerformed(null);
            }
        };

        setLayout(new java.awt.BorderLayout());

        // Zero rows and four columns: each add fills the next cell from left to right, so moving
        // one add shifts every control after it.
        jPanel1.setLayout(new java.awt.GridLayout(0, 4));

        jLabel6.setText("text");
        jPanel1.add(jLabel6);
        jTextField1.addActionListener(widgetListener);
        jPanel1.add(jTextField1);

        jCheckBoxImageVis.setText("image visible");
        jCheckBoxImageVis.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxImageVis);

        jCheckBoxTextVis.setText("text visible");
        jCheckBoxTextVis.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxTextVis);

        jCheckBoxAnimating.setText("animating");
        jCheckBoxAnimating.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxAnimating);

        jCheckBoxSeqLoop.setText("seq loop");
        jCheckBoxSeqLoop.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxSeqLoop);

        jCheckBoxAnLoop.setText("an loop");
        jCheckBoxAnLoop.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxAnLoop);

        jCheckBoxTextBack.setText("text back");
        jCheckBoxTextBack.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxTextBack);

        jCheckBoxBold.setText("bold");
        jCheckBoxBold.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxBold);

        jCheckBoxItalic.setText("italic");
        jCheckBoxItalic.addActionListener(widgetListener);
        jPanel1.add(jCheckBoxItalic);

        jLabel1.setText("anim rate");
        jPanel1.add(jLabel1);
        // These spinners keep the default integer model, which the Integer casts in their getters
        // rely on.
        jSpinnerAnimRate.addChangeListener(spinnerListener);
        jPanel1.add(jSpinnerAnimRate);

        jLabel2.setText("anim frame");
        jPanel1.add(jLabel2);
        jSpinnerAnimFrame.addChangeListener(spinnerListener);
        jPanel1.add(jSpinnerAnimFrame);

        jLabel3.setText("fRes");
        jPanel1.add(jLabel3);
        jSpinnerfRes.addChangeListener(spinnerListener);
        jPanel1.add(jSpinnerfRes);

        jLabel4.setText("fmax wide");
        jPanel1.add(jLabel4);
        jSpinnerFmaxwide.addChangeListener(spinnerListener);
        jPanel1.add(jSpinnerFmaxwide);

        jLabel5.setText("cSize");
        jPanel1.add(jLabel5);
        jSpinnercSize.addChangeListener(spinnerListener);
        jPanel1.add(jSpinnercSize);

        // The index order is what getAlignH and setAlign exchange: 0 is left, 1 is center and 2 is
        // right.
        jComboBoxAlignH.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"left", "center", "right"}));
        jComboBoxAlignH.addActionListener(widgetListener);
        jPanel1.add(jComboBoxAlignH);

        // getAlignV gives 0 for top, 1 for middle and 2 for bottom.
        jComboBoxAlignV.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"top", "middle", "bottom"}));
        jComboBoxAlignV.addActionListener(widgetListener);
        jPanel1.add(jComboBoxAlignV);

        // getAlign_Lefttoright gives 0 for left to right and 1 for right to left.
        jComboBoxLefttoright.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"left to right", "right to left"}));
        jComboBoxLefttoright.addActionListener(widgetListener);
        jPanel1.add(jComboBoxLefttoright);

        // getbeZierorLinear gives 0 for bezier and 1 for linear.
        jComboBoxBezier.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"bezier", "linear"}));
        jComboBoxBezier.addActionListener(widgetListener);
        jPanel1.add(jComboBoxBezier);

        // Lists the font families installed on the machine running the editor, so the choices can
        // differ from one machine to another.
        jComboBoxFont2.setModel(new javax.swing.DefaultComboBoxModel<>(java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
        jComboBoxFont2.addActionListener(widgetListener);
        jPanel1.add(jComboBoxFont2);

        jButtonImage.setText("image");
        jButtonImage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonImageActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonImage);

        // This also fires when code calls setSelectedIndex, as the dims buttons do, which is one
        // reason the handler checks isNewsha.
        jComboBoxDims.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxDimsActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBoxDims);

        jButtonDimsAdd.setText("dims add");
        jButtonDimsAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDimsAddActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonDimsAdd);

        jButtonDimsLess.setText("dims remove");
        jButtonDimsLess.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonDimsLessActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonDimsLess);

        jButtonItemAdd.setText("item add");
        jButtonItemAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonItemAddActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonItemAdd);

        jButtonItemDelete.setText("item delete");
        jButtonItemDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonItemDeleteActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonItemDelete);

        jButtonItemCopy.setText("item copy");
        jButtonItemCopy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonItemCopyActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonItemCopy);

        jButtonItemPaste.setText("item paste");
        jButtonItemPaste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonItemPasteActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonItemPaste);

        // The controls go across the top and the position tabs fill the remaining centre space.
        add(jPanel1, java.awt.BorderLayout.PAGE_START);
        add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        // A preferred size is set because the panel has no children of its own to size it;
        // BorderLayout uses the 150 width for the east side.
        imagePanel.setPreferredSize(new java.awt.Dimension(150, 150));
        add(imagePanel, java.awt.BorderLayout.EAST);
    }

    /**
     * The event is never read, so callers may pass null or the original event.
     */
    private void widgetActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            settingInterface.dimupdateSetting();
        }
    }

    /**
     * Cancelling the chooser changes nothing and makes no callback.
     */
    private void jButtonImageActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser chooser = new JFileChooser(imagePanel.getAddress());
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            // Order matters: the address is set and the file read first, then the preview
            // repaints, and the update callback runs last, once the panel already holds the new
            // path.
            setImage(chooser.getSelectedFile().getPath());
            redrawImage();
            widgetActionPerformed(evt);
        }
    }

    private void jComboBoxDimsActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            // Sends the chosen entry together with the selected tab index, which is -1 while there
            // are no tabs.
            settingInterface.dimScomboReSelect(jComboBoxDims.getSelectedIndex(), getActiveDimState());
        }
    }

    /**
     * The combo is refilled by dimSadd; selecting the entry again keeps it on the entry edited.
     */
    private void jButtonDimsAddActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            // Worked case: with entry 2 selected out of three, dimSadd refills the combo and
            // setSelectedIndex(2) returns the view to entry 2. That call fires
            // jComboBoxDimsActionPerformed, which reloads the entry.
            int entry = jComboBoxDims.getSelectedIndex();
            settingInterface.dimSadd(entry, getActiveDimState());
            jComboBoxDims.setSelectedIndex(entry);
        }
    }

    /**
     * After a removal entry 0, which always remains, is shown.
     */
    private void jButtonDimsLessActionPerformed(java.awt.event.ActionEvent evt) {
        // The && keeps dimLess from running while isNewsha is false. If dimLess returns false, the
        // selection is left as it was.
        if (settingInterface.isNewsha() && settingInterface.dimLess(jComboBoxDims.getSelectedIndex())) {
            jComboBoxDims.setSelectedIndex(0);
        }
    }

    private void jButtonItemAddActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            // The item buttons pass no index; which item they act on is decided by the owner.
            settingInterface.ItemAdd();
        }
    }

    private void jButtonItemDeleteActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            settingInterface.ItemDelete();
        }
    }

    private void jButtonItemCopyActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            // Passes this panel itself, not an item index.
            settingInterface.Itemcopy(this);
        }
    }

    private void jButtonItemPasteActionPerformed(java.awt.event.ActionEvent evt) {
        if (settingInterface.isNewsha()) {
            settingInterface.ItemPaste();
        }
    }

    public void setSettingPack(SettingPack settings) {
        this.settings = settings;
    }

    /**
     * Returns the live list; changes to it appear only after jTabbedPaneReset.
     */
    public List<DimPanel> getDimPanel() {
        return dimPanel;
    }

    /**
     * One tab for each DimPanel, in order.
     */
    public void jTabbedPaneReset() {
        // Clearing first means repeated calls never duplicate tabs. Removing tabs can change the
        // selected index, and with it getActiveDimState.
        jTabbedPane1.removeAll();
        for (int i = 0; i < dimPanel.size(); i++) {
            // Each tab title is its list index, so tab i edits position i.
            jTabbedPane1.addTab("" + i, dimPanel.get(i));
        }
    }

    public int getActiveDimState() {
        // Returns -1 when there are no tabs.
        return jTabbedPane1.getSelectedIndex();
    }

    /**
     * Lists the dims list entries by index and selects entry 0.
     */
    public void setcombo(List<DrawSettingDims[]> drawingDimsList) {
        // For a list of three arrays the combo shows 0, 1 and 2. An empty list gives an empty
        // combo whose selected index is -1.
        String[] entries = new String[drawingDimsList.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = "" + i;
        }
        jComboBoxDims.setModel(new javax.swing.DefaultComboBoxModel<>(entries));
    }

    public void setImage(String address) {
        // ImagePanel reads the file right away; the new picture appears only after a repaint, such
        // as redrawImage.
        imagePanel.setAddress(address);
    }

    public void redrawImage() {
        imagePanel.repaint();
    }

    public String getTextField1() {
        return jTextField1.getText();
    }

    public void setTextField1(String text) {
        // setText fires no action event, so loading the text never calls back into the owner.
        jTextField1.setText(text);
    }

    public boolean isImageVisible() {
        return jCheckBoxImageVis.isSelected();
    }

    /**
     * setSelected fires no action event, so none of the check box setters trigger
     * dimupdateSetting.
     */
    public void setImageVisible(boolean b) {
        jCheckBoxImageVis.setSelected(b);
    }

    public boolean isTextVisible() {
        return jCheckBoxTextVis.isSelected();
    }

    public void setTextVisible(boolean b) {
        jCheckBoxTextVis.setSelected(b);
    }

    public boolean isanimating() {
        return jCheckBoxAnimating.isSelected();
    }

    public void setAnimating(boolean b) {
        jCheckBoxAnimating.setSelected(b);
    }

    public boolean isSeqLoop() {
        return jCheckBoxSeqLoop.isSelected();
    }

    public void setSeqLoop(boolean b) {
        jCheckBoxSeqLoop.setSelected(b);
    }

    public boolean isAnLoop() {
        return jCheckBoxAnLoop.isSelected();
    }

    public void setAnLoop(boolean b) {
        jCheckBoxAnLoop.setSelected(b);
    }

    public boolean isTextbackvisible() {
        return jCheckBoxTextBack.isSelected();
    }

    public void setTextbackvisible(boolean b) {
        jCheckBoxTextBack.setSelected(b);
    }

    public boolean isfontBold() {
        return jCheckBoxBold.isSelected();
    }

    public void setfontBold(boolean b) {
        jCheckBoxBold.setSelected(b);
    }

    public boolean isfontItalic() {
        return jCheckBoxItalic.isSelected();
    }

    public void setfontItalic(boolean b) {
        jCheckBoxItalic.setSelected(b);
    }

    /**
     * Plain clears bold and italic.
     */
    public void setfontPLain(boolean b) {
        // Passing false does nothing: clearing plain never sets bold or italic.
        if (b) {
            jCheckBoxBold.setSelected(false);
            jCheckBoxItalic.setSelected(false);
        }
    }

    public int getAnimRate() {
        // This cast holds only while the spinner keeps the default integer model.
        return (Integer) jSpinnerAnimRate.getValue();
    }

    public void setAnimRate(int value) {
        // Unlike the check box setters, spinner setValue fires the change listener when the value
        // differs, so loads rely on the isNewsha check.
        jSpinnerAnimRate.setValue(value);
    }

    public int getAnimFrame() {
        return (Integer) jSpinnerAnimFrame.getValue();
    }

    public void setAnimFrame(int value) {
        jSpinnerAnimFrame.setValue(value);
    }

    public int getfRes() {
        return (Integer) jSpinnerfRes.getValue();
    }

    public void setfRes(int value) {
        jSpinnerfRes.setValue(value);
    }

    public int getFmaxwide() {
        return (Integer) jSpinnerFmaxwide.getValue();
    }

    public void setFmaxwide(int value) {
        jSpinnerFmaxwide.setValue(value);
    }

    public int getcSize() {
        return (Integer) jSpinnercSize.getValue();
    }

    public void setcSize(int value) {
        jSpinnercSize.setValue(value);
    }

    public int getAlignH() {
        return jComboBoxAlignH.getSelectedIndex();
    }

    public int getAlignV() {
        return jComboBoxAlignV.getSelectedIndex();
    }

    public int getAlign_Lefttoright() {
        return jComboBoxLefttoright.getSelectedIndex();
    }

    public void setAlign(int alignH, int alignV, int lefttoright) {
        // Each setSelectedIndex fires widgetListener. An index below -1 or past the end of a combo
        // throws IllegalArgumentException.
        jComboBoxAlignH.setSelectedIndex(alignH);
        jComboBoxAlignV.setSelectedIndex(alignV);
        jComboBoxLefttoright.setSelectedIndex(lefttoright);
    }

    public int getbeZierorLinear() {
        return jComboBoxBezier.getSelectedIndex();
    }

    public void setbeZierorLinear(int value) {
        jComboBoxBezier.setSelectedIndex(value);
    }

    public String getFont2() {
        // Returns null when nothing is selected.
        return (String) jComboBoxFont2.getSelectedItem();
    }

    public void setFont2(String font2) {
        // A name that is not among the installed families is not selected, so the previous font
        // stays shown.
        jComboBoxFont2.setSelectedItem(font2);
    }
}
