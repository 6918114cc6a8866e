/*
 * Broadcasts Pack objects to every connected socket client using Java serialization. The
 * constructor opens the listening socket and starts a daemon thread that runs acceptClients. That
 * loop wraps each new socket in an ObjectOutputStream and, under this object's lock, sends the
 * current SettingPack before adding the stream to clients. writeSocket and setSettingPack take the
 * same lock, so a client is never added partway through a broadcast.
 */
package Comunicate;

import DataBox.Pack;
import DataBox.SettingPack;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Listens for renderer clients on a background thread and writes every Pack to each of them. A
 * client that connects is first sent the latest setting pack.
 */
public class Server {

    /**
     * Guarded by this object's lock: the accept thread adds to it and writeSocket removes from it.
     */
    private final List<ObjectOutputStream> clients = new ArrayList<>();
    /**
     * Null until setSettingPack is first called; while it is null, a joining client gets nothing
     * until the next broadcast.
     */
    private SettingPack settingPack;
    private boolean serverFREEe;

    public Server(int port) throws IOException {
        // If the port cannot be bound, the constructor throws, so a Server never exists without a
        // listening socket.
        final ServerSocket serverSocket = new ServerSocket(port);
        Thread acceptThread = new Thread(new Runnable() {
            public void run() {
                acceptClients(serverSocket);
            }
        });
        // A daemon thread, so the blocking accept loop does not keep the JVM alive on its own.
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private void acceptClients(ServerSocket serverSocket) {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                // Building the stream writes the serialization header to the socket, and this
                // happens before the lock is taken.
                ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
                synchronized (this) {
                    // The || short-circuits. With no setting yet, the client is added without any
                    // write; otherwise it joins only if that first write succeeds, and a failed
                    // write has already closed the stream.
                    if (settingPack == null || write(out, new Pack(settingPack))) {
                        clients.add(out);
                    }
                }
            } catch (IOException ex) {
                Logger.getLogger(Server.class.getName()).log(Level.WARNING, null, ex);
            }
        }
    }

    /**
     * reset() makes each write carry the values of its moment, even for the same objects.
     */
    private boolean write(ObjectOutputStream out, Pack pack) {
        try {
            out.reset();
            out.writeObject(pack);
            out.flush();
            return true;
        } catch (IOException ex) {
            try {
                // Errors from close are ignored; either way, false tells the caller to drop this
                // client.
                out.close();
            } catch (IOException ex1) {
            }
            return false;
        }
    }

    /**
     * A client whose write fails is dropped.
     */
    public synchronized void writeSocket(Pack pack) {
        // Iterator.remove drops failed clients during the walk, where List.remove would raise
        // ConcurrentModificationException.
        for (Iterator<ObjectOutputStream> it = clients.iterator(); it.hasNext();) {
            if (!write(it.next(), pack)) {
                it.remove();
            }
        }
    }

    /**
     * Synchronized so the accept thread sees the new pack the next time it takes the lock.
     */
    public synchronized void setSettingPack(SettingPack settingPack) {
        this.settingPack = settingPack;
    }

    public void setServerFREEe(boolean serverFREEe) {
        this.serverFREEe = serverFREEe;
    }
}
