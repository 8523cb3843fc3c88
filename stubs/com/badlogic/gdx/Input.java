/* Stand-in for libgdx's Input: holds the processor that a backend stand-in feeds its events to. */
package com.badlogic.gdx;

public class Input {
    private InputProcessor processor;

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }
}
