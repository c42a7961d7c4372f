/*
 * Declares a deferred entity-type registry and three aircraft entity types, each built inside a
 * supplier that runs during registry filling rather than when this class loads. Every type uses
 * the MISC category, receives velocity updates and is tagged with an id built by Flycbc.locate
 * from its registry name. init must be given the mod event bus so the suppliers run; until then
 * the RegistryObject fields cannot be resolved with get(). ModItems reads these fields when its
 * aircraft items create entities.
 */
package cc.zenbevia.flycbc.init;

import cc.zenbevia.flycbc.Flycbc;
import cc.zenbevia.flycbc.entity.Me163Entity;
import cc.zenbevia.flycbc.entity.MicroRocketEntity;
import cc.zenbevia.flycbc.entity.Mxy7Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Flycbc.MODID);

    /**
     * The same name is used for the registry key and for the string passed to the final builder
     * call, so the two stay aligned.
     */
    public static final RegistryObject<EntityType<Mxy7Entity>> MXY7 = ENTITY_TYPES.register("mxy7",
            () -> EntityType.Builder.<Mxy7Entity>m_20704_(Mxy7Entity::new, MobCategory.MISC)
                    .m_20699_(1.75F, 0.85F)
                    .m_20702_(12)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_(Flycbc.locate("mxy7").toString()));
    public static final RegistryObject<EntityType<MicroRocketEntity>> MICRO_ROCKET =
            ENTITY_TYPES.register("microrocket",
                    () -> EntityType.Builder.<MicroRocketEntity>m_20704_(MicroRocketEntity::new, MobCategory.MISC)
                            .m_20699_(1.75F, 0.85F)
                            .m_20702_(12)
                            .setShouldReceiveVelocityUpdates(true)
                            .m_20712_(Flycbc.locate("microrocket").toString()));
    /**
     * This type passes 0.5 by 0.5 to the first builder call, where the other two types pass 1.75
     * and 0.85.
     */
    public static final RegistryObject<EntityType<Me163Entity>> ME163 = ENTITY_TYPES.register("me163",
            () -> EntityType.Builder.<Me163Entity>m_20704_(Me163Entity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(12)
                    .setShouldReceiveVelocityUpdates(true)
                    .m_20712_(Flycbc.locate("me163").toString()));

    private ModEntities() {
    }

    public static void init(IEventBus modEventBus) {
        // Attaching the register to the mod bus is what makes the three suppliers above run during
        // registration.
        ENTITY_TYPES.register(modEventBus);
    }
}
