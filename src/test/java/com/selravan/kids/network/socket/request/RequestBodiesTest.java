/*
 * Checks with plain Gson that a request writes its own fields and then the inherited cmd, and that
 * each request names the class its reply is parsed as; ForgetPassParams keeps the BasicResult
 * default.
 */
package com.selravan.kids.network.socket.request;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.selravan.kids.network.socket.response.BasicResult;
import com.selravan.kids.network.socket.response.LoginResult;

import org.junit.Test;

public class RequestBodiesTest {

    @Test
    public void aRequestWritesItsNameAndFieldsAndNamesItsReplyClass() {
        Gson gson = new Gson();
        // The expected JSON fixes field order: subclass fields first, cmd last.
        assertEquals("{\"channel\":\"热艾\",\"username\":\"138\",\"userpwd\":\"pw\",\"country\":\"86\",\"cmd\":\"login\"}",
                gson.toJson(new LoginParams("138", "pw", "86")));
        assertEquals(LoginResult.class, new LoginParams("138", "pw", "86").getResponsePojo());

        assertEquals("{\"channel\":\"热艾\",\"phone\":\"138\",\"country\":\"86\",\"cmd\":\"forgetpass\"}",
                gson.toJson(new ForgetPassParams("138", "86")));
        assertEquals(BasicResult.class, new ForgetPassParams("138", "86").getResponsePojo());
    }
}
