/*
 * Checks when an Mxy7 sets off its warhead and where. The cases are: a block hit on the server; a
 * block hit on the client, reported through Mxy7ImpactMessage; reports the server accepts or
 * rejects; damage; an entity in its path; and a rider who has just left. Each case uses a new
 * level and a vehicle placed at (0.5, 64, 0.5). Each counts level.explosions to see whether, how
 * often and where it went off.
 */
package cc.zenbevia.flycbc.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.zenbevia.flycbc.TestHost;
import cc.zenbevia.flycbc.init.ModItems;
import cc.zenbevia.flycbc.network.ModNetwork;
import cc.zenbevia.flycbc.network.Mxy7ImpactMessage;

import java.io.IOException;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class Mxy7WarheadTest {
    /**
     * A damage source of type f_268576_ with no entities attached. The tests use it as the damage
     * that sets off the warhead.
     */
    private static final DamageSource IMPACT = new DamageSource(DamageTypes.f_268576_, null, null);

    @BeforeAll
    static void load() throws IOException {
        TestHost.load(false);
    }

    /** An Mxy7 at (0.5, 64, 0.5); its box reaches 0.875 to each side and 0.85 up. */
    private static Mxy7Entity place(Level level) {
        return (Mxy7Entity) AircraftTest.place(ModItems.MXY7, level);
    }

    @Test
    void flyingIntoABlockOnTheServerExplodesOnceAndRemovesIt() {
        ServerLevel level = new ServerLevel();
        Mxy7Entity mxy7 = place(level);
        // The block spans z 2 to 3 and the box front starts at 0.5 + 0.875 = 1.375. It meets the
        // block after 0.625 of the 1.0 move, so the centre stops at z 1.125, where the blast is
        // expected.
        level.solidBlocks.add(new BlockPos(0, 64, 2));
        mxy7.m_20256_(new Vec3(0, 0, 1));
        mxy7.m_8119_();

        assertEquals(1, level.explosions.size());
        Explosion explosion = level.explosions.get(0);
        // Radius 16, sourced from the vehicle, MOB interaction, no fire.
        assertEquals(16.0F, explosion.radius);
        assertEquals(1.125, explosion.position.z, 1e-9);
        assertSame(mxy7, explosion.source);
        assertEquals(Level.ExplosionInteraction.MOB, explosion.interaction);
        assertFalse(explosion.fire);
        assertTrue(mxy7.m_213877_());

        // After the first blast, more damage and a direct detonateWarhead call add no second
        // explosion, so the warhead goes off at most once.
        mxy7.m_6469_(IMPACT, 5.0F);
        mxy7.detonateWarhead(mxy7.m_20182_());
        assertEquals(1, level.explosions.size());
    }

    @Test
    void onlyAFastSelfDrivenMoveThatLosesMoreThan008IsAHit() {
        ServerLevel level = new ServerLevel();
        level.solidBlocks.add(new BlockPos(0, 64, 2));
        Mxy7Entity mxy7 = place(level);
        // First move: the front at 1.95 can go only 0.05 of the 0.25, losing 0.2, yet this slow
        // move does not count.
        mxy7.m_6034_(0.5, 64, 1.075);
        mxy7.m_6478_(MoverType.SELF, new Vec3(0, 0, 0.25));
        mxy7.m_6034_(0.5, 64, 0.5);
        // Second move: a full 1.0 with MoverType.PLAYER loses 0.625 but is not self-driven.
        mxy7.m_6478_(MoverType.PLAYER, new Vec3(0, 0, 1));
        mxy7.m_6034_(0.5, 64, 0.5);
        // Third move: from z 0.5 the 0.7 move is stopped after 0.625. It loses only 0.075, not
        // above 0.08.
        mxy7.m_6478_(MoverType.SELF, new Vec3(0, 0, 0.7));
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void aHitOnTheClientReachesTheServerThroughTheMessage() {
        ServerLevel server = new ServerLevel();
        Level client = new Level(true);
        Mxy7Entity serverMxy7 = place(server);
        Mxy7Entity clientMxy7 = place(client);
        // The pilot rides the server's vehicle, so the handler finds serverMxy7 as the sender's
        // vehicle. The client vehicle has no rider.
        ServerPlayer pilot = new ServerPlayer(server);
        pilot.startRiding(serverMxy7);
        ModNetwork.CHANNEL.connect(pilot);

        client.solidBlocks.add(new BlockPos(0, 64, 2));
        clientMxy7.m_20256_(new Vec3(0, 0, 1));
        clientMxy7.m_8119_();

        // The client detects the hit but does not explode itself. The server explodes at the
        // reported z of 1.125, the same geometry as the server-side test.
        assertTrue(client.explosions.isEmpty());
        assertEquals(1, server.explosions.size());
        assertEquals(1.125, server.explosions.get(0).position.z, 1e-9);
        assertTrue(serverMxy7.m_213877_());
    }

    @Test
    void theServerTakesOnlyItsPilotsReportsOfALossAbove008WithinEightBlocks() {
        ServerLevel server = new ServerLevel();
        Mxy7Entity mxy7 = place(server);
        ServerPlayer pilot = new ServerPlayer(server);
        ServerPlayer passenger = new ServerPlayer(server);
        pilot.startRiding(mxy7);
        passenger.startRiding(mxy7);
        // z 7 is 6.5 from the vehicle centre. The later report at z 8.5 is exactly 8 away and is
        // rejected, so 8 is already too far.
        Vec3 near = new Vec3(0.5, 64, 7);

        // Rejected in turn: the passenger's report despite a loss of 0.5, the pilot's loss of
        // exactly 0.08, and the pilot's report 8 away. Only the pilot's 0.09 at z 7 counts.
        ModNetwork.CHANNEL.connect(passenger);
        ModNetwork.CHANNEL.sendToServer(new Mxy7ImpactMessage(near, 0.5));
        ModNetwork.CHANNEL.connect(pilot);
        ModNetwork.CHANNEL.sendToServer(new Mxy7ImpactMessage(near, 0.08));
        ModNetwork.CHANNEL.sendToServer(new Mxy7ImpactMessage(new Vec3(0.5, 64, 8.5), 0.5));
        assertTrue(server.explosions.isEmpty());

        ModNetwork.CHANNEL.sendToServer(new Mxy7ImpactMessage(near, 0.09));
        assertEquals(1, server.explosions.size());
        // The blast is at the reported z of 7, not at the vehicle's own position.
        assertEquals(7, server.explosions.get(0).position.z);
    }

    @Test
    void impactDamageSetsItOffAtThePositionBeforeTheHit() {
        ServerLevel level = new ServerLevel();
        Mxy7Entity mxy7 = place(level);
        Player pilot = new Player(level);
        // None of the first three hits sets it off. They are: damage from a source built with no
        // attacker while empty, IMPACT with amount 0, and damage whose attacker is its own pilot.
        mxy7.m_6469_(mxy7.m_269291_().m_269036_(null, null), 5.0F);
        mxy7.m_6469_(IMPACT, 0.0F);
        pilot.startRiding(mxy7);
        mxy7.m_6469_(mxy7.m_269291_().m_269036_(pilot, null), 5.0F);
        assertTrue(level.explosions.isEmpty());

        // The same attacker-less damage does set it off once the pilot is aboard. A second, empty
        // vehicle hit by IMPACT for 1.0 then explodes where it stands, at z 0.5.
        mxy7.m_6469_(mxy7.m_269291_().m_269036_(null, null), 5.0F);
        Mxy7Entity other = place(level);
        other.m_6469_(IMPACT, 1.0F);
        assertEquals(2, level.explosions.size());
        assertEquals(0.5, level.explosions.get(1).position.z);
    }

    @Test
    void anEligibleEntityInItsPathTakes80ThenTheBlast() {
        ServerLevel level = new ServerLevel();
        Mxy7Entity mxy7 = place(level);
        // Both players stand at z 2.8 with health 100. Only target has f_19797_ raised to 21, so
        // only target takes the 80 damage. The blast is centred on target's z.
        Player newcomer = new Player(level);
        Player target = new Player(level);
        for (Player player : new Player[] {newcomer, target}) {
            player.m_6034_(0.5, 64, 2.8);
            player.m_21153_(100.0F);
            level.m_7967_(player);
        }
        target.f_19797_ = 21;
        mxy7.m_20256_(new Vec3(0, 0, 0.5));
        mxy7.m_8119_();

        assertEquals(100.0F, newcomer.m_21223_());
        assertEquals(20.0F, target.m_21223_());
        assertEquals(1, level.explosions.size());
        assertEquals(2.8, level.explosions.get(0).position.z);
        assertTrue(mxy7.m_213877_());
    }

    @Test
    void thePassengerWhoJustBoardedIsLeftAloneFor30Ticks() {
        ServerLevel level = new ServerLevel();
        Mxy7Entity mxy7 = place(level);
        Player rider = new Player(level);
        // The rider has f_19797_ at 21 like the eligible target above. It boards while the
        // vehicle's counter is 100, then leaves and stands at z 1.5 in the path.
        rider.f_19797_ = 21;
        level.m_7967_(rider);
        mxy7.f_19797_ = 100;
        rider.startRiding(mxy7);
        rider.stopRiding();
        rider.m_6034_(0.5, 64, 1.5);
        mxy7.f_19797_ = 129;
        mxy7.m_20256_(new Vec3(0, 0, 0.4));

        // With the counter starting at 129, the first m_8119_ spares the rider and the next one
        // sets it off, 30 ticks after boarding at 100.
        mxy7.m_8119_();
        assertTrue(level.explosions.isEmpty());
        mxy7.m_8119_();
        assertEquals(1, level.explosions.size());
    }
}
