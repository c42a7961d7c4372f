// Stand-in for Minecraft 1.20.1 (see README.md).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * A record here, so types with equal components count as equal, unlike Minecraft's EntityType, a
 * class compared by identity.
 */
public record EntityType<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height, String id) {
    public T create(Level level) {
        return factory.create(this, level);
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange: a client's concern, not kept here. */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        /** Forge's; a client's concern, not kept here. */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        /** build */
        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, category, width, height, id);
        }
    }
}
