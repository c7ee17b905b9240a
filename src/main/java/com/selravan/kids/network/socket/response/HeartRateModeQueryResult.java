/*
 * Reply type adding nothing to BasicResult beyond its distinct class.
 */
package com.selravan.kids.network.socket.response;

public class HeartRateModeQueryResult extends BasicResult {
}
