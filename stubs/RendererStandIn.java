/*
 * Stand-in for the renderer, the other program that draws the show: it connects to the Server and
 * prints one line for each Pack it reads. Run it with the built classes on its class path.
 */

import DataBox.Pack;
import DataBox.SettingPack;

import Render.base.DrawSettingS;

import java.io.ObjectInputStream;
import java.net.Socket;
import java.util.Arrays;

public class RendererStandIn {

    public static void main(String[] args) throws Exception {
        try (Socket socket = new Socket("localhost", MainClass.Main.PORT);
                ObjectInputStream in = new ObjectInputStream(socket.getInputStream())) {
            while (true) {
                SettingPack s = ((Pack) in.readObject()).getSettingPack();
                StringBuilder line = new StringBuilder("code=" + s.getSeetingCode() + " color=" + Integer.toHexString(s.getBackcolor().getRGB())
                        + " font=" + s.getFont() + " strok=" + s.getStrok() + " screen=" + Arrays.toString(s.getScreenDim()));
                for (DrawSettingS d : s.getDrawSettingS()) {
                    line.append(" | id=").append(d.getId()).append(" parent=").append(d.getParent()).append(" text=").append(d.getText1())
                            .append(" textVis=").append(d.isTextvisiblity()).append(" imageVis=").append(d.isImagevisiblity())
                            .append(" entries=").append(d.getDrawingDimsList().size())
                            .append(" dims=").append(Arrays.toString(d.getDrawingDimsByIndex(0)[0].getDim()));
                }
                System.out.println(line);
            }
        }
    }
}
