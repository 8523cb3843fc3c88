/*
 * Runs DesktopStarter in a child JVM on this test's class path and reads everything it prints. The
 * tests check the model file it writes, the light positions it logs for key input, and the camera
 * positions its camera keys log.
 */
package evderix.s5livewallpaper;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The desktop start, run as a user runs it: in an assets folder, keys on standard input. */
public class DesktopStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String start(File workingFolder, String keys) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), DesktopStarter.class.getName())
                .directory(workingFolder).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            // Closing the stream ends standard input once the keys are written.
            in.write(keys.getBytes());
        }
        // Reads all output before waiting, so the child never blocks on a full pipe. If the exit
        // code is not 0, the output becomes the failure message.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return output;
    }

    /** The numbers printed after each occurrence of the prefix. */
    private static List<float[]> printed(String output, String prefix) {
        List<float[]> found = new ArrayList<float[]>();
        // Example: "light dir: 0.6 0.4 1.6" with the prefix "light dir:" yields {0.6, 0.4, 1.6}.
        Matcher m = Pattern.compile(Pattern.quote(prefix) + " (\\S+) (\\S+) (\\S+)").matcher(output);
        while (m.find()) {
            found.add(new float[]{Float.parseFloat(m.group(1)), Float.parseFloat(m.group(2)), Float.parseFloat(m.group(3))});
        }
        return found;
    }

    @Test
    public void writesTheMissingModelFileFromTheObj() throws Exception {
        File data = folder.newFolder("data");
        // Copies only the sources into a fresh data folder, without the .VIS file, so the run must
        // write that file and match the shipped one byte for byte.
        for (String name : new String[]{"shardlms5-3.obj", "diffusemap.png", "particle.png", "comet5.p"}) {
            Files.copy(new File("src/main/assets/data", name).toPath(), new File(data, name).toPath());
        }
        start(folder.getRoot(), "");
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/data/shardlms5-3.obj.VIS").toPath()),
                Files.readAllBytes(new File(data, "shardlms5-3.obj.VIS").toPath()));
    }

    @Test
    public void keysMoveLightThreeAndSwitchTheLightingStyle() throws Exception {
        // The four logged positions are checked in input order, each to within 0.0001.
        List<float[]> light = printed(start(new File("src/main/assets"), "13\n9\n130\n130\n"), "light dir:");
        assertArrayEquals(new float[]{0.6f, 0.4f, 1.6f}, light.get(0), 0.0001f);
        assertArrayEquals(new float[]{0.6f, 0.3f, 1.6f}, light.get(1), 0.0001f);
        assertArrayEquals(new float[]{0.5f, 0.7f, 4.0f}, light.get(2), 0.0001f);
        assertArrayEquals(new float[]{0.5f, 0.4f, 1.6f}, light.get(3), 0.0001f);
    }

    @Test
    public void cameraKeysMoveTheCameraOverItsUpdate() throws Exception {
        List<float[]> camera = printed(start(new File("src/main/assets"), "32\n29\n"), "camera position:");
        // The camera's x rises above 0.01 after the first key and falls below -0.01 after the
        // second.
        assertTrue(camera.get(0)[0] > 0.01f);
        assertTrue(camera.get(1)[0] < -0.01f);
    }
}
