/*
 * Owns up to four lights. enableLight creates each one and stores it at index number minus one, so
 * numbers run from 1 to 4 and any other number throws. render pushes every enabled light to its GL
 * slot each frame, disableLights turns all slots and lighting off, and dispose drops the lights so
 * getLight returns null.
 */
package evderix.s5livewallpaper;

import com.badlogic.gdx.graphics.GL10;

/**
 * The light rig: lights 1 to 4 on GL_LIGHT0 to GL_LIGHT3.
 */
public final class LightRig {
    private final Light[] lights = new Light[4];

    public void enableLight(int number) {
        // Calling it again replaces the light with a fresh default one, dropping its position and
        // colours.
        lights[number - 1] = new Light();
    }

    public Light getLight(int number) {
        return lights[number - 1];
    }

    /** Sets each enabled light's position and colours; close lights fade with distance. */
    public void render(GL10 gl) {
        for (int i = 0; i < lights.length; i++) {
            if (lights[i] != null) {
                gl.glEnable(GL10.GL_LIGHT0 + i);
                gl.glLightfv(GL10.GL_LIGHT0 + i, GL10.GL_POSITION, lights[i].position, 0);
                gl.glLightfv(GL10.GL_LIGHT0 + i, GL10.GL_DIFFUSE, lights[i].primaryColor.rgba, 0);
                gl.glLightfv(GL10.GL_LIGHT0 + i, GL10.GL_SPECULAR, lights[i].secondaryColor.rgba, 0);
                // Read each frame, so a style change takes effect on the next render.
                gl.glLightf(GL10.GL_LIGHT0 + i, GL10.GL_LINEAR_ATTENUATION,
                        ShardWallpaper.lightingStyle == AttenuationMode.ATTENCLOSE ? 0.5f : 0f);
            }
        }
    }

    public void disableLights(GL10 gl) {
        for (int i = 0; i < lights.length; i++) {
            gl.glDisable(GL10.GL_LIGHT0 + i);
        }
        gl.glDisable(GL10.GL_LIGHTING);
    }

    /** Each light's two colours trade places. */
    public void swapColors() {
        for (Light light : lights) {
            if (light != null) {
                // Swaps the arrays themselves, not their contents, so the next render passes the
                // traded arrays.
                float[] primary = light.primaryColor.rgba;
                light.primaryColor.rgba = light.secondaryColor.rgba;
                light.secondaryColor.rgba = primary;
            }
        }
    }

    public void dispose() {
        java.util.Arrays.fill(lights, null);
    }
}
