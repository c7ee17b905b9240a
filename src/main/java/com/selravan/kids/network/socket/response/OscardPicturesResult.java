/*
 * Reply type with no extra fields; parsing sets only code.
 */
package com.selravan.kids.network.socket.response;

public class OscardPicturesResult extends BasicResult {
}
