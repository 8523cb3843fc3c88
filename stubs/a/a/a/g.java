/* Stand-in for a tween engine equation: a is the sine ease in and out. */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Sine;

public final class g {
    public static final TweenEquation a = Sine.INOUT;
}
