/*
 * Edits one position of the selected item through six spinners and two colour buttons, set out as
 * label and control pairs. The owner pushes values in with the setters and reads them back with
 * the getters. Every spinner change and every accepted colour goes through jSpinnerStateChanged,
 * which asks settingInterface to reread the panel. Spinner setValue fires the change listener, so
 * the isNewsha check lets the owner fill the panel without each setter triggering an update.
 */
package MainClass;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

/**
 * Editor of one position: x, y, width, height, frame, opacity, text and stroke colours. The colours
 * are held as the colour buttons' foregrounds. A change calls dimupdateSetting while isNewsha().
 */
public class DimPanel extends JPanel {

    /**
     * The owner that holds the edited pack; this panel only reports changes to it and never writes
     * the pack itself.
     */
    private final SettingInterface settingInterface;
    private JButton jButtonColor1;
    private JButton jButtonStrokColor1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JSpinner jSpinnerFrame;
    private JSpinner jSpinnerH;
    private JSpinner jSpinnerOpacity;
    private JSpinner jSpinnerW;
    private JSpinner jSpinnerX;
    private JSpinner jSpinnerY;

    public DimPanel(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jSpinnerX = new javax.swing.JSpinner();
        jLabel2 = new javax.swing.JLabel();
        jSpinnerY = new javax.swing.JSpinner();
        jLabel3 = new javax.swing.JLabel();
        jSpinnerW = new javax.swing.JSpinner();
        jLabel4 = new javax.swing.JLabel();
        jSpinnerH = new javax.swing.JSpinner();
        jLabel5 = new javax.swing.JLabel();
        jSpinnerFrame = new javax.swing.JSpinner();
        jLabel6 = new javax.swing.JLabel();
        jSpinnerOpacity = new javax.swing.JSpinner();
        jButtonColor1 = new javax.swing.JButton();
        jButtonStrokColor1 = new javax.swing.JButton();

        // One listener shared by all six spinners, so any field change leads to one full reread of
        // the panel rather than a per-field update.
        javax.swing.event.ChangeListener spinnerListener = new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSpinnerStateChanged(evt);
            }
        };

        // Zero rows and two columns means rows grow as components are added. Each label pairs with
        // the control added after it, so the order of the adds matters.
        setLayout(new java.awt.GridLayout(0, 2));

        jLabel1.setText("x");
        add(jLabel1);
        // A float model with no bounds and a step of 1. The value stays a Float, which getdims
        // reads through Number.
        jSpinnerX.setModel(new javax.swing.SpinnerNumberModel(0f, null, null, 1f));
        jSpinnerX.addChangeListener(spinnerListener);
        add(jSpinnerX);

        jLabel2.setText("y");
        add(jLabel2);
        jSpinnerY.setModel(new javax.swing.SpinnerNumberModel(0f, null, null, 1f));
        jSpinnerY.addChangeListener(spinnerListener);
        add(jSpinnerY);

        jLabel3.setText("width");
        add(jLabel3);
        jSpinnerW.setModel(new javax.swing.SpinnerNumberModel(0f, null, null, 1f));
        jSpinnerW.addChangeListener(spinnerListener);
        add(jSpinnerW);

        jLabel4.setText("height");
        add(jLabel4);
        jSpinnerH.setModel(new javax.swing.SpinnerNumberModel(0f, null, null, 1f));
        jSpinnerH.addChangeListener(spinnerListener);
        add(jSpinnerH);

        jLabel5.setText("frame");
        add(jLabel5);
        // The default model holds an Integer starting at 0 with no bounds, which the Integer cast
        // in getFrame depends on.
        jSpinnerFrame.setModel(new javax.swing.SpinnerNumberModel());
        jSpinnerFrame.addChangeListener(spinnerListener);
        add(jSpinnerFrame);

        jLabel6.setText("opacity");
        add(jLabel6);
        // Float values from 0 to 1 in steps of 0.1, starting fully opaque at 1.
        jSpinnerOpacity.setModel(new javax.swing.SpinnerNumberModel(Float.valueOf(1), Float.valueOf(0), Float.valueOf(1), Float.valueOf(0.1f)));
        jSpinnerOpacity.addChangeListener(spinnerListener);
        add(jSpinnerOpacity);

        jButtonColor1.setText("text color");
        jButtonColor1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonColor1ActionPerformed(evt);
            }
        });
        add(jButtonColor1);

        jButtonStrokColor1.setText("stroke color");
        jButtonStrokColor1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonStrokColor1ActionPerformed(evt);
            }
        });
        add(jButtonStrokColor1);
    }

    private void jSpinnerStateChanged(javax.swing.event.ChangeEvent evt) {
        // Changes made while isNewsha is false are dropped, such as those the setters fire while
        // the owner loads values.
        if (settingInterface.isNewsha()) {
            settingInterface.dimupdateSetting();
        }
    }

    /**
     * A cancelled chooser returns null and leaves the color unchanged.
     */
    private void jButtonColor1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog opens with the button's current colour as its starting choice.
        Color c = JColorChooser.showDialog(this, "Text color", getColor1());
        if (c != null) {
            setColor(c);
            // Passes null because the handler never reads the event; the call only routes the
            // change through the isNewsha check.
            jSpinnerStateChanged(null);
        }
    }

    private void jButtonStrokColor1ActionPerformed(java.awt.event.ActionEvent evt) {
        Color c = JColorChooser.showDialog(this, "Stroke color", getStrokColor1());
        if (c != null) {
            setStrokColor1(c);
            jSpinnerStateChanged(null);
        }
    }

    /**
     * dims must hold at least four values in the order x, y, width, height, and any extra values
     * are ignored. Each float autoboxes to Float, matching the spinner models.
     */
    public void setdims(float[] dims) {
        jSpinnerX.setValue(dims[0]);
        jSpinnerY.setValue(dims[1]);
        jSpinnerW.setValue(dims[2]);
        jSpinnerH.setValue(dims[3]);
    }

    public float[] getdims() {
        // Reads through Number, so whatever numeric type the model holds converts to float.
        return new float[]{((Number) jSpinnerX.getValue()).floatValue(), ((Number) jSpinnerY.getValue()).floatValue(),
            ((Number) jSpinnerW.getValue()).floatValue(), ((Number) jSpinnerH.getValue()).floatValue()};
    }

    public void setFrame(int frame) {
        // The int autoboxes to Integer, matching the type of the frame model.
        jSpinnerFrame.setValue(frame);
    }

    public int getFrame() {
        // This cast holds only while jSpinnerFrame keeps its default integer model.
        return (Integer) jSpinnerFrame.getValue();
    }

    public void setOpacity(float opacity) {
        jSpinnerOpacity.setValue(opacity);
    }

    public float getOpacity() {
        return ((Number) jSpinnerOpacity.getValue()).floatValue();
    }

    public void setColor(Color color) {
        jButtonColor1.setForeground(color);
    }

    public Color getColor1() {
        return jButtonColor1.getForeground();
    }

    public void setStrokColor1(Color color) {
        jButtonStrokColor1.setForeground(color);
    }

    public Color getStrokColor1() {
        return jButtonStrokColor1.getForeground();
    }
}
