/*
 * Reads the image once when given a path and keeps the decoded result, so painting never goes back
 * to the file.
 */
package MainClass;

import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Shows the image file at address, scaled to the panel; shows nothing where no image is read.
 */
public class ImagePanel extends JPanel {

    private String address = "";
    private Image image;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        try {
            // ImageIO.read returns null for a file it cannot decode, and read errors also leave
            // the image null, so both cases paint nothing.
            image = ImageIO.read(new File(address));
        } catch (IOException ex) {
            image = null;
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Clears the background first, so an old picture does not remain after the image becomes
        // null.
        super.paintComponent(g);
        if (image != null) {
            // Width and height are both stretched to the panel, so the aspect ratio is not kept.
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        }
    }
}
