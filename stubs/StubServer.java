/*
 * Stand-in for the app's server at MyConstants.HOST (sign-in, the watches' commands, product
 * payment), which is not rebuilt here. JDK only: `java stubs/StubServer.java DIR`. It listens on
 * 127.0.0.1 at the app's ports, speaks the app's secure protocol (keys kept in memory only, so a
 * restart makes old keys unknown) and prints each request it decodes:
 * - 11641, 11645: a string request gets DIR/<cmd>.json as its reply, or an empty reply;
 * - 11647, 11697: an upload [order][json length][json][file] is kept under its JSON and
 *   acknowledged (0x08 with 0x04, others with their own order); a download [order][json] gets
 *   [order][the file kept under that JSON], else [0x00]; the finishing command after it is printed;
 * - 11647: a plain [0x09][json] frame gets [0x01][256-byte header][the file kept under that JSON],
 *   or [0x01] alone.
 * Frames are a 4-byte big-endian length and the bytes. Secure frames: [0x00][EC public key] agrees
 * a key, answered by [key id][server's public key]; [0x01][key id][iv][AES/CBC ciphertext] carries a
 * body; [0x02] tells that a key id is unknown.
 */

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Starts one accepting thread per port and one thread per connection, each looping over frames
 * until the client closes or a frame fails. KEYS and FILES are static maps shared by every port,
 * so a key agreed on one port decodes frames on another, and a file uploaded on 11697 can be
 * fetched by a download or picture request on 11647. Once a binary connection has answered a
 * download, later data frames on it are only logged and get no reply.
 */
public class StubServer {

    private static final int[] STRING_PORTS = {11641, 11645};
    private static final int[] BINARY_PORTS = {11647, 11697};
    private static final int ID_LENGTH = 16;
    private static final int IV_LENGTH = 16;
    private static final Pattern CMD = Pattern.compile("\"cmd\"\\s*:\\s*\"([^\"]*)\"");

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, byte[]> KEYS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static Path dir;

    public static void main(String[] args) throws IOException {
        dir = Paths.get(args[0]);
        for (int port : STRING_PORTS) {
            listen(port, false);
        }
        for (int port : BINARY_PORTS) {
            listen(port, true);
        }
        log("listening on 127.0.0.1, replies from " + dir.toAbsolutePath());
    }

    private static synchronized void log(String line) {
        System.out.println(line);
    }

