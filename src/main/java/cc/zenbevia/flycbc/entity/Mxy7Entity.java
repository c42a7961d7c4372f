/*
 * Implements a piloted flying bomb that explodes on contact with a block or an entity. Block hits
 * are found in move by comparing the requested displacement with the one achieved; the server
 * detonates at once, while a client only sends an impact message with position and lost distance,
 * which isValidImpactPacket can check. Entity hits are scanned on the server each tick along the
 * flight path, and qualifying damage taken also detonates. Every path ends in detonateWarhead,
 * which sets the shared warheadDetonated flag so the blast happens once and then removes the
 * entity.
 */
package cc.zenbevia.flycbc.entity;

import cc.zenbevia.flycbc.init.ModItems;
import cc.zenbevia.flycbc.network.ModNetwork;
import cc.zenbevia.flycbc.network.Mxy7ImpactMessage;

import immersive_aircraft.entity.AircraftEntity;
import immersive_aircraft.entity.AirplaneEntity;
import immersive_aircraft.entity.misc.TrailDescriptor;

import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;

public class Mxy7Entity extends AirplaneEntity {
    private static final float WARHEAD_POWER = 16f;
    private static final float DIRECT_IMPACT_DAMAGE = 80f;
    /**
     * Minimum speed per tick before entity contact is scanned for.
     */
    private static final double ARMING_SPEED = 0.35;
    /**
     * Requested moves shorter than this skip the block-impact check.
     */
    private static final double BLOCK_IMPACT_SPEED = 0.28;
    /**
     * How much of a requested move must be lost to collisions to count as a block hit.
     */
    private static final double BLOCK_IMPACT_LOSS = 0.08;
    /**
     * Client-reported impact points farther than this from the entity are rejected.
     */
    private static final double SERVER_PACKET_MAX_DISTANCE = 8.0;
    /**
     * Extra margin added on every side of the entity scan box.
     */
    private static final double ENTITY_IMPACT_SCAN = 0.35;
    private static final Level.ExplosionInteraction WARHEAD_BLOCK_INTERACTION = Level.ExplosionInteraction.MOB;

    private boolean warheadDetonated;
    /**
     * Entity id of the latest boarder and the tick up to which canDetonateOn ignores it; -1 until
     * the first passenger boards.
     */
    private int recentPassengerId = -1;
    private int ignoreRecentPassengerUntil;

    public Mxy7Entity(EntityType<? extends AircraftEntity> entityType, Level level) {
        super(entityType, level, true);
    }

    @Override
    public float getBaseTrailWidth(Matrix4f transform, int idx, TrailDescriptor descriptor) {
        return (float) (Math.sqrt(m_20184_().m_82553_())
                * (0.5f - pressingInterpolatedX.getSmooth() * descriptor.x() * 0.025f) - 0.25);
    }

    @Override
    public Item asItem() {
        return ModItems.MXY7.get();
    }

    @Override
    protected SoundEvent getEngineSound() {
        return SoundEvents.f_11886_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Alternate the exhaust smoke between both sides every tick
        float side = this.f_19797_ % 2 == 0 ? -1f : 1f;
        this.emitSmokeParticle(0.25f * side, 0.45f, 1.55f, 0.18f * side, 0f, 0f);
        this.checkEntityImpact();
    }

    @Override
    public double getZoom() {
        return 8d;
    }

