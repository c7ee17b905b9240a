package com.selravan.kids.networknew.codec;

import com.android.volley.socket.SocketStack;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the session key, a key id and a 16-byte AES key, in memory and in a file under the cache
 * directory, and codes the frames of the secure engines with it.
 * <p>
 * Frames: [0x00][EC public key] agrees a key (answered by [key id][server's public key]);
 * [0x01][key id][iv][AES/CBC/PKCS5Padding ciphertext] carries a body; [0x02] from the server means
 * it does not know the key.
 */
public class CoderFactory {

    private static final byte HELLO = 0x00;
    private static final byte DATA = 0x01;
    private static final byte UNKNOWN_KEY = 0x02;
    private static final int ID_LENGTH = 16;
    private static final int KEY_LENGTH = 16;
    private static final int IV_LENGTH = 16;

    private final File keyFile;
    private final SecureRandom random = new SecureRandom();
    // key id followed by the AES key, null while none is agreed
    private byte[] key;

    public CoderFactory(String cacheDir) {
        keyFile = new File(cacheDir, "session.key");
        try {
            key = Files.readAllBytes(keyFile.toPath());
        } catch (IOException e) {
            key = null;
        }
    }

    public synchronized boolean hasKey() {
        return key != null;
    }

    /**
     * Agrees a new key over the socket by ECDH on P-256: the AES key is the first 16 bytes of
     * SHA-256 over the shared secret.
     */
    public void agree(Socket socket) throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        byte[] publicKey = pair.getPublic().getEncoded();
        byte[] hello = new byte[1 + publicKey.length];
        hello[0] = HELLO;
        System.arraycopy(publicKey, 0, hello, 1, publicKey.length);
        SocketStack.send(socket, hello);

        byte[] reply = SocketStack.receive(socket);
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(pair.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(Arrays.copyOfRange(reply, ID_LENGTH, reply.length))), true);
        byte[] secret = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
        byte[] newKey = Arrays.copyOf(reply, ID_LENGTH + KEY_LENGTH);
        System.arraycopy(secret, 0, newKey, ID_LENGTH, KEY_LENGTH);
        synchronized (this) {
            key = newKey;
            try {
                Files.write(keyFile.toPath(), newKey);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized byte[] encode(byte[] body) throws IOException {
        if (key == null) {
            throw new KeyTimeoutException();
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            random.nextBytes(iv);
            byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(body);
            byte[] frame = new byte[1 + ID_LENGTH + IV_LENGTH + cipherText.length];
            frame[0] = DATA;
            System.arraycopy(key, 0, frame, 1, ID_LENGTH);
            System.arraycopy(iv, 0, frame, 1 + ID_LENGTH, IV_LENGTH);
            System.arraycopy(cipherText, 0, frame, 1 + ID_LENGTH + IV_LENGTH, cipherText.length);
            return frame;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns the body of a data frame. An unknown-key frame drops the key and throws
     * KeyTimeoutException.
     */
    public synchronized byte[] decode(byte[] frame) throws IOException {
        if (frame.length > 0 && frame[0] == UNKNOWN_KEY) {
            key = null;
            keyFile.delete();
            throw new KeyTimeoutException();
        }
        if (key == null || frame.length < 1 + ID_LENGTH + IV_LENGTH || frame[0] != DATA) {
            throw new IOException("not a data frame");
        }
        try {
            byte[] iv = Arrays.copyOfRange(frame, 1 + ID_LENGTH, 1 + ID_LENGTH + IV_LENGTH);
            return cipher(Cipher.DECRYPT_MODE, iv).doFinal(frame, 1 + ID_LENGTH + IV_LENGTH,
                    frame.length - 1 - ID_LENGTH - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, ID_LENGTH, KEY_LENGTH, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
