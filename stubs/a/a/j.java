/* Stand-in for the tween engine's TweenManager; hands on to aurelienribon.tweenengine. a(delta) updates its tweens. */
package a.a;

import aurelienribon.tweenengine.TweenManager;

public class j {
    final TweenManager manager = new TweenManager();

    public void a(float delta) {
        manager.update(delta);
    }
}