    private static void listen(int port, boolean binary) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> serve(socket, port, binary)).start();
                } catch (IOException e) {
                    log("accept on " + port + " failed: " + e);
                    return;
                }
            }
        }).start();
    }

    private static void serve(Socket socket, int port, boolean binary) {
        try (Socket s = socket) {
            boolean downloaded = false;
            while (true) {
                byte[] frame = receive(s);
                if (frame.length == 0) {
                    throw new IOException("empty frame");
                }
                if (frame[0] == 0x00) {
                    agree(s, frame);
                } else if (frame[0] == 0x09 && port == 11647) {
                    picture(s, new String(frame, 1, frame.length - 1, StandardCharsets.UTF_8));
                } else if (frame[0] == 0x01 && frame.length >= 1 + ID_LENGTH + IV_LENGTH) {
                    byte[] id = Arrays.copyOfRange(frame, 1, 1 + ID_LENGTH);
                    byte[] key = KEYS.get(HexFormat.of().formatHex(id));
                    if (key == null) {
                        log(port + " unknown key " + HexFormat.of().formatHex(id));
                        send(s, new byte[] {0x02});
                        continue;
                    }
                    Cipher cipher = cipher(Cipher.DECRYPT_MODE, key,
                            Arrays.copyOfRange(frame, 1 + ID_LENGTH, 1 + ID_LENGTH + IV_LENGTH));
                    byte[] body = cipher.doFinal(frame, 1 + ID_LENGTH + IV_LENGTH, frame.length - 1 - ID_LENGTH - IV_LENGTH);
                    byte[] reply;
                    if (!binary) {
                        reply = stringReply(port, new String(body, StandardCharsets.UTF_8));
                    } else if (downloaded) {
                        log(port + " finish " + body[0] + " " + new String(body, 1, body.length - 1, StandardCharsets.UTF_8));
                        continue;
                    } else if (body.length > 1 && body[1] == '{') {
                        reply = download(port, body);
                        downloaded = true;
                    } else {
                        reply = upload(port, body);
                    }
                    send(s, encrypt(id, key, reply));
                } else {
                    throw new IOException("unknown frame " + frame[0]);
                }
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (Exception e) {
            log(port + " failed: " + e);
        }
    }

    private static void agree(Socket socket, byte[] hello) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(pair.getPrivate());
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(Arrays.copyOfRange(hello, 1, hello.length))), true);
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret()), 16);
        byte[] id = new byte[ID_LENGTH];
        RANDOM.nextBytes(id);
        KEYS.put(HexFormat.of().formatHex(id), key);
        log(socket.getLocalPort() + " agreed key " + HexFormat.of().formatHex(id));
        byte[] publicKey = pair.getPublic().getEncoded();
        byte[] reply = Arrays.copyOf(id, ID_LENGTH + publicKey.length);
        System.arraycopy(publicKey, 0, reply, ID_LENGTH, publicKey.length);
        send(socket, reply);
    }

    private static byte[] stringReply(int port, String json) throws IOException {
        Matcher matcher = CMD.matcher(json);
        String cmd = matcher.find() ? matcher.group(1) : "";
        log(port + " request " + cmd + " " + json);
        Path file = dir.resolve(cmd + ".json");
        return !cmd.isEmpty() && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
    }

    private static byte[] upload(int port, byte[] body) {
        int jsonLength = (body[1] & 0xff) << 24 | (body[2] & 0xff) << 16 | (body[3] & 0xff) << 8 | (body[4] & 0xff);
        String json = new String(body, 5, jsonLength, StandardCharsets.UTF_8);
        FILES.put(json, Arrays.copyOfRange(body, 5 + jsonLength, body.length));
        log(port + " upload " + body[0] + " " + json + " " + (body.length - 5 - jsonLength) + " bytes");
        return new byte[] {body[0] == 0x08 ? 0x04 : body[0]};
    }

    private static byte[] download(int port, byte[] body) {
        String json = new String(body, 1, body.length - 1, StandardCharsets.UTF_8);
        byte[] file = FILES.get(json);
        log(port + " download " + body[0] + " " + json + (file == null ? " none" : " " + file.length + " bytes"));
        if (file == null) {
            return new byte[] {0x00};
        }
        byte[] reply = new byte[1 + file.length];
        reply[0] = body[0];
        System.arraycopy(file, 0, reply, 1, file.length);
        return reply;
    }

    private static void picture(Socket socket, String json) throws IOException {
        byte[] file = FILES.get(json);
        log("11647 picture " + json + (file == null ? " none" : " " + file.length + " bytes"));
        byte[] reply = new byte[file == null ? 1 : 1 + 256 + file.length];
        reply[0] = 0x01;
        if (file != null) {
            System.arraycopy(file, 0, reply, 257, file.length);
        }
        send(socket, reply);
    }

    private static byte[] encrypt(byte[] id, byte[] key, byte[] body) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        RANDOM.nextBytes(iv);
        byte[] cipherText = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(body);
        byte[] frame = new byte[1 + ID_LENGTH + IV_LENGTH + cipherText.length];
        frame[0] = 0x01;
        System.arraycopy(id, 0, frame, 1, ID_LENGTH);
        System.arraycopy(iv, 0, frame, 1 + ID_LENGTH, IV_LENGTH);
        System.arraycopy(cipherText, 0, frame, 1 + ID_LENGTH + IV_LENGTH, cipherText.length);
        return frame;
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] receive(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return data;
    }

    private static void send(Socket socket, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }
}
