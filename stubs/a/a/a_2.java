/* Stand-in for the tween engine's BaseTween, as a tween callback names its source. */
package a.a;

public abstract class a_2 {
}
