/*
 * Wraps one SecureBinarySocketEngine and converts strings to and from UTF-8 at the boundary, so
 * callers exchange text while framing, encryption and key agreement stay in the binary engine;
 * connect must be called before write or read.
 */
package com.selravan.kids.networknew.socket;

import com.selravan.kids.networknew.codec.CoderFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * SecureBinarySocketEngine over UTF-8 strings.
 */
public class SecureStringSocketEngine {

    private final SecureBinarySocketEngine engine;

    public SecureStringSocketEngine(String host, int port, CoderFactory coderFactory) {
        engine = new SecureBinarySocketEngine(host, port, coderFactory);
    }

    public void connect() throws IOException, GeneralSecurityException {
        engine.connect();
    }

    public void write(String content) throws IOException {
        engine.write(content.getBytes(StandardCharsets.UTF_8));
    }

    public String read() throws IOException {
        // Decodes the whole decrypted frame as UTF-8; a KeyTimeoutException from the binary engine
        // passes through unchanged.
        return new String(engine.read(), StandardCharsets.UTF_8);
    }

    public void disconnect() {
        engine.disconnect();
    }
}
