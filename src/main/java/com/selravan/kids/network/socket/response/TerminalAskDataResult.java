/*
 * Reply class adding no fields to BasicResult's status code.
 */
package com.selravan.kids.network.socket.response;

public class TerminalAskDataResult extends BasicResult {
}
