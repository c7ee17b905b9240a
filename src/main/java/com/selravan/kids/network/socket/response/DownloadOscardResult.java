/*
 * Separate reply type that carries only the inherited status code.
 */
package com.selravan.kids.network.socket.response;

public class DownloadOscardResult extends BasicResult {
}
