/*
 * Reply class with no fields of its own beyond code.
 */
package com.selravan.kids.network.socket.response;

public class LoginOtherResult extends BasicResult {
}
