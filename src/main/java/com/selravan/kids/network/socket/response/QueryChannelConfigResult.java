/*
 * Empty reply subclass; its only field is the inherited code.
 */
package com.selravan.kids.network.socket.response;

public class QueryChannelConfigResult extends BasicResult {
}
