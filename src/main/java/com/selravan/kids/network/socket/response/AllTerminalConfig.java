/*
 * Empty BasicResult subclass; a parsed reply fills just its status code.
 */
package com.selravan.kids.network.socket.response;

public class AllTerminalConfig extends BasicResult {
}
