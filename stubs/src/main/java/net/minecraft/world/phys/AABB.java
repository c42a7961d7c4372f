// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.phys;

public class AABB {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = Math.min(minX, maxX);
        this.minY = Math.min(minY, maxY);
        this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX);
        this.maxY = Math.max(minY, maxY);
        this.maxZ = Math.max(minZ, maxZ);
    }

    /** expandTowards: grows the box on the side the vector points to. */
    public AABB m_82369_(Vec3 vector) {
        return new AABB(minX + Math.min(0, vector.x), minY + Math.min(0, vector.y), minZ + Math.min(0, vector.z),
                maxX + Math.max(0, vector.x), maxY + Math.max(0, vector.y), maxZ + Math.max(0, vector.z));
    }

    /** inflate */
    public AABB m_82400_(double amount) {
        return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount);
    }

    public AABB move(double x, double y, double z) {
        return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }

    /**
     * How far of the wanted distance this box can move along an axis (0 x, 1 y, 2 z) before it
     * meets the other box.
     */
    public double collide(AABB other, int axis, double distance) {
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        double[] otherMin = {other.minX, other.minY, other.minZ};
        double[] otherMax = {other.maxX, other.maxY, other.maxZ};
        for (int i = 0; i < 3; i++) {
            if (i != axis && (max[i] <= otherMin[i] || min[i] >= otherMax[i])) {
                return distance;
            }
        }
        if (distance > 0 && max[axis] <= otherMin[axis]) {
            return Math.min(distance, otherMin[axis] - max[axis]);
        }
        if (distance < 0 && min[axis] >= otherMax[axis]) {
            return Math.max(distance, otherMax[axis] - min[axis]);
        }
        return distance;
    }
}
