/*
 * Stand-in for libgdx's desktop application: no window. It runs the listener with internal files
 * relative to the working folder and empty preferences: create, resize, then frames at the frame
 * time. Its keyboard is the given input, a key code a line, each a key down, a frame and a key up;
 * the end of the input disposes the listener and returns.
 */
package com.badlogic.gdx.backends.desktop;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class DesktopApplication implements Application {
    private final ApplicationListener listener;
    /**
     * Density and pixels per inch are fixed here, where libgdx's desktop backend reads them from
     * the screen.
     */
    private final Graphics graphics = new Graphics(1f, 96f, 96f);
    private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
    private volatile boolean ended;

    /**
     * The constructor runs the whole loop and returns only after the input ends, where libgdx's
     * LwjglApplication starts its loop on a thread of its own and returns.
     */
    public DesktopApplication(ApplicationListener listener, int width, int height, final InputStream keys) throws InterruptedException {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.files = new Files();
        Gdx.input = new Input();
        Thread reader = new Thread() {
            public void run() {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(keys))) {
                    for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ended = true;
            }
        };
        reader.setDaemon(true);
        listener.create();
        listener.resize(width, height);
        reader.start();
        while (true) {
            graphics.frame(listener, System.currentTimeMillis());
            Thread.sleep(graphics.ALLOCATEDFRAMETIME);
            boolean done = ended;
            String line = lines.poll();
            if (line == null && done) break;
            if (line != null && !line.isEmpty()) {
                int key = Integer.parseInt(line);
                Gdx.input.getInputProcessor().keyDown(key);
                graphics.frame(listener, System.currentTimeMillis());
                Gdx.input.getInputProcessor().keyUp(key);
            }
        }
        listener.dispose();
    }

    public ApplicationType getType() {
        return ApplicationType.Desktop;
    }

    public Graphics getGraphics() {
        return graphics;
    }

    public Preferences getPreferences(String name) {
        return new Preferences(Collections.<String, Object>emptyMap());
    }

    public ApplicationListener getListener() {
        return listener;
    }
}
