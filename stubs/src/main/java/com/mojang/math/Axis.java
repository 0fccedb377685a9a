// Stand-in for Mojang's Axis: rotations about one axis.
package com.mojang.math;

import org.joml.Quaternionf;

/**
 * Minecraft's Axis also has negative-axis constants; this has none.
 */
public interface Axis {
    Axis XP = degrees -> new Quaternionf().rotationX((float) Math.toRadians(degrees));
    Axis YP = degrees -> new Quaternionf().rotationY((float) Math.toRadians(degrees));
    Axis ZP = degrees -> new Quaternionf().rotationZ((float) Math.toRadians(degrees));

    Quaternionf rotationDegrees(float degrees);
}
