/*
 * Robolectric tests that start a separate JVM running stubs/StubServer.java with a folder of
 * canned replies, then drive NetworkClient, NetworkModel, LoadPicCommand and IOUtil against it.
 * The server's output is appended to one log file and the tests assert on what it prints, often
 * counting only text written after an offset taken earlier so output from previous steps does not
 * count. The process is shared by all tests, started before the class and stopped after it, and
 * one test restarts it so the server forgets the session key.
 */
package com.selravan.kids.networknew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selravan.kids.component.MyApplication;
import com.selravan.kids.component.command.LoadPicCommand;
import com.selravan.kids.network.socket.request.GetAllTerminalConfig;
import com.selravan.kids.network.socket.request.LoginParams;
import com.selravan.kids.network.socket.response.LoginResult;
import com.selravan.kids.network.socket.response.TerminalConfigResult;
import com.selravan.kids.networknew.socket.SecureStringSocketEngine;

import common.utils.IOUtil;

import java.io.File;
import java.lang.ProcessBuilder.Redirect;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The network jobs against the server stand-in, started as the README starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

    /**
     * The canned reply for getallterminalconfig; the engine test compares it character for
     * character with what IOUtil reads back.
     */
    private static final String CONFIG_REPLY = "{\"code\":1,\"result\":{\"imei\":\"860001\",\"gps\":1,\"ring_vol\":5}}";
    private static File replies;
    private static File log;
    private static Process stub;

    @BeforeClass
    public static void startStub() throws Exception {
        replies = Files.createTempDirectory("replies").toFile();
        // Only getallterminalconfig gets a reply file, so the login request below has no reply and
        // must fail.
        Files.write(new File(replies, "getallterminalconfig.json").toPath(), CONFIG_REPLY.getBytes(StandardCharsets.UTF_8));
        log = File.createTempFile("stub", ".log");
        restartStub();
    }

    @AfterClass
    public static void stopStub() throws Exception {
        stub.destroy();
        // Waiting for exit ensures the old process is gone before restartStub launches the next
        // one.
        stub.waitFor();
    }

    private static void restartStub() throws Exception {
        if (stub != null) {
            stopStub();
        }
        // The log keeps growing across restarts, so readiness is looked for only after this
        // offset; an earlier "listening" line would otherwise end the wait at once.
        int before = stubOutput().length();
        stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StubServer.java", replies.getPath())
                .redirectErrorStream(true).redirectOutput(Redirect.appendTo(log)).start();
        long end = System.currentTimeMillis() + 60000;
        while (!stubOutput().substring(before).contains("listening")) {
            // Fails as soon as the process has died or sixty seconds pass without "listening".
            assertTrue("the stand-in did not start", stub.isAlive() && System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    private static String stubOutput() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    /** The stand-in prints from its own threads: wait until the part shows. */
    private static boolean printed(String part) throws Exception {
        // Polls every 50 ms for up to ten seconds, then checks once more so the result reflects
        // the final read.
        long end = System.currentTimeMillis() + 10000;
        while (!stubOutput().contains(part) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        return stubOutput().contains(part);
    }

    private static int count(String text, String part) {
        // Counts literal occurrences: Pattern.quote disables regex, and limit -1 keeps trailing
        // empty pieces, so "xAyA" split on "A" gives three pieces and a count of two.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    private static NetworkClient client() {
        // Every test shares the NetworkClient built in MyApplication.onCreate.
        return MyApplication.getInstance().getNetworkClient();
    }

    @Test
    public void aRequestComesBackAsItsReplyClassAndAMissingReplyIsAnError() throws Exception {
        // A blocking request returns the reply parsed as the class passed in, with result filled
        // from the canned JSON.
        TerminalConfigResult config = client().socketBlockingRequest(TerminalConfigResult.class, new GetAllTerminalConfig("cid7"));
        assertEquals(1, config.code);
        assertEquals("860001", config.result.imei);
        assertEquals(5, config.result.ring_vol);
        // The server log shows the request name followed by its JSON body, which carries the cid
        // field.
        assertTrue(stubOutput().contains("11645 request getallterminalconfig {"));
        assertTrue(stubOutput().contains("\"cid\":\"cid7\""));
        // The V5 variant reaches the same reply through the same server.
        assertEquals("860001", client().socketBlockingRequestV5(TerminalConfigResult.class, new GetAllTerminalConfig("cid7")).result.imei);

        // No reply exists for login, so the asynchronous request must end in NetworkException
        // within thirty seconds.
        client().socketRequest(LoginResult.class, new LoginParams("13800000000", "pwd", "86"))
                .test().awaitDone(30, TimeUnit.SECONDS).assertError(NetworkException.class);
    }

    @Test
    public void aKeyTheServerNoLongerKnowsIsAgreedAgainOnce() throws Exception {
        // Offsets taken before each step let the counts cover only what that step printed.
        int first = stubOutput().length();
        assertNotNull(client().socketBlockingRequestNew(TerminalConfigResult.class, new GetAllTerminalConfig("a")));
        // a second client on the same cache directory takes the stored key
        NetworkClient second = new NetworkClient(MyApplication.getInstance());
        assertNotNull(second.socketBlockingRequest(TerminalConfigResult.class, new GetAllTerminalConfig("b")));
        // Two requests yet only one agreement: the second client reused the stored key instead of
        // agreeing its own.
        assertEquals(1, count(stubOutput().substring(first), "agreed key"));

        // After the restart the server no longer knows the key the client still holds.
        restartStub();
        int before = stubOutput().length();
        TerminalConfigResult config = client().socketBlockingRequest(TerminalConfigResult.class, new GetAllTerminalConfig("c"));
        assertEquals("860001", config.result.imei);
        String after = stubOutput().substring(before);
        // One unknown-key answer, one new agreement and one served request show the client dropped
        // the key, agreed a new one once and retried the request once.
        assertEquals(1, count(after, "unknown key"));
        assertEquals(1, count(after, "agreed key"));
        assertEquals(1, count(after, "request getallterminalconfig"));
    }

    @Test
    public void theModelDeliversOnTheMainThreadUntilStopped() throws Exception {
        // Filled by the listener; the loop below reads them only after idling the main looper so
        // posted callbacks have run.
        final List<Object> heard = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        NetworkModel.NetworkListener<TerminalConfigResult> listener = new NetworkModel.NetworkListener<TerminalConfigResult>() {
            @Override
            public void onSuccess(TerminalConfigResult result) {
                heard.add(result);
                threads.add(Thread.currentThread());
            }

            @Override
            public void onError(Throwable e) {
                heard.add(e);
            }
        };
        NetworkModel model = new NetworkModel();
        // The request runs off the main thread and its result is delivered through the main
        // looper, which the loop idles every 50 ms for up to thirty seconds.
        model.loadDataFromServer(new NetworkModel.SocketRequest<>(new GetAllTerminalConfig("m"), listener, TerminalConfigResult.class));
        long end = System.currentTimeMillis() + 30000;
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("860001", ((TerminalConfigResult) heard.get(0)).result.imei);
        // The success callback ran on the main looper's thread, not on a pool thread.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));

        NetworkModel stopped = new NetworkModel();
        stopped.loadDataFromServer(new NetworkModel.SocketRequest<>(new GetAllTerminalConfig("s"), listener, TerminalConfigResult.class));
        // Stopping right after starting suppresses delivery: after 1.5 seconds and an idle, heard
        // still holds only the first result.
        stopped.onStop();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }

    @Test
    public void anUploadedFileDownloadsToAPathOrAsAString() throws Exception {
        String json = "{\"userid\":\"u1\",\"file\":\"voice1\"}";
        // Uploads the 11 bytes of "hello watch" with the byte 0x08; the server logs the JSON
        // header and the length.
        assertTrue(client().sendFileBlockingNew(json, (byte) 0x08, "hello watch".getBytes(StandardCharsets.UTF_8)));
        assertTrue(stubOutput().contains("11697 upload 8 " + json + " 11 bytes"));

        File saved = new File(MyApplication.getInstance().getCacheDir(), "voice1.amr");
        // Given a path, loadFileBlockingNew writes the downloaded bytes there and returns that
        // same path.
        assertEquals(saved.getPath(), client().loadFileBlockingNew(json, (byte) 0x03, (byte) 0x05, saved.getPath()));
        assertArrayEquals("hello watch".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));
        // With -1 and a null path the same file comes back as its UTF-8 text instead.
        assertEquals("hello watch", client().loadFileBlockingNew(json, (byte) 0x03, (byte) -1, null));
        // The finish line comes from another server thread, so it is polled; the count of one
        // shows the 0x05 call sent a finish and the -1 call did not.
        assertTrue(printed("11697 finish 5 " + json));
        assertEquals(1, count(stubOutput(), "11697 finish"));

        // loadFileBlocking returns null when the server has no such file.
        assertNull(client().loadFileBlocking("{\"file\":\"none\"}", (byte) 0x03, (byte) 0x05, null));
    }

    @Test
    public void loadPicCommandSavesThePictureOrTellsThereIsNone() throws Exception {
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Uploads the picture with the byte 0x07 under the userkey and terminal id that
        // LoadPicCommand asks for next.
        assertTrue(client().sendFileBlockingNew("{\"userkey\":\"k1\",\"userterminalid\":\"t1\"}", (byte) 0x07, picture));
        File path = new File(MyApplication.getInstance().getCacheDir(), "avatar.png");
        // Status 200 comes with the file at path holding exactly the uploaded bytes.
        assertEquals(200, new LoadPicCommand("k1", "t1", path.getPath(), "localhost").execute());
        assertArrayEquals(picture, Files.readAllBytes(path.toPath()));

        assertEquals(-1, new LoadPicCommand("k2", "t2", path.getPath(), "localhost").execute());
        assertEquals(-2, new LoadPicCommand("k1", "t1", path.getPath(), "127.0.0.2").execute());
    }

    @Test
    public void ioUtilWritesAndReadsOverAConnectedEngine() throws Exception {
        // Built on the client's own CoderFactory, the engine shares its session key, so connect
        // agrees a new one only if none is held.
        SecureStringSocketEngine engine = new SecureStringSocketEngine(MyConstants.HOST, MyConstants.PORT_STRING, client().getCoderFactory());
        engine.connect();
        try {
            // IOUtil sends raw JSON including cmd and reads back the exact canned reply text.
            IOUtil.write(engine, "{\"cmd\":\"getallterminalconfig\",\"cid\":\"io\"}");
            assertEquals(CONFIG_REPLY, IOUtil.read(engine));
        } finally {
            engine.disconnect();
        }
        // The server logged no failure during the exchange.
        assertFalse(stubOutput().contains("failed"));
    }
}
