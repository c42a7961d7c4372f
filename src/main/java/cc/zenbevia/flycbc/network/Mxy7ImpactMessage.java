package cc.zenbevia.flycbc.network;

import cc.zenbevia.flycbc.entity.Mxy7Entity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by a client whose Mxy7 lost movement to a block. The server sets off its own Mxy7 only when
 * isValidImpactPacket accepts the report.
 */
public class Mxy7ImpactMessage {
    private final Vec3 position;
    private final double impactLoss;

    public Mxy7ImpactMessage(Vec3 position, double impactLoss) {
        this.position = position;
        this.impactLoss = impactLoss;
    }

    /**
     * Writes x, y, z and then the loss. decode reads them back in the same order.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(this.position.m_7096_());
        buf.writeDouble(this.position.m_7098_());
        buf.writeDouble(this.position.m_7094_());
        buf.writeDouble(this.impactLoss);
    }

    public static Mxy7ImpactMessage decode(FriendlyByteBuf buf) {
        return new Mxy7ImpactMessage(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()), buf.readDouble());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        ServerPlayer sender = context.get().getSender();
        // Only the vehicle the sender rides can be set off by the sender's report.
        if (sender != null && sender.m_20202_() instanceof Mxy7Entity mxy7
                && mxy7.isValidImpactPacket(sender, this.position, this.impactLoss)) {
            mxy7.detonateWarhead(this.position);
        }
    }
}
