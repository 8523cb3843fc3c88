/* Stand-in for libgdx's Input: holds the processor that a backend stand-in feeds its events to. */
package com.badlogic.gdx;

public class Input {
    private r processor;

    public void setInputProcessor(r processor) {
        this.processor = processor;
    }

    public r getInputProcessor() {
        return processor;
    }
}
