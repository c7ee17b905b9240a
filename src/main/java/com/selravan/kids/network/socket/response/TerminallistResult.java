/*
 * Distinct reply type whose only field is the inherited code.
 */
package com.selravan.kids.network.socket.response;

public class TerminallistResult extends BasicResult {
}
