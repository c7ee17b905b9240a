/*
 * Sends requests to the server over encrypted sockets and maps the replies. JSON requests go
 * through SecureStringSocketEngine and are mapped back with the shared Gson; file transfers go
 * through SecureBinarySocketEngine in frames that start with one command byte. Each call opens its
 * own engine, connects, writes, reads and always disconnects. When a KeyTimeoutException occurs,
 * it retries once. Any other failure returns the value found so far: null, or false for uploads.
 */
package com.selravan.kids.networknew;

import android.content.Context;

import common.utils.IOUtil;
import com.selravan.kids.networknew.codec.CoderFactory;
import com.selravan.kids.networknew.codec.KeyTimeoutException;
import com.selravan.kids.networknew.socket.SecureBinarySocketEngine;
import com.selravan.kids.networknew.socket.SecureStringSocketEngine;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class NetworkClient {

    /**
     * Eight threads at most, shared by every NetworkClient; scheduler runs Rx work on this same
     * pool.
     */
    public final static ExecutorService ioExecutor = Executors.newFixedThreadPool(8);
    public final static Scheduler scheduler = Schedulers.from(ioExecutor);

    public final static MediaType MEDIA_TYPE = MediaType.parse("application/octet-stream");

    private final OkHttpClient okHttpClient;
    private final CoderFactory coderFactory;
    private final Gson gson;

    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    public CoderFactory getCoderFactory() {
        return coderFactory;
    }

    public Gson getGson() {
        return gson;
    }


    /**
     * Uses the context's cache directory path for the CoderFactory that each socket engine is
     * given.
     */
    public NetworkClient(Context context) {

        String cacheDir = context.getCacheDir().getAbsolutePath();

        okHttpClient = new OkHttpClient.Builder()
                .build();

        coderFactory = new CoderFactory(cacheDir);

        gson = new Gson();
    }


    /**
     * Lazy: nothing is sent until the Observable is subscribed, and the blocking call then runs on
     * the subscribing thread.
     */
    public <T> Observable<T> socketRequest(final Class<T> clazz, final Object params) {
        return Observable.create(new ObservableOnSubscribe<T>() {

            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {

                T data = socketBlockingRequest(clazz, params);
                // A subscriber that disposed while the request blocked gets no callback at all;
                // otherwise a null result becomes a NetworkException with no message.
                if (!e.isDisposed()) {
                    if (data == null) {
                        e.onError(new NetworkException());
                    } else {
                        e.onNext(data);
                        e.onComplete();
                    }
                }
            }
        });
    }

    public <T> T socketBlockingRequest(final Class<T> clazz, final Object params) {
        return socketBlockingRequestImpl(clazz, params, MyConstants.PORT_STRING);
    }

    public <T> T socketBlockingRequestNew(final Class<T> clazz, final Object params) {
        return socketBlockingRequestImpl(clazz, params, MyConstants.PORT_STRING_NEW);
    }


    public <T> T socketBlockingRequestV5(final Class<T> clazz, final Object params) {
        return socketBlockingRequestImpl(clazz, params, MyConstants.PORT_V5);
    }

    /**
     * At most two attempts, because a second KeyTimeoutException finds canRetry false and returns
     * null. The finally block disconnects after each attempt, so the retry reconnects from
     * scratch.
     */
    private <T> T socketBlockingRequestImpl(Class<T> clazz, Object params, int port) {
        T data = null;
        String address = MyConstants.HOST;
        String jsonStr = gson.toJson(params);
        SecureStringSocketEngine socketEngine = new SecureStringSocketEngine(address, port, coderFactory);
        // retry the request once when the key has timed out
        boolean canRetry = true;
        while (true) {
            try {
                socketEngine.connect();
                socketEngine.write(jsonStr);
                // If read yields null or an empty string, Gson returns null, which callers treat
                // as failure.
                data = gson.fromJson(socketEngine.read(), clazz);
                return data;
            } catch (KeyTimeoutException e) {
                e.printStackTrace();
                if (!canRetry) {
                    return data;
                }
                canRetry = false;
            } catch (Exception e) {
                e.printStackTrace();
                return data;
            } finally {
                socketEngine.disconnect();
            }
        }
    }


    /**
     * Asks for a file with a frame made of the command byte followed by the JSON bytes in the
     * platform charset; for example, 10 JSON bytes give an 11-byte request. Returns savePath when
     * the content is written there, the reply text when savePath is null, or null when the reply
     * does not echo fileOrder or a failure occurs.
     */
    private String loadFileImpl(String jsonStr, byte fileOrder, byte finOrder, int port, String savePath) {
        String address = MyConstants.HOST;
        SecureBinarySocketEngine socketEngine = new SecureBinarySocketEngine(address, port, coderFactory);
        byte[] bytes = jsonStr.getBytes();
        byte[] request = new byte[1 + bytes.length];
        // 协议指令
        request[0] = fileOrder;
        System.arraycopy(bytes, 0, request, 1, bytes.length);
        // retry once when the key has timed out
        boolean canRetry = true;
        String result = null;
        while (true) {
            try {
                socketEngine.connect();
                socketEngine.write(request);
                byte[] reply = socketEngine.read();
                // An empty reply throws ArrayIndexOutOfBoundsException, which the generic catch
                // turns into a null result.
                if (reply[0] == fileOrder) {
                    // Passing -1 skips the closing message; any other value overwrites the first
                    // byte of request and sends the same payload again, before the reply is saved.
                    if (finOrder != -1) {
                        request[0] = finOrder;
                        socketEngine.write(request);
                    }
                    if (savePath != null) {
                        try (FileOutputStream fos = new FileOutputStream(savePath)) {
                            // Skips the echoed command byte, so only the payload after it is
                            // stored.
                            fos.write(reply, 1, reply.length - 1);
                            fos.flush();
                        }
                        result = savePath;
                    } else {
                        result = new String(reply, 1, reply.length - 1);
                    }
                }
                return result;
            } catch (KeyTimeoutException e) {
                e.printStackTrace();
                if (!canRetry) {
                    return result;
                }
                canRetry = false;
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            } finally {
                socketEngine.disconnect();
            }
        }
    }

    public String loadFileBlocking(String jsonStr, byte fileOrder, byte finOrder, String savePath) {
        return loadFileImpl(jsonStr, fileOrder, finOrder, MyConstants.PORT_BINARY, savePath);
    }


    public String loadFileBlockingNew(String jsonStr, byte fileOrder, byte finOrder, String savePath) {
        return loadFileImpl(jsonStr, fileOrder, finOrder, MyConstants.PORT_BINARY_NEW, savePath);
    }

    public boolean sendFileBlockingNew(String jsonStr, byte order, byte[] rawFileBytes) {
        return sendFileBlockingImpl(jsonStr, order, rawFileBytes, MyConstants.PORT_BINARY_NEW);
    }

    /**
     * The frame length is 1 + 4 + json + file; for example, 10 JSON bytes and 100 file bytes give
     * 115 bytes, with the JSON at offsets 5 to 14 and the file starting at 15.
     */
    private boolean sendFileBlockingImpl(String jsonStr, byte fileOrder, byte[] rawFileBytes, int port) {
        String address = MyConstants.HOST;
        SecureBinarySocketEngine socketEngine = new SecureBinarySocketEngine(address, port, coderFactory);

        // -> :		command							(1 byte)
        // -> :		length of json					(4 bytes)
        // -> :		json bytes						(n bytes)
        // -> :		file bytes						(n bytes)

        byte[] bytes = jsonStr.getBytes();
        byte[] request = new byte[ 1 + 4 /*jsonStr的长度*/ + bytes.length + rawFileBytes.length];
        request[0] = fileOrder;
        // json length
        System.arraycopy(IOUtil.wrapInt(bytes.length), 0, request, 1, 4);
        // json string
        System.arraycopy(bytes, 0, request, 5, bytes.length);
        // file
        System.arraycopy(rawFileBytes, 0, request, 5 + bytes.length, rawFileBytes.length);
        // retry once when the key has timed out
        boolean canRetry = true;
        boolean acknowledged = false;
        while (true) {
            try {
                socketEngine.connect();
                socketEngine.write(request);
                // command 0x08 is acknowledged with 0x04
                byte[] reply = socketEngine.read();
                // Any other command counts as accepted only when its own byte is echoed; a 0x08
                // echo also passes the second test.
                if ((fileOrder == 0x08 && reply[0] == 0x04)) {
                    acknowledged = true;
                } else if (reply[0] == fileOrder) {
                    acknowledged = true;
                }
                return acknowledged;
            } catch (KeyTimeoutException e) {
                e.printStackTrace();
                if (!canRetry) {
                    return acknowledged;
                }
                canRetry = false;
            } catch (Exception e) {
                e.printStackTrace();
                return acknowledged;
            } finally {
                socketEngine.disconnect();
            }
        }
    }


}
