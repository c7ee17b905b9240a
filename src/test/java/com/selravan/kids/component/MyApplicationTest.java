/*
 * Robolectric test that the manifest's application class is MyApplication, that onCreate
 * registered it as the static instance, and that it built a network client.
 */
package com.selravan.kids.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsTheManifestsApplicationWithItsNetworkClient() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // assertSame proves getInstance returns the very object Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertNotNull(MyApplication.getInstance().getNetworkClient());
    }
}
