/* Stand-in for libgdx's Input: holds the processor that a backend stand-in feeds its events to; Keys names the key codes the wallpaper reads. */
package com.badlogic.gdx;

public class Input {
    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    public static class Keys {
        public static final int NUM_0 = 7, NUM_1 = 8, NUM_2 = 9, NUM_4 = 11, NUM_6 = 13, NUM_8 = 15;
        public static final int NUM_9 = 16;
        public static final int DPAD_UP = 19, DPAD_DOWN = 20, DPAD_LEFT = 21, DPAD_RIGHT = 22;
        public static final int A = 29, B = 30, D = 32, E = 33, N = 42, Q = 45, S = 47, W = 51;
        public static final int ENTER = 66, CONTROL_RIGHT = 130;
    }
}
