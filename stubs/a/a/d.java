/*
 * Stand-in for the tween engine's Tween; hands on to aurelienribon.tweenengine. The no-argument
 * forms carry the constants their chains need: l() allows four waypoints, f() repeats back and
 * forth for ever, m() targets (0, 0) so a waypoint path closes where it starts, d() delays by half
 * of a five-second tween.
 */
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenPath;

public class d extends a_2 {
    private final Tween tween;

    private d(Tween tween) {
        this.tween = tween;
    }

    public static void a(Class<?> type, TweenAccessor<?> accessor) {
        Tween.registerAccessor(type, accessor);
    }

    public static void l() {
        Tween.setWaypointsLimit(4);
    }

    public static d a(Object target, int type, float duration) {
        return new d(Tween.to(target, type, duration));
    }

    public d a(float x, float y) {
        tween.waypoint(x, y);
        return this;
    }

    public d b(float value) {
        tween.target(value);
        return this;
    }

    public d m() {
        tween.target(0f, 0f);
        return this;
    }

    public d a(TweenEquation equation) {
        tween.ease(equation);
        return this;
    }

    public d a(TweenPath path) {
        tween.path(path);
        return this;
    }

    public d f() {
        tween.repeatYoyo(Tween.INFINITY, 0f);
        return this;
    }

    public d d() {
        tween.delay(2.5f);
        return this;
    }

    public d a(j manager) {
        tween.start(manager.manager);
        return this;
    }
}
