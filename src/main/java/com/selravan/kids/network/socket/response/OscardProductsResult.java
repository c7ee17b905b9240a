/*
 * Distinct reply class carrying only the status code it inherits.
 */
package com.selravan.kids.network.socket.response;

public class OscardProductsResult extends BasicResult {
}
