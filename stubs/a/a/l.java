/* Stand-in for the tween engine's TweenPaths: b is the Catmull-Rom path. */
package a.a;

import aurelienribon.tweenengine.TweenPath;
import aurelienribon.tweenengine.TweenPaths;

public final class l {
    public static final TweenPath b = TweenPaths.catmullRom;
}
