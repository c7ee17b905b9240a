package com.selravan.kids.networknew.socket;

import com.android.volley.socket.SocketStack;
import com.selravan.kids.networknew.codec.CoderFactory;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;

/**
 * One connection to the server that carries byte bodies in the secure frames of CoderFactory.
 */
public class SecureBinarySocketEngine {

    private static final int READ_TIMEOUT = 15000;

    private final String host;
    private final int port;
    private final CoderFactory coderFactory;
    private Socket socket;

    public SecureBinarySocketEngine(String host, int port, CoderFactory coderFactory) {
        this.host = host;
        this.port = port;
        this.coderFactory = coderFactory;
    }

    /**
     * Opens the socket and, while the factory has no key, agrees one on it.
     */
    public void connect() throws IOException, GeneralSecurityException {
        socket = new Socket(host, port);
        socket.setSoTimeout(READ_TIMEOUT);
        if (!coderFactory.hasKey()) {
            coderFactory.agree(socket);
        }
    }

    public void write(byte[] body) throws IOException {
        SocketStack.send(socket, coderFactory.encode(body));
    }

    public byte[] read() throws IOException {
        return coderFactory.decode(SocketStack.receive(socket));
    }

    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }
}
