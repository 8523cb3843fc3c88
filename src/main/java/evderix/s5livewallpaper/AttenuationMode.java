/*
 * Chosen lighting style, read by LightRig.render each frame to set linear attenuation to 0.5 or 0.
 */
package evderix.s5livewallpaper;

/**
 * Lighting style: lights 1 and 3 near and fading with distance, or far with no fading.
 */
public enum AttenuationMode {
    ATTENCLOSE, NOATTENFAR
}
