/*
 * Binds the Server on PORT on the main thread, then builds the Settings window; if the Server
 * constructor throws IOException, main ends before any window appears.
 */
package MainClass;

import Comunicate.Server;

import java.io.IOException;

import javax.swing.JFrame;

/**
 * Starts the Server for the renderer and shows the settings panel in a window.
 */
public class Main {

    public static final int PORT = 5555;

    public static void main(String[] args) throws IOException {
        final Server server = new Server(PORT);
        // Swing components must be created on the event dispatch thread, so the frame is built
        // inside invokeLater.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                JFrame frame = new JFrame("Settings");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.add(new Settings(server));
                frame.pack();
                frame.setVisible(true);
            }
        });
    }
}
