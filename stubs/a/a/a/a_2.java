/* Stand-in for a tween engine equation: a is the linear ease. */
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Linear;

public final class a_2 {
    public static final TweenEquation a = Linear.INOUT;
}
