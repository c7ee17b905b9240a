/*
 * Robolectric tests for IOUtil: file2Bytes returns a file's bytes or null for a missing path, and
 * randomFilePath returns a fresh path under the app's external chat folder, creating the parent
 * folder.
 */
package common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IOUtilTest {

    @Test
    public void file2BytesReadsAFileAndGivesNullForAMissingOne() throws Exception {
        File file = File.createTempFile("ioutil", ".bin");
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        assertArrayEquals(new byte[] {1, 2, 3}, IOUtil.file2Bytes(file.getPath()));
        // The missing path is a sibling of the temporary file that was never created.
        assertNull(IOUtil.file2Bytes(new File(file.getParentFile(), "missing-" + file.getName()).getPath()));
    }

    @Test
    public void randomFilePathMakesANewFolderUnderTheChatDir() {
        String first = IOUtil.randomFilePath("a.amr");
        File chat = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "chat");
        // The path has the form chat folder, then a generated folder, then the given file name.
        assertTrue(first.startsWith(chat.getPath() + "/") && first.endsWith("/a.amr"));
        assertTrue(new File(first).getParentFile().isDirectory());
        // Two calls with the same name differ, so each call gets its own new folder.
        assertNotEquals(first, IOUtil.randomFilePath("a.amr"));
    }
}
