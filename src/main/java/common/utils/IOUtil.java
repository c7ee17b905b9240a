/*
 * Provides static byte and file helpers plus retrying text I/O over a SecureStringSocketEngine.
 * file2Bytes and wrapInt turn data into bytes, and randomFilePath builds a fresh path under the
 * app's external "chat" directory through makeDir. write and read each retry once after a
 * KeyTimeoutException before giving up.
 */
package common.utils;

import com.selravan.kids.component.MyApplication;
import com.selravan.kids.networknew.codec.KeyTimeoutException;
import com.selravan.kids.networknew.socket.SecureStringSocketEngine;

import java.io.File;
import java.util.UUID;

import okio.BufferedSource;
import okio.Okio;

public class IOUtil {
	
	/**
	 * Returns null instead of throwing when the file cannot be read; try-with-resources closes the
	 * source.
	 */
	public static byte[] file2Bytes(String filePath) {
		File file = new File(filePath);
		byte[] bytes = null;
		try (BufferedSource source = Okio.buffer(Okio.source(file))) {
			bytes = source.readByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	/**
	 * Big-endian encoding, most significant byte first: 258 becomes {0, 0, 1, 2}.
	 */
	public static byte[] wrapInt(int value) {  
	    byte[] src = new byte[4];  
	    src[0] = (byte) ((value>>>24) & 0xFF);  
	    src[1] = (byte) ((value>>>16) & 0xFF);  
	    src[2] = (byte) ((value>>>8) & 0xFF);    
	    src[3] = (byte) (value & 0xFF);  
	    return src;  
	} 

	public static String randomFilePath(String fileName) {
		File filesDir = MyApplication.getInstance().getExternalFilesDir(null);
		File chatDir = new File(filesDir, "chat");
		chatDir = makeDir(chatDir, UUID.randomUUID().toString());
		File file = new File(chatDir, fileName);
		return file.getPath();
	}
    private static File makeDir(File dir, String partialName) {
        String hashcode = Integer.toHexString(partialName.hashCode());
        StringBuilder stringBuilder = new StringBuilder(hashcode);
        // Splits the hex hash into two-character directory levels, so "1a2b3c4d" becomes
        // "1a/2b/3c/4d".
        for (int i = 2; i < stringBuilder.length(); i += 3) {
            stringBuilder.insert(i, "/");
        }
        final File result = new File(dir, stringBuilder.toString());
        result.mkdirs();
        return result;
    }
    
    public static void write(SecureStringSocketEngine engine, String content) {
		boolean isAgain = true;
		// A KeyTimeoutException gets one more attempt, and a second timeout or any other exception
		// ends the loop with nothing written.
		while (true) {
			try {
				engine.write(content);
				Logger.i(content);
				break;
			} catch (KeyTimeoutException e) {
				e.printStackTrace();
				if (isAgain) {
					isAgain = false;
					continue;
				}
				break;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
	}
    
    public static String read(SecureStringSocketEngine engine) {
		String content = null;
		boolean isAgain = true;
		while (true) {
			try {
				content = engine.read();
				Logger.i(content);
				break;
			} catch (KeyTimeoutException e) {
				e.printStackTrace();
				if (isAgain) {
					isAgain = false;
					continue;
				}
				break;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		// Null when both attempts time out or another error occurs.
		return content;
	}
}
