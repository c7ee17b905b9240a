/*
 * Server host and port numbers that NetworkClient uses to pick a socket endpoint for each request
 * type.
 */
package com.selravan.kids.networknew;

public interface MyConstants {

    int PORT_V5 = 11641; // v5设备端口

    // STRING socket端口
    int PORT_STRING = 11645;
    /**
     * An alias of PORT_STRING, so the plain and New string requests reach the same port.
     */
    int PORT_STRING_NEW = PORT_STRING;

    // BINARY socket端口
    int PORT_BINARY = 11647;

    int PORT_BINARY_NEW = 11697;

    String HOST = "api.server.example";

}
