/*
 * Reply class with no added fields; parsing fills only code.
 */
package com.selravan.kids.network.socket.response;

public class GetProductUrlResult extends BasicResult {
}