    @Override
    public void m_6478_(MoverType type, Vec3 movement) {
        // Only self-driven moves of at least 0.28 are measured; external pushes, short moves and
        // moves after detonation go straight to the base class.
        if (this.warheadDetonated || type != MoverType.SELF || movement.m_82553_() < BLOCK_IMPACT_SPEED) {
            super.m_6478_(type, movement);
            return;
        }

        Vec3 before = this.m_20182_();
        super.m_6478_(type, movement);
        // Movement lost to collisions means the missile hit a block
        Vec3 actualMovement = this.m_20182_().m_82546_(before);
        // E.g. a requested move of 0.5 that ends after 0.3 loses 0.2, which exceeds 0.08 and
        // counts as a hit.
        double impactLoss = movement.m_82553_() - actualMovement.m_82553_();
        if (!this.warheadDetonated && impactLoss > BLOCK_IMPACT_LOSS) {
            // The client never detonates locally; it only sends the impact message.
            if (this.m_9236_().f_46443_) {
                ModNetwork.CHANNEL.sendToServer(new Mxy7ImpactMessage(this.m_20182_(), impactLoss));
            } else {
                this.detonateWarhead(this.m_20182_());
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Impact classification and position are taken before the base handler runs, and
        // detonation happens only on the server after the damage has been applied.
        boolean impactDamage = this.isImpactDamage(source, amount);
        Vec3 impactPosition = this.m_20182_();

        boolean hurt = super.m_6469_(source, amount);
        if (!this.m_9236_().f_46443_ && impactDamage && !this.warheadDetonated) {
            this.detonateWarhead(impactPosition);
        }
        return hurt;
    }

    @Override
    protected void m_20351_(Entity passenger) {
        super.m_20351_(passenger);
        // Briefly ignore the passenger that just boarded so it can't trigger the warhead
        this.recentPassengerId = passenger.m_19879_();
        // E.g. boarding on tick 100 keeps that entity from setting off the warhead through tick
        // 130.
        this.ignoreRecentPassengerUntil = this.f_19797_ + 30;
    }

    private void checkEntityImpact() {
        if (this.m_9236_().f_46443_ || this.warheadDetonated || this.m_213877_()) {
            return;
        }

        Vec3 velocity = this.m_20184_();
        // Below arming speed no scan happens, so a slow or parked missile cannot hit entities.
        if (velocity.m_82553_() < ARMING_SPEED) {
            return;
        }

        // Because speed is already at least ARMING_SPEED here, the travel vector has the
        // velocity's own length; the box is stretched along it and widened by 0.35 on all sides.
        Vec3 travel = velocity.m_82541_().m_82490_(Math.max(ARMING_SPEED, velocity.m_82553_()));
        AABB scanBox = this.m_20191_().m_82369_(travel).m_82400_(ENTITY_IMPACT_SCAN);
        List<Entity> entities = this.m_9236_().m_6249_(this, scanBox, this::canDetonateOn);
        if (!entities.isEmpty()) {
            // Only the first matching entity is hit: it takes 80 direct damage and the blast is
            // centred on it.
            Entity target = entities.get(0);
            target.m_6469_(this.m_269291_().m_269036_(this, this.m_6688_()), DIRECT_IMPACT_DAMAGE);
            this.detonateWarhead(target.m_20182_());
        }
    }

    private boolean canDetonateOn(Entity entity) {
        // A target must be alive, pickable or pushable, not the passenger still inside its grace
        // window, not riding this missile, not related to it through either passenger check, and
        // older than 20 of its own ticks.
        return entity.m_6084_()
                && !(entity.m_19879_() == this.recentPassengerId && this.f_19797_ <= this.ignoreRecentPassengerUntil)
                && (entity.m_6087_() || entity.m_6094_())
                && !entity.m_20365_(this)
                && !this.m_20363_(entity)
                && entity.m_20202_() != this
                && entity.f_19797_ > 20;
    }

    private boolean isImpactDamage(DamageSource source, float amount) {
        // Positive damage counts as an impact when it is of one specific vanilla damage type, or
        // when the missile has a pilot and the source has neither a direct nor a causing entity.
        return amount > 0f && (source.m_276093_(DamageTypes.f_268576_)
                || (this.m_6688_() != null && source.m_7640_() == null && source.m_7639_() == null));
    }

    public boolean isValidImpactPacket(Entity sender, Vec3 impactPosition, double impactLoss) {
        LivingEntity pilot = this.m_6688_();
        // Accepts a client report only before detonation, only from the current pilot, only with a
        // loss above 0.08 and only if the reported point lies within 8 blocks of the entity.
        return !this.warheadDetonated
                && sender == pilot
                && impactLoss > BLOCK_IMPACT_LOSS
                && impactPosition.m_82554_(this.m_20182_()) < SERVER_PACKET_MAX_DISTANCE;
    }

    public void detonateWarhead(Vec3 position) {
        // The flag is set before the explosion is built, so any re-entrant call returns here
        // instead of exploding twice.
        if (this.warheadDetonated) {
            return;
        }
        this.warheadDetonated = true;

        // Power-16 shell explosion at the given point, attributed to this entity and its pilot and
        // using mob-style block interaction; the entity is discarded right after it is handled.
        ShellExplosion explosion = new ShellExplosion(
                this.m_9236_(),
                this,
                this.m_269291_().m_269036_(this, this.m_6688_()),
                position.m_7096_(),
                position.m_7098_(),
                position.m_7094_(),
                WARHEAD_POWER,
                false,
                WARHEAD_BLOCK_INTERACTION
        );
        CreateBigCannons.handleCustomExplosion(this.m_9236_(), explosion);
        this.m_146870_();
    }
}
