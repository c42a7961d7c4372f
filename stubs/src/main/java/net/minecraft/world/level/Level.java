// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Holds its entities and solid blocks, and records the sounds, particles and explosions it is handed. */
public class Level {
    /** isClientSide */
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Set<BlockPos> solidBlocks = new HashSet<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    /** playSound */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(new Sound(sound, new Vec3(x, y, z), volume, pitch));
    }

    /** getEntities: those in the box, in the order they were added, but the given one. */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.stream()
                .filter(entity -> entity != except && !entity.m_213877_() && entity.m_20191_().intersects(box))
                .filter(predicate)
                .toList();
    }

    public void addParticle(ParticleOptions type, Vec3 position) {
        particles.add(new Particle(type, position, 1));
    }

    /** The boxes of the solid blocks that meet the given box. */
    public List<AABB> blockBoxes(AABB box) {
        return solidBlocks.stream()
                .map(pos -> new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1))
                .filter(box::intersects)
                .toList();
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    public record Sound(SoundEvent event, Vec3 position, float volume, float pitch) {
    }

    public record Particle(ParticleOptions type, Vec3 position, int count) {
    }
}
