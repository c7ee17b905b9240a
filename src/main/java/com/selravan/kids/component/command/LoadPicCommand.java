/*
 * Downloads one user's picture from a server over a raw TCP socket and writes it to a file path,
 * returning 200 when written, -1 when the reply holds no image, and -2 on any other reply or
 * exception. The constructor only stores the user key, terminal id, target path and host. execute
 * runs loadPicSecret, which sends a JSON body behind one command byte and leaves the framing to
 * SocketStack, while loadPicNormal builds its own fixed 53-byte frame and reads a length-prefixed
 * reply.
 */
package com.selravan.kids.component.command;

import com.android.volley.socket.SocketStack;
import com.selravan.kids.networknew.MyConstants;

import common.utils.MyLogger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;

import org.json.JSONObject;

public class LoadPicCommand implements BaseCommand {
	private String userkey;
	private String userterminalid;
	private String path;
	private String ip;

	public LoadPicCommand(String userkey, String userterminalid, String path,String ip) {
		this.userkey = userkey;
		this.userterminalid = userterminalid;
		this.path = path;
		this.ip=ip;
	}

	@Override
	public int execute() {
		return loadPicSecret();
	}

	private int loadPicSecret() {
		try (Socket socket=new Socket(ip, MyConstants.PORT_BINARY)) {
			// Each read blocks at most 15 seconds; a timeout throws and ends in -2.
			socket.setSoTimeout(15000);
			String jsonStr= new JSONObject()
			.put("userkey", userkey)
			.put("userterminalid", userterminalid)
			.toString();
			byte[] jsonBuffer=jsonStr.getBytes();
			// One extra leading byte holds the command code 0x09, followed by the JSON bytes in
			// the platform default charset.
			byte[] totalBuffer=new byte[jsonBuffer.length+1];
			totalBuffer[0]=0x09;
			System.arraycopy(jsonBuffer, 0, totalBuffer, 1, jsonBuffer.length);
			
			SocketStack.send(socket, totalBuffer);
			totalBuffer=SocketStack.receive(socket);
			socket.close();
			// Any first byte other than 0x01 breaks out to the failure log and -2; an empty reply
			// array throws here and also ends in -2.
			switch (totalBuffer[0]) {
			case 0x01:
				// 1 status byte and a 256-byte header precede the image data
				int imagelen=totalBuffer.length-257;
				// A reply shorter than 257 bytes counts as no picture, while exactly 257 bytes
				// passes and writes an empty file.
				if (imagelen<0) {
					MyLogger.jLog().i("该用户没有上传过图片");
					return -1;
				}else {
					try (FileOutputStream out=new FileOutputStream(new File(path))) {
						out.write(totalBuffer, 257, imagelen);
					}
					MyLogger.jLog().i("头像下载成功");
					return 200;
				}
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyLogger.jLog().i("头像下载失败");
		return -2;
	}
	
	private int loadPicNormal() {
		try (Socket socket = new Socket(ip, MyConstants.PORT_BINARY)) {
			socket.setSoTimeout(15000);
			DataOutputStream dao = new DataOutputStream(socket.getOutputStream());
			// 49 = 1 command byte + 32 key bytes + 16 terminal id bytes; with the 4-byte prefix
			// the frame is 53 bytes.
			int len = 49;
			byte[] blen = new byte[4];
			byte[] sbuf = new byte[53];
			// big-endian length prefix
			for (int i = 3; i >= 0; --i) {
				// For 49, i = 3, 2, 1 give 0 and i = 0 gives 49, so blen is 00 00 00 31 in hex.
				byte b = (byte) (len >> (i << 3));
				blen[Math.abs(i - 3)] = b;
			}
			System.arraycopy(blen, 0, sbuf, 0, 4);
			sbuf[4] = 0x01;
			byte[] buserkey = userkey.getBytes();
			byte[] buserterminalid = userterminalid.getBytes();
			// Copies exactly 32 and 16 bytes, so both strings must encode to at least that many
			// bytes, or arraycopy throws and the call ends in -2.
			System.arraycopy(buserkey, 0, sbuf, 5, 32);
			System.arraycopy(buserterminalid, 0, sbuf, 37, 16);
			dao.write(sbuf);
			DataInputStream dis = new DataInputStream(socket.getInputStream());
			int totallen, receivedlen, lens;
			byte[] readbuf = new byte[1024 * 100];
			byte[] blength = new byte[4];
			dis.read(blength);
			totallen = (blength[0] & 0xff) << 24 | (blength[1] & 0xff) << 16 | (blength[2] & 0xff) << 8
					| (blength[3] & 0xff);
			if (totallen < 0) {
				socket.close();
				MyLogger.jLog().i("头像下载失败");
				return -2;
			}
			ByteArrayOutputStream received = new ByteArrayOutputStream(Math.min(totallen, readbuf.length));
			receivedlen = 0;
			// Loops because read may return fewer bytes than asked; each read is capped by the 100
			// KB buffer and by the bytes still owed, and end of stream stops the loop early.
			while (receivedlen < totallen) {
				lens = dis.read(readbuf, 0, Math.min(readbuf.length, totallen - receivedlen));
				if (lens == -1) {
					break;
				}
				received.write(readbuf, 0, lens);
				receivedlen += lens;
			}
			byte[] bimage = received.toByteArray();
			socket.close();
			if (bimage[0] == 0x01) {
				// Uses the same 1 + 256 header layout; a 1-byte reply gives -256 and means no
				// picture, while replies of 2 to 256 bytes make a negative array size, which
				// throws and ends in -2.
				int imagelen = bimage.length - 1 - 256;
				if (imagelen == -256) {
					MyLogger.jLog().i("该用户没有上传过图片");
					return -1;
				}
				byte[] bimagesrc = new byte[imagelen];
				System.arraycopy(bimage, 0 + 1 + 256, bimagesrc, 0, imagelen);
				try (FileOutputStream out = new FileOutputStream(new File(path))) {
					out.write(bimagesrc);
				}
				MyLogger.jLog().i("头像下载成功");
				return 200;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		MyLogger.jLog().i("头像下载失败");
		return -2;
	}
}
