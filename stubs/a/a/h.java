/* Stand-in for the tween engine's TweenCallback: a(type, source). */
package a.a;

public interface h {
    void a(int type, a_2 source);
}
