/*
 * Empty BasicResult subclass that requests name as their reply class.
 */
package com.selravan.kids.network.socket.response;

public class LoginResult extends BasicResult {
}
